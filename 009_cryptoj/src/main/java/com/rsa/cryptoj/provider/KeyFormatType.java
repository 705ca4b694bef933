package com.rsa.cryptoj.provider;

/**
 * The kinds of keyed MAC engine (the tree lacks this class; written from its callers and its
 * subclass NamedSpec): each kind names the CryptoProvider3 that builds its engine. The one kind
 * the tree names is HMAC (MacSpiAdapter, TlsPrfKeyGenerator and the integrity check ask for
 * DEFAULT, HmacEngine reports itself as it).
 */
abstract class KeyFormatType extends AlgorithmBase {

    static final KeyFormatType DEFAULT = new NamedSpec("HMAC", null);

    KeyFormatType(String name, AlgorithmId id) {
        super(name, id);
    }

    abstract CryptoProvider3 getProvider();
}
