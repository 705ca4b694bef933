package com.rsa.cryptoj.jce;

import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.SecretKey;

import java.security.InvalidKeyException;
import java.security.Key;
import java.util.List;

/**
 * A JCE key turned into a crypto module's key for one operation (its KeyFactorySpi role is 010's
 * KeyFactoryBase). The module is the one given, else the first of the entries.
 */
public final class KeyConverter {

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

    /**
     * A module key for another module: the Java modules share one key form, so a Java module's key
     * serves as it is; the native module takes none of them.
     */
    public static com.rsa.crypto.Key convert(com.rsa.crypto.Key key, CryptoModule module) {
        if (!(key instanceof JavaKeyBuilder.KeyImpl) || NativeKeyFactory.isNative(module)) {
            throw new com.rsa.crypto.InvalidKeyException("Key cannot be used by this module");
        }
        return key;
    }

    /** A JCE public key (X.509 encoded) as a key of the module. */
    static com.rsa.crypto.PublicKey toNativePublicKey(java.security.PublicKey key, String algorithm,
            CryptoModule module) throws InvalidKeyException {
        try {
            return JcaKeys.fromX509(key.getEncoded(), module.getKeyBuilder());
        } catch (java.security.GeneralSecurityException | RuntimeException e) {
            throw new InvalidKeyException("Cannot use the " + key.getAlgorithm() + " key for " + algorithm);
        }
    }

    /** A JCE private key (PKCS #8 encoded) as a key of the module. */
    static com.rsa.crypto.PrivateKey toNativePrivateKey(java.security.PrivateKey key, String algorithm,
            CryptoModule module) throws InvalidKeyException {
        try {
            return JcaKeys.fromPkcs8(key.getEncoded(), module.getKeyBuilder());
        } catch (java.security.GeneralSecurityException | RuntimeException e) {
            throw new InvalidKeyException("Cannot use the " + key.getAlgorithm() + " key for " + algorithm);
        }
    }

    SecretKey getKey() {
        return key;
    }

    void clear() {
        key.clearSensitiveData();
    }
}
