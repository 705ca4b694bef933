package com.rsa.crypto;

/** Elliptic-curve domain parameters (the tree lacks this type; written from its callers). */
public interface ECParams extends DomainParams {

    String getCurveName();

    /** The size of the curve's field in bits. */
    int getFieldSize();

    BigNum getOrder();
}
