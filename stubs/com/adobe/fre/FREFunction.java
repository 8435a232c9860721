// Stand-in for the AIR runtime's native function type (a host program that no registry serves).
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
