/*
 * Each accessor reads a static field of JsafeJCE and, only when it is null, loads the class by
 * name through JsafeJCE.class$ and stores it, so every instance shares the cache.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

/**
 * Lazily resolves and caches the two implementation classes of this lookup.
 */
public final class KeyAgreementClassLookup extends JvmClassSelector {

	private final JsafeJCE jce;

	public KeyAgreementClassLookup(JsafeJCE jce) {
		this.jce = jce;
	}

	Class legacyClass() {
		return JsafeJCE.keyagByFactoryId == null
				? (JsafeJCE.keyagByFactoryId = JsafeJCE.class$("com.rsa.cryptoj.j.vx"))
				: JsafeJCE.keyagByFactoryId;
	}

	protected Class defaultClass() {
		return JsafeJCE.newKeyagByFactoryId == null
				? (JsafeJCE.newKeyagByFactoryId = JsafeJCE.class$("com.rsa.cryptoj.j.Gj"))
				: JsafeJCE.newKeyagByFactoryId;
	}
}
