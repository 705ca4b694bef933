/*
 * Both accessors cache in static fields of JsafeJCE: the first call loads the named class through
 * JsafeJCE.class$, and later calls from any instance return the stored Class.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

/**
 * Lazily resolves and caches the two implementation classes of this lookup.
 */
public final class ParamClassLookup extends JvmClassSelector {

	private final JsafeJCE jce;

	public ParamClassLookup(JsafeJCE jce) {
		this.jce = jce;
	}

	Class legacyClass() {
		return JsafeJCE.paramByFactoryId == null
				? (JsafeJCE.paramByFactoryId = JsafeJCE.class$("com.rsa.cryptoj.j.ji"))
				: JsafeJCE.paramByFactoryId;
	}

	protected Class defaultClass() {
		return JsafeJCE.newParamByFactoryId == null
				? (JsafeJCE.newParamByFactoryId = JsafeJCE.class$("com.rsa.cryptoj.j.mG"))
				: JsafeJCE.newParamByFactoryId;
	}
}
