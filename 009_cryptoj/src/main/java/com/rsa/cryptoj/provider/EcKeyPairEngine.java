package com.rsa.cryptoj.provider;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * The EC key pair generation engine, made by KeyPairFactory's EC factory EcKeyPairFactory, as SEC 1
 * gives it (in the form of DhKeyPairEngine): from the EC parameters object's curve, a private value
 * d in [1, n - 1] from the caller's random and the public point Q = dG, by the library's point
 * multiplication, on the engines' base KeyPairEngineBase. It takes no sizes.
 */
final class EcKeyPairEngine extends KeyPairEngineBase {

    private ECDomainParameters params;
    private ValueBuffer random;

    public String getName() {
        return "EC";
    }

    public long getCapabilities() {
        return 1L;
    }

    public void init(ECParamSet params, int[] sizes, ValueBuffer random, AlgorithmState[] states)
            throws SecurityParamException {
        if (!(params instanceof ECDomainParameters) || ((ECDomainParameters) params).getCurveDomain() == null)
            throw new SecurityParamException("Parameters must be EC parameters for EC key pairs.");
        if (sizes != null && sizes.length != 0)
            throw new SecurityParamException("EC key pairs take no generation sizes.");
        this.params = (ECDomainParameters) params;
        this.random = random;
    }

    public void prepare() throws ProviderException2 {
        if (params == null || random == null)
            throw new ProviderException2("EC key pair generation is not initialized.");
        AlgorithmSpec curve = params.getCurveDomain();
        BigInteger n = new BigInteger(1, curve.getPrimeSpec().toBytes());
        SecureRandom source = HashParamSet.randomOf(random);
        BigInteger d;
        do {
            d = new BigInteger(n.bitLength(), source);
        } while (d.signum() == 0 || d.compareTo(n) >= 0);
        byte[] value = BigIntegerCodec.toUnsignedBytes(d);
        EcPoint q = curve.getParamSpec().multiply(
                KeyFactoryBase.forCurve(ImplementationType.JAVA).createPointFromBytes(value, 0, value.length));
        // the keys take the parameters object itself, so a named curve stays named in their encodings
        EcPublicKey pub = (EcPublicKey) SecurityFactory.forAlgorithm(KeyType.EC, ImplementationType.JAVA)
                .create(getContext());
        pub.setParams(params);
        pub.setComponents("ECPublicKeyValue", new byte[][] { q.toBytes() });
        PrngEngine priv = (PrngEngine) KeyFactoryLoader.forKeyType(KeyType2.EC, ImplementationType.JAVA)
                .create(getContext());
        priv.setParameters(params);
        priv.setComponents("ECPrivateValue", new byte[][] { value });
        initKeyPair(pub, priv);
    }

    public void reset() {
        super.reset();
        params = null;
        random = null;
    }
}
