package com.rsa.cryptoj.provider;

/**
 * The ECDHC key agreement engine of EcKeyPairSpecImpl (CurveDefaults.ECDHC's), EC Diffie-Hellman with
 * the cofactor (SEC 1's ECC CDH: the shared point is (h d mod n) Q). EcKeyPairSpecImpl names it
 * EcKeyPairEngine, the name of the EC key pair engine. It is built on its sibling
 * EcdhKeyAgreementEngine.
 */
final class EcdhcKeyAgreementEngine extends EcdhKeyAgreementEngine {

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
}
