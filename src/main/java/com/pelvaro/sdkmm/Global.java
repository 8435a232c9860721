/*
 * Static state shared across the extension: the context set by SDKMMExtension, the listener built
 * by InitFunction, and the flag SDKMMContext checks before forwarding lifecycle calls.
 */
package com.pelvaro.sdkmm;

import com.adobe.fre.FREContext;

public class Global {
	public static FREContext context;
	public static IAPListener listener;
	public static boolean isInited=false;
	
	
	// Joins the arguments into one string separated by '|'
	public static String convertArgs(Object ...args)
	{
		// For example, (2,"a",null) gives "2|a|null", and no arguments give an empty string.
		int len=args.length;
		String r="";
		for (int i = 0; i < len; i++) {
			if (i != len-1)
			{
				r+=String.valueOf(args[i])+"|";
			}
			else
			{
				r+=String.valueOf(args[i]);
			}
		}
		return r;
	}
}
