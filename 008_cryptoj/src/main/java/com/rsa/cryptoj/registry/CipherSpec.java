package com.rsa.cryptoj.registry;

/**
 * The parameters a native cipher engine is initialized with (the tree lacks this type; NativeCipher2
 * hands it to its bridge, and the CipherSpecFactory loaders name it as their product, which is
 * absent): no member of it is called.
 */
public interface CipherSpec
{
}
