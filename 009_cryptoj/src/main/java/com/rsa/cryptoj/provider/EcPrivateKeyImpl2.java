/*
 * Adds the standard ECPrivateKey view to the library's EC private key, reading the scalar and the
 * domain parameters from the wrapped key.
 */
package com.rsa.cryptoj.provider;

import java.math.BigInteger;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECParameterSpec;

public class EcPrivateKeyImpl2 extends EcPrivateKeyImpl
		implements ECPrivateKey {

	public BigInteger getS() {
		BigInteger returnValue = null;
		// When the private value cannot be read, getS returns null. Otherwise the first component
		// is read as an unsigned magnitude.
		try {
			byte[][] PrivateColumnValue = key.getComponents("ECPrivateValue");
			returnValue = new BigInteger(1, PrivateColumnValue[0]);
		} catch (InvalidStateException sx) {
			// do nothing
		}
		return returnValue;
	}

	public ECParameterSpec getParams() {
		ECDomainParameters ecdp = (ECDomainParameters) ((PrngEngine) key).getParams();
		ECParameterSpec	ecParams = EcParametersSpi.toEcParameterSpec(ecdp);
		// The domain parameters are wiped right after conversion, and the returned spec was built
		// before the wipe.
		ArrayWiper.wipe(ecdp);
		return ecParams;
	}

}
