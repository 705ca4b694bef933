/*
 * Serializable elliptic-curve settings: field type, bit and degree sizes, cofactor, point
 * operations, element factory, value equality.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public interface EcCurveParams extends Serializable {
    FieldType2 getFieldType();

    int getBits();

    int getCofactor();

    int getDegree();

    EcPointOps2 getPointOps();

    BufferFactory getBufferFactory();

    PointBuilder toPoint(AlgorithmSpec spec);

    boolean equals(Object other);

    int hashCode();
}
