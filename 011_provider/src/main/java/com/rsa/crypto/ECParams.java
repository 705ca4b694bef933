package com.rsa.crypto;

/** Elliptic-curve domain parameters. */
public interface ECParams extends DomainParams {

    String getCurveName();

    /** The size of the curve's field in bits. */
    int getFieldSize();

    BigNum getOrder();
}
