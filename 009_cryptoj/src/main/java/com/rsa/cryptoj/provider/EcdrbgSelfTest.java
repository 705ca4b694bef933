/*
 * Gets the ECDRBG128 generator, runs its self test, and wipes it afterwards even when the test
 * throws.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.SecureRandomEx;

final class EcdrbgSelfTest extends DrbgBase
{
public void runSelfTest() throws Exception
{
    SecureRandomEx random = null;
    try{
        random = (SecureRandomEx)SecureRandomEx.getInstance("ECDRBG128");
        random.selfTest();
    }
    finally{
        ArrayWiper.wipe(random);
    }
}
}
