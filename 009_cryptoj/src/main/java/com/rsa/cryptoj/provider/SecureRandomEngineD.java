/*
 * BerElement subtype that starts with state -1 and bit 25 set in flags; it matches any instance of
 * its class, and copy returns a new instance.
 */
package com.rsa.cryptoj.provider;

public final class SecureRandomEngineD extends BerElement {

	public SecureRandomEngineD() {
		super();
		state = -1;
		flags = (1 << 25);
	}
	
	void resetState() {
		state = -1;
	}
	
	boolean matches(BerElement js) {
		return (js instanceof SecureRandomEngineD);
	}
	
	BerElement copy() {
		SecureRandomEngineD jdsaPQG = new SecureRandomEngineD();
		return jdsaPQG;
	}
}
