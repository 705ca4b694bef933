package com.rsa.cryptoj.registry;

import java.security.InvalidKeyException;
import java.security.SecureRandom;

import javax.crypto.spec.SecretKeySpec;

import com.rsa.cryptoj.provider.ArrayWiper;
import com.rsa.cryptoj.provider.BigNumber;
import com.rsa.cryptoj.provider.CipherEngine7;
import com.rsa.cryptoj.provider.CryptoRuntimeException;
import com.rsa.cryptoj.provider.EngineFactory;
import com.rsa.cryptoj.provider.CurveId;
import com.rsa.cryptoj.provider.FipsContext;
import com.rsa.cryptoj.provider.MacSpiAdapter;
import com.rsa.cryptoj.provider.PbeEngine2;

/**
 * The HMAC of PbeHmacKeyGeneratorBase, as its caller
 * PbeHmacKeyGenerator uses it: init derives the key from a password key state through the KDF (the key
 * state's own derivation, given the KDF's salt, as PBKDF2KeyFactory2 runs it) and keys 009's HMAC
 * Mac SPI of the digest keyType (MacSpiAdapter, whose engine digest is) with it under the context.
 */
final class HmacFactory {

    private final CurveId keyType;
    private final CipherEngine7 digest;
    private final PbeEngine2 kdf;
    private MacSpiAdapter hmac;

    private HmacFactory(CurveId keyType, CipherEngine7 digest, PbeEngine2 kdf) {
        this.keyType = keyType;
        this.digest = digest;
        this.kdf = kdf;
    }

    static HmacFactory create(CurveId keyType, CipherEngine7 digest, PbeEngine2 kdf) {
        return new HmacFactory(keyType, digest, kdf);
    }

    void init(BigNumber password, FipsContext context) throws InvalidKeyException {
        try {
            byte[] salt = kdf.getSalt();
            password.setBytes(salt, 0, salt.length);
            password.setSink(kdf);
            password.setWordsRandom(null, EngineFactory.wrapRandom(new SecureRandom(), context));
            password.reverseWords();
            byte[] key = password.getBytes();
            hmac = new MacSpiAdapter(keyType, context);
            hmac.engineInit(new SecretKeySpec(key, "HMAC"), null);
            ArrayWiper.wipe(key);
        } catch (CryptoRuntimeException e) {
            throw new InvalidKeyException(e.getMessage());
        } finally {
            ArrayWiper.wipe(password);
        }
    }

    /** The digest's length, as the HMAC's output. */
    int getMacLength() {
        return digest.getKeyLength();
    }

    void update(byte[] input, int offset, int length) {
        hmac.engineUpdate(input, offset, length);
    }

    byte[] doFinal() {
        return hmac.engineDoFinal();
    }

    /** Before the first init there is nothing to reset. */
    void reset() {
        if (hmac != null) {
            hmac.engineReset();
        }
    }
}
