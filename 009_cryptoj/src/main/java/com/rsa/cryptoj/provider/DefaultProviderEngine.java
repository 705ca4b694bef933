package com.rsa.cryptoj.provider;

/**
 * The ECDHC key agreement engine that DefaultCipherProvider2 makes for CurveDefaults.ECDHC (the tree
 * lacks it; written from its siblings EcKeyPairSpec and EcdhKeyAgreementEngine): EC Diffie-Hellman
 * with the cofactor (SEC 1's ECC CDH), whose shared point is (h d mod n) Q.
 */
final class DefaultProviderEngine extends EcKeyPairSpec {

    DefaultProviderEngine() {
        engine = new EcdhKeyAgreementEngine() {
            public int generateSecretWithNewKey(byte[] output, int offset) {
                AlgorithmSpec curve = ecParams.getCurveDomain();
                BigNum d = privateKey;
                privateKey = new BigNum();
                d.multiplyMod(new BigNum(curve.getKeyLength()), curve.getPrimeSpec(), privateKey);
                try {
                    return super.generateSecretWithNewKey(output, offset);
                } finally {
                    ArrayWiper.wipe(privateKey);
                    privateKey = d;
                }
            }
        };
    }

    public AlgorithmBase getAlgorithmSpec() {
        return CurveDefaults.ECDHC;
    }

    public String getName() {
        return "ECDHC";
    }
}
