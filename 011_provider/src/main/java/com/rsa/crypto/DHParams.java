package com.rsa.crypto;

/** DH domain parameters with their generation data. */
public interface DHParams extends PQGParams {
}
