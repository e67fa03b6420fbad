/*
 * Hosts the cocos2d-x game view and connects it to push, analytics and billing SDKs. onCreate
 * registers push, starts analytics, initializes billing through SdkWrapper and reads the
 * platformId manifest value. Static methods open SdkWrapper screens on the UI thread. The native
 * methods pass purchase results and the sound setting to the game library loaded in the static
 * block.
 */
package com.dornebex.yyzj;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Plane extends Cocos2dxActivity{ 
	/**
	 * Holds the platformId metadata as text and stays empty if the lookup in onCreate throws.
	 */
	private static String platformStr = "";
	
	public static Context mStaticcontext;

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        mStaticcontext = this;
        
        XGPushManager.registerPush(this.getApplicationContext());
        
        UMGameAgent.init(this);

    	SdkWrapper.initSdk();

		try {
		    ApplicationInfo appInfo = mStaticcontext.getPackageManager().
		    		getApplicationInfo(mStaticcontext.getPackageName(), PackageManager.GET_META_DATA);
		    
		    // Any failure here, including missing metadata, is caught below and only printed.
		    platformStr = appInfo.metaData.get("platformId").toString();
		} catch (Exception e) {
		    e.printStackTrace();
		}

		Log.v("cocos2dx", "platformStr:"+platformStr);          
    }

    public static String getPlatformStr()
    {
    	return platformStr;
    }
    
	static {
        // Runs at class initialization, before onCreate, so the native methods are bound when
        // SdkWrapper.initSdk calls nativeSetSoundEnable.
        System.loadLibrary("game");
    }
	
    public Cocos2dxGLSurfaceView onCreateView() {
        // The chooser requests 5/6/5 colour bits, no alpha and a 16-bit depth buffer.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);

        // stencil 사용 
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8); 

        return glSurfaceView;
    }
    
    protected void onResume() {
        super.onResume();
        
        UMGameAgent.onResume(mStaticcontext);
    }

    protected void onPause() {
        super.onPause();

        UMGameAgent.onPause(mStaticcontext);
    }
    
    public static native void nativeGameBuyCallBack(int result, int money, int tip);
    public static native void nativeSetSoundEnable(int enable);
    
    /**
     * Can be called from any thread because the dialog is posted to the UI thread; the outcome
     * arrives later through nativeGameBuyCallBack.
     */
    public static void showPayView(final int money, final int tip_id){
    	((Activity)getContext()).runOnUiThread(new Runnable() {
            public void run() {
            	SdkWrapper.showPayView(money, tip_id);
            }
       });
    }
    
    public static void showExitView(){
    	((Activity)getContext()).runOnUiThread(new Runnable() {
            public void run() {
            	SdkWrapper.showExitView();
            }
       });
    }
     
    public static void showMoreGame(){
    	((Activity)getContext()).runOnUiThread(new Runnable() {
            public void run() {
            	SdkWrapper.showMoreGame();
            }
       });
    }

    public static void exitGame() {
        // The analytics agent is notified first because System.exit(0) ends the process at once.
        MobclickAgent.onKillProcess(mStaticcontext);
        System.exit(0);
    }
}
