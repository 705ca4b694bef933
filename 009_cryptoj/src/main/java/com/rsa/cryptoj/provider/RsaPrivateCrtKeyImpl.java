package com.rsa.cryptoj.provider;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateCrtKey;

/**
 * The JCA RSA private key, made by AsymmetricFactory's RSA factory RsaPrivateKeyFactory (like its
 * siblings DsaPrivateKeyImpl and DhPrivateKeyImpl): its values are the
 * key object's "RSAPrivateKeyCRT" parts, or for a key without them its "RSAPrivateKey" parts (the
 * CRT values then null); a value it cannot read is null.
 */
class RsaPrivateCrtKeyImpl extends PrivateKeyBase implements RSAPrivateCrtKey {

    private BigInteger part(int index) {
        try {
            byte[][] parts = key.getParts();
            if (parts.length == 2)
                index = index == 0 ? 0 : index == 2 ? 1 : -1;
            return index < 0 ? null : new BigInteger(1, parts[index]);
        } catch (CryptoRuntimeException e) {
            return null;
        }
    }

    public BigInteger getModulus() {
        return part(0);
    }

    public BigInteger getPublicExponent() {
        return part(1);
    }

    public BigInteger getPrivateExponent() {
        return part(2);
    }

    public BigInteger getPrimeP() {
        return part(3);
    }

    public BigInteger getPrimeQ() {
        return part(4);
    }

    public BigInteger getPrimeExponentP() {
        return part(5);
    }

    public BigInteger getPrimeExponentQ() {
        return part(6);
    }

    public BigInteger getCrtCoefficient() {
        return part(7);
    }
}
