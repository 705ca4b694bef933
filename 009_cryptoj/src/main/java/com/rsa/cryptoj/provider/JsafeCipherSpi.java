package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.SecretKeySpec;

/**
 * Base of the asymmetric Cipher SPIs (RSA, ECIES) on a CipherEngine9 (the tree lacks this class
 * under this name; it is j/kV with the provider package's names). Subclasses create the engine in
 * createEngine() and hand it the key through initPrivate/initPublic. DECRYPT and UNWRAP modes use
 * the engine's decryption calls; every other mode its encryption calls.
 */
public abstract class JsafeCipherSpi extends CipherSpi {
    protected static final String INVALID_KEY = "Invalid key.";
    protected static final String INVALID_INPUT = "The input was invalid.";

    protected CipherEngine9 engine;
    /** The opMode of the last init, which selects the engine's direction. */
    protected int opMode;
    protected String algorithm;
    protected FipsContext context;

    public JsafeCipherSpi(String algorithm, FipsContext context) {
        JsafeJCE.ensureSelfIntegrity(true);
        this.algorithm = algorithm;
        this.context = context;
    }

    /** Always null; these ciphers expose no IV. */
    protected byte[] engineGetIV() {
        return null;
    }

    public void engineInit(int opMode, Key key, AlgorithmParameters params, SecureRandom sr)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        initParameters(params);
        engineInit(opMode, key, (AlgorithmParameterSpec) null, sr);
    }

    public void engineInit(int opMode, Key key, SecureRandom sr) throws InvalidKeyException {
        try {
            engineInit(opMode, key, (AlgorithmParameterSpec) null, sr);
        } catch (InvalidAlgorithmParameterException e) {
            throw new InvalidKeyException(e.getMessage());
        }
    }

    /** An EmptySpec only releases the engine; the key and mode stay untouched. */
    public void engineInit(int opMode, Key key, AlgorithmParameterSpec params, SecureRandom sr)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        if (params instanceof EmptySpec) {
            release();
            return;
        }
        // Parameters are checked before the key, so bad parameters are reported first.
        initSpec(params);

        if (key == null) {
            throw new InvalidKeyException(INVALID_KEY);
        }
        this.opMode = opMode;

        try {
            ensureEngine();

            ValueBuffer random;
            if (sr == null) {
                random = CurveFactoryBase.getInstance(RandomAlgorithm.FIPS186_GENERAL_RANDOM, ImplementationType.JAVA)
                    .create(context);
            } else {
                random = CurveFactoryBase.wrapRandom(sr, context);
            }
            // Any key other than a public or a private one, such as a secret key, is refused.
            if (key instanceof PublicKey) {
                PublicKeyParams publicKey = KeyParser.translateToKey(algorithm, key, context);
                initPublic(publicKey, random);
                ArrayWiper.wipe(publicKey);
            } else if (key instanceof PrivateKey) {
                CipherMarker privateKey = KeyParser.translateToRawKey(algorithm, key, context);
                initPrivate(privateKey, random);
                ArrayWiper.wipe(privateKey);
            } else {
                throw new InvalidKeyException(INVALID_KEY);
            }
        } catch (GeneralSecurityException e) {
            throw new InvalidKeyException("Could not initialize for asymmetric operation: " + e.getMessage());
        } catch (CryptoRuntimeException e) {
            throw new InvalidKeyException(INVALID_KEY);
        }
    }

    protected abstract void initPrivate(CipherMarker key, ValueBuffer random) throws InvalidKeyException;

    protected abstract void initPublic(PublicKeyParams key, ValueBuffer random) throws InvalidKeyException;

    /** A failure of the engine gives null. */
    public byte[] engineUpdate(byte[] input, int offset, int len) {
        try {
            switch (opMode) {
                case Cipher.DECRYPT_MODE:
                case Cipher.UNWRAP_MODE:
                    return engine.processUpdate(input, offset, len);
                default:
                    return engine.processBytes(input, offset, len);
            }
        } catch (CryptoRuntimeException e) {
            return null;
        }
    }

    /** A failure of the engine gives a count of 0. */
    public int engineUpdate(byte[] in, int inOffset, int len, byte[] out, int outOffset) {
        try {
            switch (opMode) {
                case Cipher.DECRYPT_MODE:
                case Cipher.UNWRAP_MODE:
                    return engine.processBytes(in, inOffset, len, out, outOffset);
                default:
                    return engine.processInto(in, inOffset, len, out, outOffset);
            }
        } catch (CryptoRuntimeException e) {
            return 0;
        }
    }

    /** The final output is written right after the update output; the total count is returned. */
    public int engineDoFinal(byte[] in, int inOffset, int inLength, byte[] out, int outOffset)
            throws IllegalBlockSizeException, BadPaddingException {
        try {
            int updated;
            int finished;
            switch (opMode) {
                case Cipher.DECRYPT_MODE:
                case Cipher.UNWRAP_MODE:
                    updated = engine.processBytes(in, inOffset, inLength, out, outOffset);
                    finished = engine.decryptFinal(out, outOffset + updated);
                    engine.clearState();
                    break;
                default:
                    updated = engine.processInto(in, inOffset, inLength, out, outOffset);
                    finished = engine.finishDecrypt(out, outOffset + updated);
                    engine.reset8();
            }
            return updated + finished;
        } catch (CryptoException2 e) {
            throw new BadPaddingException(e.getMessage());
        } catch (CryptoRuntimeException e) {
            throw new IllegalBlockSizeException(INVALID_INPUT);
        }
    }

    /** The update and final outputs joined. */
    public byte[] engineDoFinal(byte[] input, int offset, int len)
            throws IllegalBlockSizeException, BadPaddingException {
        try {
            byte[] updated;
            byte[] finished;
            switch (opMode) {
                case Cipher.DECRYPT_MODE:
                case Cipher.UNWRAP_MODE:
                    updated = engine.processUpdate(input, offset, len);
                    finished = engine.finishBytes();
                    engine.clearState();
                    break;
                default:
                    updated = engine.processBytes(input, offset, len);
                    finished = engine.finish();
                    engine.reset8();
            }
            byte[] result = new byte[updated.length + finished.length];
            System.arraycopy(updated, 0, result, 0, updated.length);
            System.arraycopy(finished, 0, result, updated.length, finished.length);
            return result;
        } catch (CryptoException2 e) {
            throw new BadPaddingException(e.getMessage());
        } catch (CryptoRuntimeException e) {
            throw new IllegalBlockSizeException(INVALID_INPUT);
        }
    }

    /** Wraps the key's encoded form through one doFinal; a key without an encoding is refused. */
    public byte[] engineWrap(Key key) throws IllegalBlockSizeException, InvalidKeyException {
        if (key == null) {
            throw new InvalidKeyException("Key is null.");
        }
        byte[] encoded = key.getEncoded();
        if (encoded == null) {
            throw new InvalidKeyException("Encoded key data is null.");
        }
        try {
            return engineDoFinal(encoded, 0, encoded.length);
        } catch (BadPaddingException e) {
            throw new IllegalBlockSizeException("The padding is invalid.");
        }
    }

    protected Key engineUnwrap(byte[] wrapped, String keyAlgorithm, int type)
            throws InvalidKeyException, NoSuchAlgorithmException {
        if (type != Cipher.SECRET_KEY && type != Cipher.PUBLIC_KEY && type != Cipher.PRIVATE_KEY) {
            throw new InvalidKeyException("Specified wrappedKeyType not supported.");
        }
        if (wrapped == null || wrapped.length == 0) {
            throw new InvalidKeyException("Wrapped key is null.");
        }
        // Keys are rebuilt with the provider of this cipher's context.
        Provider provider = ProviderFactory2.getProvider(context);
        byte[] encoded;
        try {
            encoded = engineDoFinal(wrapped, 0, wrapped.length);
        } catch (GeneralSecurityException e) {
            throw new InvalidKeyException(e.getMessage());
        }
        try {
            if (type == Cipher.SECRET_KEY) {
                SecretKeyFactory keyFactory;
                try {
                    keyFactory = SecretKeyFactory.getInstance(keyAlgorithm, provider);
                } catch (NoSuchAlgorithmException e) {
                    return new SecretKeySpec(encoded, keyAlgorithm);
                }
                return keyFactory.generateSecret(new SecretKeySpec(encoded, keyAlgorithm));
            }
            KeyFactory keyFactory = KeyFactory.getInstance(keyAlgorithm, provider);
            if (type == Cipher.PUBLIC_KEY) {
                return keyFactory.generatePublic(new X509EncodedKeySpec(encoded));
            }
            return keyFactory.generatePrivate(new PKCS8EncodedKeySpec(encoded));
        } catch (InvalidKeySpecException e) {
            throw new NoSuchAlgorithmException(e.getMessage());
        }
    }

    protected abstract void initSpec(AlgorithmParameterSpec spec) throws InvalidAlgorithmParameterException;

    protected abstract void initParameters(AlgorithmParameters params) throws InvalidAlgorithmParameterException;

    protected abstract void createEngine();

    /** Creates the engine only when there is none; a re-init reuses it. */
    protected void ensureEngine() {
        if (engine == null) {
            createEngine();
        }
    }

    /** The next init builds a new engine. */
    void release() {
        ArrayWiper.wipe(engine);
        engine = null;
    }
}
