package com.rsa.cryptoj.provider;

public class EcKeyPairSpec extends AbstractKeyAgreement
{
    private static final String ALGORITHM_NAME = "EC";

    public EcKeyPairSpec() {
        // Each instance gets its own new EcdhKeyAgreement engine.
        this.engine = new EcdhKeyAgreement();
    }

    @Override
    public AlgorithmBase getAlgorithmSpec() {
        return Curves.EC;
    }

    @Override
    public String getAlgorithmName() {
        return "EC";
    }

    @Override
    public long getPriority() {
        return 1L;
    }
}
