/*
 * Serializable contract for a source that takes bytes, yields EcPoints by multiply or next, and
 * clears.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public interface PointSource
    extends Serializable
{
    abstract void setBytes(byte bytes[]);

    abstract public EcPoint multiply(BigNum bignum);

    abstract public EcPoint next();

    abstract void clear();
}
