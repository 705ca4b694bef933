package com.rsa.crypto;

/** DSA domain parameters with their generation data. */
public interface DSAParams extends PQGParams {
}
