package com.rsa.jsafe.provider.ec;

/**
 * The field of an elliptic curve: a prime
 * field {@link ECFieldFp} or a binary field {@link ECFieldF2m}.
 */
public interface ECField {

    /**
     * @return the field size in bits
     */
    int getFieldSize();
}
