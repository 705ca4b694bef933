package com.rsa.cryptoj.provider;

/**
 * The 3DES secret key generator (the base of its wrapper DesEdeKeyGenerator, in the form of its DES
 * sibling DesKeyGenerator2): 168 bits, three DES keys, by default.
 */
public class DesEdeKeyGeneratorBase extends KeyGeneratorBase {

    public DesEdeKeyGeneratorBase(FipsContext context) {
        super(Mode.getInstance(CipherAlgorithm.TRIPLE_DES, ImplementationType.JAVA).create(context), 168, context);
    }
}
