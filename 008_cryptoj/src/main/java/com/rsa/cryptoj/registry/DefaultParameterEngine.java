/*
 * Builds a ParameterEngine with GeneratorIds.DEFAULT_ID, using the default context when no
 * SignatureContext is given.
 */
package com.rsa.cryptoj.registry;

public class DefaultParameterEngine extends ParameterEngine {

	public DefaultParameterEngine() {
		this(ContextFactory.getDefaultContext());
	}
	
	public DefaultParameterEngine(SignatureContext sc) {
		super(GeneratorIds.DEFAULT_ID, sc);
	}
}
