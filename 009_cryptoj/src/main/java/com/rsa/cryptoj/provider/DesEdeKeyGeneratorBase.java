package com.rsa.cryptoj.provider;

/**
 * The 3DES secret key generator (the tree lacks this base of its wrapper DesEdeKeyGenerator;
 * written like its DES sibling DesKeyGenerator2): 168 bits, three DES keys, by default.
 */
public class DesEdeKeyGeneratorBase extends KeyGeneratorBase {

    public DesEdeKeyGeneratorBase(FipsContext context) {
        super(Mode.getInstance(CipherAlgorithm.TRIPLE_DES, ImplementationType.JAVA).create(context), 168, context);
    }
}
