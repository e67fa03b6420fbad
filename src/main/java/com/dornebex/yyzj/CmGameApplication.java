/*
 * Loads the native library "megjb" once when the application process starts.
 */
package com.dornebex.yyzj;

import android.app.Application;

public class CmGameApplication extends Application
{
	@Override
    public void onCreate(){
		super.onCreate();
        System.loadLibrary("megjb");  
	}
}
