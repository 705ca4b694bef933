package com.rsa.cryptoj.provider;

import java.security.spec.AlgorithmParameterSpec;

/**
 * A parameter spec that carries no parameters: handed to a MAC's init it asks the MAC to clear its
 * state, with or without a key.
 */
public final class EmptySpec implements AlgorithmParameterSpec {
}
