/*
 * Generates RSA key pairs in two steps. init checks and stores the modulus size and odd public
 * exponent with the random source. prepare then draws the primes from BouncyCastle's generator and
 * hands both halves to the base class as the library's key objects. reset clears the stored
 * settings, so init must run again before another prepare.
 */
package com.rsa.cryptoj.provider;

import java.math.BigInteger;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator;
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;

/**
 * The RSA key pair generation engine, made by KeyPairFactory's RSA factory RsaKeyPairFactory (the
 * primes come from BouncyCastle's RSAKeyPairGenerator, drawing from the caller's random). Sizes:
 * { modulus bits, public exponent }. It gives the library's
 * RSA key objects, the private one with its CRT values.
 */
final class RsaKeyPairEngine extends KeyPairEngineBase {

    /**
     * Copy of { modulus bits, public exponent } taken by init; it is null until init succeeds and
     * again after reset, and prepare checks for that.
     */
    private int[] sizes;
    private ValueBuffer random;

    public String getName() {
        return "RSA";
    }

    public long getCapabilities() {
        return 1L;
    }

    public void init(ECParamSet params, int[] sizes, ValueBuffer random, AlgorithmState[] states)
            throws SecurityParamException {
        if (params != null)
            throw new SecurityParamException("RSA key pairs take no parameters.");
        // An InvalidStateException, as RsaKeyPairGeneratorBase catches from its engine.
        if (sizes == null || sizes.length != 2 || sizes[0] < 256 || sizes[1] < 3 || (sizes[1] & 1) == 0)
            throw new ProviderException2("RSA key pairs need a modulus size of 256 bits or more and an odd public exponent.");
        // Cloned so that a caller changing its array after init cannot alter what prepare reads.
        this.sizes = (int[]) sizes.clone();
        this.random = random;
    }

    public void prepare() throws ProviderException2 {
        if (sizes == null || random == null)
            throw new ProviderException2("RSA key pair generation is not initialized.");
        RSAKeyPairGenerator generator = new RSAKeyPairGenerator();
        // Certainty 80 bounds the chance that a composite passes the generator's primality tests
        // at 2^-80; sizes { 2048, 65537 } give a 2048-bit modulus with exponent 65537.
        generator.init(new RSAKeyGenerationParameters(BigInteger.valueOf(sizes[1]), HashParamSet.randomOf(random),
            sizes[0], 80));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        RSAKeyParameters pub = (RSAKeyParameters) pair.getPublic();
        RSAPrivateCrtKeyParameters pri = (RSAPrivateCrtKeyParameters) pair.getPrivate();
        // The order n, e, d, p, q, dp, dq, qinv is the eight-part CRT form that the private key
        // object's setComponents reads.
        BigInteger[] crt = { pri.getModulus(), pri.getPublicExponent(), pri.getExponent(), pri.getP(), pri.getQ(),
            pri.getDP(), pri.getDQ(), pri.getQInv() };
        byte[][] parts = new byte[8][];
        for (int i = 0; i < 8; i++)
            parts[i] = BigIntegerCodec.toUnsignedBytes(crt[i]);
        // Both key objects are created in this engine's context, the public one from just the
        // modulus and exponent.
        PublicKeyParams publicKey = SecurityFactory.forAlgorithm(KeyType.RSA, ImplementationType.JAVA).create(getContext());
        publicKey.setComponents(new byte[][] { BigIntegerCodec.toUnsignedBytes(pub.getModulus()),
            BigIntegerCodec.toUnsignedBytes(pub.getExponent()) });
        CipherMarker privateKey = KeyFactoryLoader.forKeyType(KeyType2.RSA, ImplementationType.JAVA).create(getContext());
        privateKey.setComponents(parts);
        initKeyPair(publicKey, privateKey);
    }

    public void reset() {
        super.reset();
        sizes = null;
        random = null;
    }
}
