package com.rsa.cryptoj.provider;

/**
 * A JCA key that carries the toolkit's key object (the tree lacks this type; written from
 * SecretKeyImpl, which implements it). The code built so far calls none of its members.
 */
public interface KeyMaterialSource {
}
