package com.rsa.cryptoj.provider;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * The DH key pair generation engine, made by KeyPairFactory's DH factory DhKeyPairFactory, as
 * PKCS #3 gives it (its caller is the DH KeyPairGenerator SPI DhParameterGenerator):
 * from the DH parameters object's p, g and private value length l, a private value x of exactly l bits
 * (or, where l is 0 or not below p's length, one below p - 1) from the caller's random, and y = g^x mod p.
 * It takes no sizes; the pair is kept and handed out by the engines' base KeyPairEngineBase.
 */
final class DhKeyPairEngine extends KeyPairEngineBase {

    private byte[][] params;
    private ValueBuffer random;

    public String getName() {
        return "DH";
    }

    public long getCapabilities() {
        return 1L;
    }

    public void init(ECParamSet params, int[] sizes, ValueBuffer random, AlgorithmState[] states)
            throws SecurityParamException {
        if (params == null)
            throw new SecurityParamException("Parameters must be specified for DH key pairs.");
        if (sizes != null && sizes.length != 0)
            throw new SecurityParamException("DH key pairs take no generation sizes.");
        try {
            this.params = params.getParts("DHParameters");
        } catch (KeyFormatException e) {
            throw new SecurityParamException("Parameters must be DH parameters for DH key pairs.");
        }
        this.random = random;
    }

    public void prepare() throws ProviderException2 {
        if (params == null || random == null)
            throw new ProviderException2("DH key pair generation is not initialized.");
        BigInteger p = new BigInteger(1, params[0]);
        BigInteger g = new BigInteger(1, params[1]);
        int l = new BigInteger(1, params[2]).intValue();
        SecureRandom source = HashParamSet.randomOf(random);
        BigInteger x;
        boolean exact = l > 0 && l < p.bitLength();
        do {
            x = exact ? new BigInteger(l, source).setBit(l - 1) : new BigInteger(p.bitLength(), source);
        } while (x.signum() == 0 || x.compareTo(p.subtract(BigInteger.ONE)) >= 0);
        BigInteger y = g.modPow(x, p);
        PublicKeyParams publicKey = SecurityFactory.forAlgorithm(KeyType.DH, ImplementationType.JAVA).create(getContext());
        publicKey.setComponents(new byte[][] { params[0], params[1], params[2], BigIntegerCodec.toUnsignedBytes(y) });
        CipherMarker privateKey = KeyFactoryLoader.forKeyType(KeyType2.DH, ImplementationType.JAVA).create(getContext());
        privateKey.setComponents(new byte[][] { params[0], params[1], params[2], BigIntegerCodec.toUnsignedBytes(x) });
        initKeyPair(publicKey, privateKey);
    }

    public void reset() {
        super.reset();
        params = null;
        random = null;
    }
}
