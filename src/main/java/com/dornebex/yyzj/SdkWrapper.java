/*
 * Connects the game to the mobile billing SDK. showPayView turns an amount and tip id into a pay
 * code, records the request in m_money and m_tip, and starts billing. payCallback later maps the
 * returned pay code back to an amount and tip id and reports it through
 * Plane.nativeGameBuyCallBack. initSdk passes the SDK's music setting to native code, and the
 * other methods open the SDK's exit and more-games screens.
 */
package com.dornebex.yyzj;

import android.app.Activity;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

public class SdkWrapper {
	/**
	 * Last requested amount and tip id, set only when showPayView finds a pay code and echoed back
	 * with result 0 when billing does not succeed.
	 */
	private static int m_money = 0;
	private static int m_tip = 0;
	private static GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
		
		@Override
		public void onResult(int resultCode, String billingIndex, Object arg2) {
			Log.v("cocos2d", "resultCode:"+resultCode+"billingIndex:"+billingIndex);
			// Code 1 is the success branch, and every other code goes to default.
			switch(resultCode){
				//计费成功...
				case 1: 
					{
						int tip_id = 0;
						int money = 0;
						// Inverse of the table in showPayView, so a successful "006" yields money
						// 15 and tip_id 1.
						if (billingIndex.compareTo("005") == 0)
						{
							money = 5;
							tip_id = 1;
						}
						else if (billingIndex.compareTo("006") == 0)
						{
							money = 15;
							tip_id = 1;
						}
						else if (billingIndex.compareTo("007") == 0)
						{
							money = 30;
							tip_id = 1;
						}
						else if (billingIndex.compareTo("003") == 0)
						{
							money = 3;
							tip_id = 2;
						}
						else if (billingIndex.compareTo("004") == 0)
						{
							money = 3;
							tip_id = 3;
						}
						else if (billingIndex.compareTo("001") == 0)
						{
							money = 10;
							tip_id = 6;
						}
						else if (billingIndex.compareTo("002") == 0)
						{
							money = 30;
							tip_id = 7;
						}
						else if (billingIndex.compareTo("010") == 0)
						{
							money = 2;
							tip_id = 4;
						}
						else if (billingIndex.compareTo("008") == 0)
						{
							money = 25;
							tip_id = 5;
						}
						else if (billingIndex.compareTo("009") == 0)
						{
							money = 5;
							tip_id = 8;
						}
						
						// money stays 0 only when no pay code matched, so the break is skipped and
						// control falls through into default.
						if (money != 0)
						{
							Plane.nativeGameBuyCallBack(1, money, tip_id);
							break;
						}
					}
					// 未知计费点按失败处理
				//计费失败、取消或结果未知...
				default:
					{

						// Reports the request stored by the last showPayView, not values from this
						// callback; after showPayView(15, 1), a cancel sends (0, 15, 1).
						Plane.nativeGameBuyCallBack(0, m_money, m_tip);
					} 
					break;
			}
		}
	};
	
    /**
     * Casts Plane.getContext() to Activity, so it needs the game activity in place; sends 1 to
     * native code when the SDK reports music enabled, otherwise 0.
     */
    public static void initSdk() {
        //移动游戏启动时调用
        GameInterface.initializeApp((Activity) Plane.getContext());
        if(GameInterface.isMusicEnabled()){
			Plane.nativeSetSoundEnable(1);
		}else{
			Plane.nativeSetSoundEnable(0);
		}
    }

    public static void onRestart() {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void onDestroy() {
    }
    
    public static void showPayView(int money, int tip_id) {
    	String payCode = null;
    	
    	// Tip id 1 depends on the amount, and only 5, 15 or 30 give a pay code, so (20, 1) leaves
    	// payCode null.
    	switch(tip_id)
    	{
			case 1:
				if (money == 5)
					payCode = "005";
				else if (money == 15)
					payCode = "006";
				else if (money == 30)
					payCode = "007";
				break;
				
    		case 2:
    			payCode = "003";
    			break;
    			
    		case 3:
    			payCode = "004";
    			break;
    			
    		case 4:
    			payCode = "010";
    			break;
    			
    		case 5:
    			payCode = "008";
    			break;
    			
    		case 6:
    			payCode = "001";
    			break;
    			
    		case 7:
    			payCode = "002";
    			break;
    			
    		case 8:
    			payCode = "009";
    			break;
    	}
    	Log.v("cocos2d", "tip_id:"+tip_id+"payCode:"+payCode);
    	// Without a pay code nothing is stored or billed, and native code gets no callback.
    	if (payCode != null)
    	{
    		m_money = money;
    		m_tip = tip_id;
    		GameInterface.doBilling(Plane.getContext(), true, true, payCode, null, payCallback);
    	}
    }
    
	public static void showExitView() {
		// Only a confirmed exit ends the process through Plane.exitGame; a cancel does nothing.
		GameInterface.exit(Plane.getContext(), new GameInterface.GameExitCallback() {
			
			@Override
			public void onConfirmExit() {
				Plane.exitGame();
			}
			
			@Override
			public void onCancelExit() {
			}
		});
	}
	
	public static void showMoreGame() {
		GameInterface.viewMoreGames(Plane.getContext());
    }
}
