package com.rsa.cryptoj.provider;

public class EcKeyPairSpec extends AbstractKeyAgreement
{
    private static final String ALGORITHM_NAME = "EC";

    public EcKeyPairSpec() {
        // Each instance gets its own new EcdhKeyAgreementEngine engine.
        this.engine = new EcdhKeyAgreementEngine();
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
