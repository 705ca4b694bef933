/*
 * Lets ImplementationSelector2 supply a new ECDomainParameters as its parameter set.
 */
package com.rsa.cryptoj.provider;

final class CodecFactory extends ImplementationSelector2 {

    @Override
    ECParamSet createParamSet() {
	return new ECDomainParameters();
    }
 
}
