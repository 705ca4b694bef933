package com.rsa.crypto;

/** A crypto module's RSA private key. */
public interface RSAPrivateKey extends PrivateKey {

    /** False for a key of modulus and private exponent only. */
    boolean hasCRTInfo();

    BigNum getN();

    BigNum getE();

    BigNum getD();

    BigNum getP();

    BigNum getQ();

    BigNum getExpP();

    BigNum getExpQ();

    BigNum getCoeff();

    /** A multi-prime key, with the other primes' values. */
    interface Ext extends RSAPrivateKey {

        BigNum[] getAuxPrimeInfo();
    }
}
