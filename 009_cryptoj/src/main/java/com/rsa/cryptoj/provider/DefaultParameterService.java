/*
 * Binds ParameterServiceBase to Algorithm.DEFAULT_ALGORITHM through a no-argument constructor.
 */
package com.rsa.cryptoj.provider;

public class DefaultParameterService extends ParameterServiceBase {
	public DefaultParameterService() {
		super(Algorithm.DEFAULT_ALGORITHM);
	}
}
