package com.rsa.cryptoj.jce;

import com.rsa.crypto.CryptoModule;

import java.security.InvalidKeyException;
import java.security.Key;
import java.util.List;

/**
 * A block cipher that checks the raw secret key before it is used (base of Rc5SecretKeyCipher, whose
 * constructor is BlockCipher's): init hands the key's bytes to validateKey. Its block is RC5-32's,
 * 8 bytes (the subclass names no other).
 */
public abstract class SecretKeyCipherBase extends BlockCipher {

    protected SecretKeyCipherBase(String cipher, ProviderContext providerContext, List<AlgorithmEntry> imp,
            CryptoModule module) {
        super(cipher, providerContext, imp, module);
    }

    @Override
    public int engineGetBlockSize() {
        return 8;
    }

    protected abstract void validateKey(byte[] rawKey) throws InvalidKeyException;

    @Override
    void checkKey(Key key) throws InvalidKeyException {
        super.checkKey(key);
        if (key.getEncoded() == null) {
            throw new InvalidKeyException("Key has no encoding.");
        }
        validateKey(key.getEncoded());
    }
}
