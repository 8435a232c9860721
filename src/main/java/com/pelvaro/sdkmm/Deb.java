/*
 * Writes Android log lines of the form "funcName:msg" under one shared tag, with a static switch
 * per level that SettingFunction can flip at runtime.
 */
package com.pelvaro.sdkmm;

import android.util.Log;

public class Deb {
	public static String logTag="KZXYMsg";
	public static boolean isLogD=true;
	public static boolean isLogE=true;
	public static boolean isLogW=true;
	
	public static void d(String funcName,String msg)
	{
		if (isLogD) Log.d(logTag,funcName+":"+msg);
	}
	
	public static void e(String funcName,String msg)
	{
		if (isLogE) Log.e(logTag, funcName+":"+msg);
	}
	
	public static void w(String funcName,String msg)
	{
		if (isLogW) Log.w(logTag, funcName+":"+msg);
	}
}
