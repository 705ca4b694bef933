/*
 * Each accessor tests its static JsafeJCE field; a null field triggers a load by name through
 * JsafeJCE.class$, and the result is kept for all later calls.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

/**
 * Lazily resolves and caches the two implementation classes of this lookup.
 */
public final class SignatureClassLookup extends JvmClassSelector {
	private final JsafeJCE jce;

	public SignatureClassLookup(JsafeJCE jce) {
		this.jce = jce;
	}

	Class legacyClass() {
		return JsafeJCE.sigByFactoryId == null
				? (JsafeJCE.sigByFactoryId = JsafeJCE.class$("com.rsa.cryptoj.j.sl"))
				: JsafeJCE.sigByFactoryId;
	}

	protected Class defaultClass() {
		return JsafeJCE.newSigByFactoryId == null
				? (JsafeJCE.newSigByFactoryId = JsafeJCE.class$("com.rsa.cryptoj.j.tl"))
				: JsafeJCE.newSigByFactoryId;
	}
}
