package com.rsa.crypto;

/** DH domain parameters with their generation data (the tree lacks this type; written from its callers). */
public interface DHParams extends PQGParams {
}
