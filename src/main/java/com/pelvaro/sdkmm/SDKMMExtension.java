/*
 * Entry point of the native extension. Each createContext builds a new SDKMMContext, whatever the
 * context type, and stores it in Global.context for IAPHandler's dispatches.
 */
package com.pelvaro.sdkmm;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class SDKMMExtension implements FREExtension {

	@Override
	public FREContext createContext(String contextType) {
		Deb.d("createContext", "");
		Global.context=new SDKMMContext();
		return Global.context;
	}

	@Override
	public void initialize() {
		Deb.d("initialize", "");
	}

	@Override
	public void dispose() {
		Deb.d("dispose", "");
	}
}
