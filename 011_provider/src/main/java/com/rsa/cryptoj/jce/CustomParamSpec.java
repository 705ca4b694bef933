package com.rsa.cryptoj.jce;

import java.security.spec.AlgorithmParameterSpec;

/**
 * A parameter spec that asks an engine to clear its sensitive state instead of initialising (the tree
 * lacks this class; written from its callers).
 */
public class CustomParamSpec implements AlgorithmParameterSpec {
}
