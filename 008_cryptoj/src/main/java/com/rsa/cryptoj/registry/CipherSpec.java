package com.rsa.cryptoj.registry;

/**
 * The parameters a native cipher engine is initialized with (NativeCipher2
 * hands it to its bridge): no member of it is called. Other 008 files give the name to other classes:
 * the CipherSpecFactory loaders to 009's secret key (their RC5 one makes Pkcs1Parameters), PbeCipherSpi
 * to 009's PbeEngine2; which NativeCipher2's is, nothing tells.
 */
public interface CipherSpec
{
}
