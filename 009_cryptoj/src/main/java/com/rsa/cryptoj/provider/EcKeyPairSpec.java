/*
 * EC key-pair spec that gives each instance a new ECDH key agreement engine. It reports
 * CurveDefaults.ECDH as its algorithm spec, "EC" as its name and 1 as its capability value.
 */
package com.rsa.cryptoj.provider;

public class EcKeyPairSpec extends KeyPairBase
{
    private static final String ALGORITHM_NAME = "EC";

    public EcKeyPairSpec() {
        // Each instance gets its own new EcdhKeyAgreementEngine engine.
        this.engine = new EcdhKeyAgreementEngine();
    }

    @Override
    public AlgorithmBase getAlgorithmSpec() {
        return CurveDefaults.ECDH;
    }

    @Override
    public String getName() {
        return "EC";
    }

    @Override
    public long getCapabilities() {
        return 1L;
    }
}
