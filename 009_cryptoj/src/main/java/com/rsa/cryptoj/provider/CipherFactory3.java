package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * Replaceable global factory of curves without a base point (its caller is EcPoint2.getOwner).
 */
public final class CipherFactory3 implements Serializable {

    private static CipherFactory3 instance = new CipherFactory3();

    public static CipherFactory3 getInstance() {
        return instance;
    }

    public KeyInfo createKeyInfo(EcCurveParams field, FieldElement a, FieldElement b, byte[] seed, String name) {
        return new DomainParameterBase(field, a, b, seed, name, seed != null);
    }

    /**
     * A curve found with a point of the order sought (CurveGenerator's): the point is not kept, as no
     * KeyInfo member holds one and the generator draws its base point anew.
     */
    /** A curve of field, a and b (BinaryCurveCalculator's InternalFactory and BlockPaddingProcessor name it so). */
    public KeyInfo createEngine(EcCurveParams field, FieldElement a, FieldElement b, byte[] seed) {
        return createKeyInfo(field, a, b, seed, null);
    }

    public KeyInfo createEngineWithChain(EcCurveParams field, FieldElement a, FieldElement b, byte[] seed,
            byte[][] point) {
        return createKeyInfo(field, a, b, seed, null);
    }
}
