package com.rsa.jsafe.provider;

import java.math.BigInteger;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

/**
 * EC domain parameters with the data that verifies them: the digest that made the curve from its
 * seed, and the seed and digest that made the generator.
 */
public class ECExtendedParameterSpec extends ECParameterSpec {

    private final String curveDigest;
    private final GeneratorVerifiable generatorVerifiable;

    public ECExtendedParameterSpec(EllipticCurve curve, ECPoint generator, BigInteger order, int cofactor,
            String curveDigest, GeneratorVerifiable generatorVerifiable) {
        super(curve, generator, order, cofactor);
        this.curveDigest = curveDigest;
        this.generatorVerifiable = generatorVerifiable;
    }

    public String getCurveDigest() {
        return curveDigest;
    }

    public GeneratorVerifiable getGeneratorVerifiable() {
        return generatorVerifiable;
    }

    /** The seed a generator was made from and the digest that made it. */
    public static class GeneratorVerifiable {

        private final byte[] seed;
        private final String digest;

        public GeneratorVerifiable(byte[] seed, String digest) {
            this.seed = seed == null ? null : seed.clone();
            this.digest = digest;
        }

        public byte[] getSeed() {
            return seed == null ? null : seed.clone();
        }

        public String getDigest() {
            return digest;
        }
    }
}
