package com.rsa.cryptoj.jce;

import java.security.spec.AlgorithmParameterSpec;

/**
 * A parameter spec that asks an engine to clear its sensitive state instead of initialising.
 */
public class CustomParamSpec implements AlgorithmParameterSpec {
}
