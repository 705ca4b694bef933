/*
 * Wraps and unwraps secret keys as a JCE Cipher, using the Triple-DES key wrap of RFC 3217. Each
 * instance hands every wrap to one BouncyCastle DESedeWrapEngine. One of the engineInit overloads
 * must run before engineWrap or engineUnwrap. All of them end in the three-argument form, which
 * gives the engine its direction and its key-encryption key. Mode and padding are fixed at CBC and
 * NoPadding, and every update and doFinal form throws, so only WRAP_MODE and UNWRAP_MODE are
 * usable.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.DESedeWrapEngine;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithRandom;

/**
 * The Triple-DES key wrap Cipher SPI of RFC 3217 (the base of DesKeyWrapCipherSpi, whose holder is the
 * DES key wrap; the wrap is handed on to BouncyCastle's DESedeWrapEngine). Only WRAP_MODE and UNWRAP_MODE; the
 * random IV comes from the caller's random, else from a new SecureRandom.
 */
public class DesKeyWrapBase extends CipherSpi {
    /**
     * Every init and wrap on this instance shares this engine, and each engineInit re-initialises
     * it, so the most recent init decides whether it wraps or unwraps.
     */
    private final DESedeWrapEngine engine = new DESedeWrapEngine();

    public DesKeyWrapBase(FipsContext context) {
        // Runs the library's integrity self-check when the cipher is built; the context argument
        // is not stored.
        JsafeJCE.ensureSelfIntegrity(true);
    }

    protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
        // Only CBC is accepted, compared without regard to case.
        if (!mode.equalsIgnoreCase("CBC")) {
            throw new NoSuchAlgorithmException("Invalid mode.");
        }
    }

    protected void engineSetPadding(String padding) throws NoSuchPaddingException {
        if (!padding.equalsIgnoreCase("NoPadding")) {
            throw new NoSuchPaddingException("Invalid padding.");
        }
    }

    protected int engineGetBlockSize() {
        return 8;
    }

    protected int engineGetOutputSize(int inputLen) {
        // The wrap adds an 8-byte checksum and an 8-byte IV to the key bytes, so a 24-byte key
        // wraps to 40 bytes.
        return inputLen + 16;
    }

    protected byte[] engineGetIV() {
        return null;
    }

    protected AlgorithmParameters engineGetParameters() {
        return null;
    }

    protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
        if (opmode != Cipher.WRAP_MODE && opmode != Cipher.UNWRAP_MODE) {
            throw new UnsupportedOperationException("Only key wrap and unwrap.");
        }
        byte[] kek = key == null ? null : key.getEncoded();
        // The key-encryption key must be two-key (16 bytes) or three-key (24 bytes) Triple-DES; a
        // null key, or one with no encoding, is refused here as well.
        if (kek == null || (kek.length != 16 && kek.length != 24)) {
            throw new InvalidKeyException("Invalid key.");
        }
        // true selects wrapping. When the caller gives no random, a new SecureRandom is made, and
        // it supplies the IV when wrapping.
        engine.init(opmode == Cipher.WRAP_MODE,
            new ParametersWithRandom(new KeyParameter(kek), random == null ? new SecureRandom() : random));
    }

    protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        // Any parameter spec is refused; the IV is drawn anew for each wrap and read back from the
        // wrapped data on unwrap.
        if (params != null) {
            throw new InvalidAlgorithmParameterException("No parameters expected.");
        }
        engineInit(opmode, key, random);
    }

    protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        engineInit(opmode, key, (AlgorithmParameterSpec) null, random);
    }

    protected byte[] engineWrap(Key key) throws IllegalBlockSizeException, InvalidKeyException {
        byte[] encoded = key.getEncoded();
        if (encoded == null) {
            throw new InvalidKeyException("The key to wrap has no encoding.");
        }
        // The whole encoded key is wrapped in one call, and the result already carries its IV.
        return engine.wrap(encoded, 0, encoded.length);
    }

    protected Key engineUnwrap(byte[] wrapped, String algorithm, int type)
            throws InvalidKeyException, NoSuchAlgorithmException {
        if (type != Cipher.SECRET_KEY) {
            throw new InvalidKeyException("Only secret keys.");
        }
        try {
            // A checksum or length failure in the wrapped data is reported as InvalidKeyException,
            // not BadPaddingException.
            return new SecretKeySpec(engine.unwrap(wrapped, 0, wrapped.length), algorithm);
        }
        catch (InvalidCipherTextException e) {
            throw new InvalidKeyException(e.getMessage());
        }
    }

    protected byte[] engineUpdate(byte[] input, int offset, int len) {
        // Data ciphering is not offered; each update and doFinal form throws
        // IllegalStateException.
        throw new IllegalStateException("Only key wrap and unwrap.");
    }

    protected int engineUpdate(byte[] input, int offset, int len, byte[] output, int outOffset) {
        throw new IllegalStateException("Only key wrap and unwrap.");
    }

    protected byte[] engineDoFinal(byte[] input, int offset, int len)
            throws IllegalBlockSizeException, BadPaddingException {
        throw new IllegalStateException("Only key wrap and unwrap.");
    }

    protected int engineDoFinal(byte[] input, int offset, int len, byte[] output, int outOffset)
            throws IllegalBlockSizeException, BadPaddingException {
        throw new IllegalStateException("Only key wrap and unwrap.");
    }
}
