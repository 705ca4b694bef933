/*
 * cipher() makes the module cipher on first need and keeps it in symmetricCipher. Until then
 * getIV, reset and clearSensitiveData do nothing, while getOutputSize, update and doFinal make it.
 * Each init checks the key, records the JCE and module directions, wraps the caller's random, asks
 * the subclass for module parameters, converts the key and clears the converted material
 * afterward. Module exceptions are rethrown as their JCE counterparts. Wrap and unwrap run through
 * doFinal.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.AlgInputParams;
import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.SymmetricCipher;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Base of 011's ciphers: a JCE CipherSpi over a
 * crypto module's SymmetricCipher for the subclass's transformation. The module cipher is made when the
 * padding is set, else at the first init; init builds the module's key (through its key policy) and
 * the subclass's input parameters.
 */
public abstract class AbstractCipherEngine extends CipherSpi {

    final String algorithmName;
    final ProviderContext providerContext;
    final List<AlgorithmEntry> entries;
    /**
     * May be null until cipher() loads one with ModuleLoader.getModule(entries).
     */
    CryptoModule cryptoModule;
    /**
     * Null until the first call to cipher().
     */
    SymmetricCipher symmetricCipher;
    /** The JCE operation mode of the last init. */
    int operationMode;
    /** The module's direction of the last init, SymmetricCipher.ENCRYPT or DECRYPT. */
    int cipherMode;

    protected AbstractCipherEngine(String algorithmName, ProviderContext providerContext,
            List<AlgorithmEntry> entries, CryptoModule cryptoModule) {
        this.algorithmName = algorithmName;
        this.providerContext = providerContext;
        this.entries = entries;
        this.cryptoModule = cryptoModule;
    }

    String getName() {
        return algorithmName;
    }

    /** The module transformation. */
    String getTransformation() {
        return getName();
    }

    /**
     * Receives the already wrapped module random, and runs before the key is converted.
     */
    abstract AlgInputParams createAlgInputParams(Key key, AlgorithmParameterSpec params,
            com.rsa.crypto.SecureRandom random) throws InvalidAlgorithmParameterException, InvalidKeyException;

    /**
     * Any javax.crypto.SecretKey passes; subclasses may override this to narrow it.
     */
    void checkKey(Key key) throws InvalidKeyException {
        if (!(key instanceof SecretKey)) {
            throw new InvalidKeyException("Invalid key.");
        }
    }

    /** Encrypt and wrap run the module cipher forward, decrypt and unwrap backward. */
    static int toCipherMode(int opmode) {
        // Every other value, invalid ones included, maps to DECRYPT; for example
        // Cipher.UNWRAP_MODE gives SymmetricCipher.DECRYPT.
        return opmode == Cipher.ENCRYPT_MODE || opmode == Cipher.WRAP_MODE ? SymmetricCipher.ENCRYPT
                : SymmetricCipher.DECRYPT;
    }

    /**
     * Uses the key's own algorithm name. engineInit clears the result in its finally block once
     * the module cipher has taken the key.
     */
    KeyConverter toKeyMaterial(Key key) throws InvalidKeyException {
        return KeyConverter.convert(key, key.getAlgorithm(), providerContext, entries, cryptoModule);
    }

    private SymmetricCipher cipher() {
        // At most one module cipher per engine; the module is loaded first if none was given, and
        // getTransformation lets a subclass choose the string passed.
        if (symmetricCipher == null) {
            if (cryptoModule == null) {
                cryptoModule = ModuleLoader.getModule(entries);
            }
            symmetricCipher = cryptoModule.newSymmetricCipher(getTransformation());
        }
        return symmetricCipher;
    }

    void checkOutputBuffer(byte[] output, int outputOffset) {
        // An offset equal to output.length passes, leaving zero room.
        if (output == null || outputOffset < 0 || outputOffset > output.length) {
            throw new IllegalArgumentException("Invalid output buffer.");
        }
    }

    /** Public, as 011's key wrap sets them on a cipher it makes. */
    @Override
    public abstract void engineSetMode(String mode) throws NoSuchAlgorithmException;

    @Override
    public abstract void engineSetPadding(String padding) throws NoSuchPaddingException;

    /** Clears the module cipher's key and state. */
    public void clearSensitiveData() {
        // Does nothing before the module cipher exists.
        if (symmetricCipher != null) {
            symmetricCipher.clearSensitiveData();
        }
    }

    public void reset() {
        if (symmetricCipher != null) {
            symmetricCipher.reset();
        }
    }

    @Override
    protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
        try {
            // This overload cannot throw InvalidAlgorithmParameterException, so a null-spec
            // parameter failure surfaces as InvalidKeyException.
            engineInit(opmode, key, (AlgorithmParameterSpec) null, random);
        } catch (InvalidAlgorithmParameterException e) {
            throw new InvalidKeyException(e.getMessage());
        }
    }

    @Override
    protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        // Checked first, so a wrong key fails before any module cipher is made.
        checkKey(key);
        SymmetricCipher cipher = cipher();
        // Both fields are set before createAlgInputParams runs, so they hold this init's values
        // during that call.
        operationMode = opmode;
        cipherMode = toCipherMode(opmode);
        // The same module random goes to the subclass's parameters and to the module cipher's
        // init.
        com.rsa.crypto.SecureRandom moduleRandom = SecureRandomAdapter.wrapWithFallback(random, providerContext);
        AlgInputParams inputParams = createAlgInputParams(key, params, moduleRandom);
        // Converted after the parameters and outside the try, so a failure here leaves nothing to
        // clear.
        KeyConverter material = toKeyMaterial(key);
        try {
            cipher.init(cipherMode, material.getKey(), inputParams, moduleRandom);
        } catch (com.rsa.crypto.InvalidKeyException e) {
            throw new InvalidKeyException(e.getMessage());
        } catch (com.rsa.crypto.InvalidAlgorithmParameterException e) {
            throw new InvalidAlgorithmParameterException(e.getMessage());
        } finally {
            // Runs whether init succeeded or threw.
            material.clear();
        }
    }

    @Override
    protected byte[] engineGetIV() {
        // Null before any init, or when the module parameters hold no "iv".
        AlgInputParams params = symmetricCipher == null ? null : symmetricCipher.getAlgorithmParams();
        byte[] iv = params == null ? null : (byte[]) params.get("iv");
        // The clone keeps the caller's array separate from the one the parameters hold.
        return iv == null ? null : iv.clone();
    }

    @Override
    protected AlgorithmParameters engineGetParameters() {
        return null;
    }

    @Override
    protected int engineGetOutputSize(int inputLen) {
        return cipher().getOutputSize(inputLen);
    }

    @Override
    protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
        // The buffer is sized by engineGetOutputSize and passed with the count actually written to
        // ByteUtils.truncate; for example a 32-byte buffer with 16 written.
        byte[] out = new byte[engineGetOutputSize(inputLen)];
        return ByteUtils.truncate(engineUpdate(input, inputOffset, inputLen, out, 0), out);
    }

    @Override
    protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) {
        return cipher().update(input, inputOffset, inputLen, output, outputOffset);
    }

    @Override
    protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen)
            throws IllegalBlockSizeException, BadPaddingException {
        byte[] out = new byte[engineGetOutputSize(inputLen)];
        return ByteUtils.truncate(engineDoFinal(input, inputOffset, inputLen, out, 0), out);
    }

    @Override
    protected int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
            throws IllegalBlockSizeException, BadPaddingException {
        try {
            // A null input becomes an empty array so doFinal can still finish the operation;
            // inputOffset and inputLen are passed on as given.
            return cipher().doFinal(input == null ? new byte[0] : input, inputOffset, inputLen, output, outputOffset);
        } catch (com.rsa.crypto.BadPaddingException e) {
            throw new BadPaddingException(e.getMessage());
        } catch (com.rsa.crypto.IllegalBlockSizeException e) {
            throw new IllegalBlockSizeException(e.getMessage());
        }
    }

    /** A key wrapped is its encoding run through the cipher. */
    @Override
    protected byte[] engineWrap(Key key) throws IllegalBlockSizeException, InvalidKeyException {
        byte[] encoded = key.getEncoded();
        if (encoded == null) {
            throw new InvalidKeyException("Key has no encoding.");
        }
        try {
            // Runs the key's encoding through doFinal. IllegalBlockSizeException passes through,
            // and BadPaddingException becomes InvalidKeyException.
            return engineDoFinal(encoded, 0, encoded.length);
        } catch (BadPaddingException e) {
            throw new InvalidKeyException(e.getMessage());
        }
    }

    @Override
    protected Key engineUnwrap(byte[] wrappedKey, String wrappedKeyAlgorithm, int wrappedKeyType)
            throws InvalidKeyException {
        // Public and private keys are rejected; only Cipher.SECRET_KEY is accepted.
        if (wrappedKeyType != Cipher.SECRET_KEY) {
            throw new InvalidKeyException("Only secret keys can be unwrapped.");
        }
        try {
            // The decrypted bytes become a SecretKeySpec named by the caller's algorithm, and
            // either cipher failure is rethrown as InvalidKeyException.
            return new SecretKeySpec(engineDoFinal(wrappedKey, 0, wrappedKey.length), wrappedKeyAlgorithm);
        } catch (IllegalBlockSizeException e) {
            throw new InvalidKeyException(e.getMessage());
        } catch (BadPaddingException e) {
            throw new InvalidKeyException(e.getMessage());
        }
    }
}
