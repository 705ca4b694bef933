package com.rsa.cryptoj.jce;

import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.SecretKey;

import java.security.InvalidKeyException;
import java.security.Key;
import java.util.List;

/**
 * A JCE key turned into a crypto module's key for one operation (the tree lacks this class; written
 * from its callers). The module is the one given, else the first of the entries.
 */
final class KeyConverter {

    private final SecretKey key;

    private KeyConverter(SecretKey key) {
        this.key = key;
    }

    static KeyConverter convert(Key key, String algorithm, ProviderContext context,
            List<AlgorithmEntry> entries, CryptoModule module) throws InvalidKeyException {
        byte[] data = key.getEncoded();
        if (data == null) {
            throw new InvalidKeyException("Key has no encoding");
        }
        if (module == null) {
            module = ModuleLoader.getModule(entries);
        }
        return new KeyConverter(module.getKeyBuilder().newSecretKey(data, 0, data.length, algorithm));
    }

    SecretKey getKey() {
        return key;
    }

    void clear() {
        key.clearSensitiveData();
    }
}
