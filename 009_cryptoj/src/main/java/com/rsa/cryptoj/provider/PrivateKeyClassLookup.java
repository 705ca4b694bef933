/*
 * The two classes are stored in static JsafeJCE fields, so a class is resolved by name through
 * JsafeJCE.class$ only while its field is still null.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

/**
 * Lazily resolves and caches the two implementation classes of this lookup.
 */
public final class PrivateKeyClassLookup extends JvmClassSelector {
	private final JsafeJCE jce;

	public PrivateKeyClassLookup(JsafeJCE jce) {
		this.jce = jce;
	}

	Class legacyClass() {
		return JsafeJCE.privKeyByFactoryId == null
				? (JsafeJCE.privKeyByFactoryId = JsafeJCE.class$("com.rsa.cryptoj.j.dU"))
				: JsafeJCE.privKeyByFactoryId;
	}

	protected Class defaultClass() {
		return JsafeJCE.newPrivKeyByFactoryId == null
				? (JsafeJCE.newPrivKeyByFactoryId = JsafeJCE.class$("com.rsa.cryptoj.j.td"))
				: JsafeJCE.newPrivKeyByFactoryId;
	}

}
