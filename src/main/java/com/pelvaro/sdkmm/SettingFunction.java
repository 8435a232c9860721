/*
 * Native function that switches Deb's log levels at runtime: args[0] names the flag and args[1]
 * gives its new boolean.
 */
package com.pelvaro.sdkmm;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class SettingFunction implements FREFunction{
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			String name=args[0].getAsString();
			if("Deb.isLogD".equals(name))
			{
				Deb.isLogD=args[1].getAsBool();
			}
			else if("Deb.isLogE".equals(name))
			{
				Deb.isLogE=args[1].getAsBool();
			}
			else if("Deb.isLogW".equals(name))
			{
				Deb.isLogW=args[1].getAsBool();
			}
			else
			{
				// Any other name, null included, changes nothing and logs an error, for example
				// for "Deb.isLogX", unless isLogE was switched off.
				Deb.e(FuncName.SETTING, "参数错误！"+name);
			}
		} catch (Exception e) {
			Deb.e(FuncName.SETTING, e.toString());
		}
		return null;
	}
}
