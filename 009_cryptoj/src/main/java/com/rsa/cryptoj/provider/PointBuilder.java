/*
 * Serializable factory for EcPoint instances. They can be built empty, from an encoded byte range,
 * from two BigNum coordinates, or from two or three field elements.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public interface PointBuilder
    extends Serializable
{
    public abstract EcPoint build ();

    public abstract EcPoint build (byte[] x, int offset, int length);

    public abstract EcPoint build (BigNum x, BigNum y);

    public abstract EcPoint build (
        FieldElement x,
        FieldElement y
        );

    public abstract EcPoint build (
        FieldElement x,
        FieldElement y,
        FieldElement z
        );
}
