/*
 * Builds ECAlgorithmParameters with ParameterIds.DEFAULT_ID, using the default context when no
 * SignatureContext is given.
 */
package com.rsa.cryptoj.registry;

public class DefaultEngine extends ECAlgorithmParameters {

	public DefaultEngine() {
		this(ContextFactory.getDefaultContext());
	}
	
	public DefaultEngine(SignatureContext sc) {
		super(ParameterIds.DEFAULT_ID, sc);
	}
}
