package com.rsa.crypto;

/** DSA domain parameters with their generation data (the tree lacks this type; written from its callers). */
public interface DSAParams extends PQGParams {
}
