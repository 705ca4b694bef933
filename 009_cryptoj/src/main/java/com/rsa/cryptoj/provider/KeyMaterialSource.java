package com.rsa.cryptoj.provider;

/**
 * A JCA key that carries the toolkit's key object (SecretKeyImpl implements it). The code built
 * calls none of its members.
 */
public interface KeyMaterialSource {
}
