/*
 * Serializable point arithmetic on EcPoint values: validation, optionally full, plus addition,
 * negation and doubling.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public interface EcPointOps2 extends Serializable {
    boolean validate(EcPoint point, boolean full);

    boolean validate(EcPoint point);

    EcPoint add(EcPoint first, EcPoint second);

    EcPoint negate(EcPoint point);

    EcPoint twice(EcPoint point);
}
