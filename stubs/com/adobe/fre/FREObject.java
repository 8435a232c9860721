// Stand-in for the AIR runtime's ActionScript value (a host program that no registry serves).
// It wraps one value; a getter of the wrong type throws, and a null String gives null.
package com.adobe.fre;

public class FREObject {
	private final Object value;

	private FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	public static FREObject newObject(int value) {
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value) {
		return new FREObject(value);
	}

	public String getAsString() {
		if (value != null && !(value instanceof String)) throw new IllegalStateException("not a String: " + value);
		return (String) value;
	}

	public int getAsInt() {
		if (!(value instanceof Integer)) throw new IllegalStateException("not an int: " + value);
		return (Integer) value;
	}

	public boolean getAsBool() {
		if (!(value instanceof Boolean)) throw new IllegalStateException("not a Boolean: " + value);
		return (Boolean) value;
	}
}
