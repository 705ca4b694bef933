/*
 * Name-keyed registry of RC4-family algorithms in which each instance registers itself when
 * constructed; ARC4 is created at class load under the name "RC4".
 */
package com.rsa.cryptoj.provider;

import java.util.HashMap;
import java.util.Map;

public abstract class Rc4Family extends AlgorithmBase {

	private static final Map REGISTRY = new HashMap();
	public static final Rc4Family ARC4 = new Rc4Algorithm("RC4");
	
	Rc4Family(String name) {
		super(name);
		// A later instance with the same name replaces the earlier entry, and find returns null
		// for an unknown name.
		REGISTRY.put(name, this);
	}
	
	static Rc4Family find(String name) {
		return (Rc4Family)REGISTRY.get(name);
	}

	abstract AlgorithmSelector getEncryptMode();
	
	abstract AlgorithmSelector getDecryptMode();
	
	abstract AlgorithmSelector getSpecMode();
}
