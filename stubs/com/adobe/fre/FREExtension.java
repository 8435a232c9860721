// Stand-in for the AIR runtime's extension entry point (a host program that no registry serves).
package com.adobe.fre;

public interface FREExtension {
	FREContext createContext(String contextType);

	void initialize();

	void dispose();
}
