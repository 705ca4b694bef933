/*
 * Public no-argument GeneratorBase subclass fixed to HashAlgorithms.DEFAULT.
 */
package com.rsa.cryptoj.provider;

public class GeneratorSpec extends GeneratorBase
{
    public GeneratorSpec() {
        super(HashAlgorithms.DEFAULT);
    }
}
