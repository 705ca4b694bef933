package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.spec.AlgorithmParameterSpec;

/**
 * Base for JCA signatures. One engine serves both signing and verifying, and the signing flag
 * picks the path.
 */
public abstract class SignatureBase2 extends SignatureSpi
    implements Serializable, Cloneable {

    protected ECParamSet params;
    protected int [] paramIndices;
    private String algorithm;
    protected CipherEngine engine;
    private boolean needsRandomSign;
    private boolean needsRandomVerify;

    protected FipsContext provider;

    private boolean signing;


    private static final String KEY_NULL_MSG = "Key is null.";
    private static final String DEPRECATED_MSG =
        "JSAFE provider does not support deprecated methods.";
    private static final String SIGN_INIT_MSG =
        "Object initialized for signing.";


    /**
     * This constructor builds no engine. engine stays null until a subclass assigns one.
     */
    public SignatureBase2(String algorith,
                         boolean needsRandomSign,
                         boolean needsRandomVerify,
                          FipsContext this_provider) {
        // Throw an exception if the jar file has been tampered with.
        JsafeJCE.ensureSelfIntegrity(true);

        // initialize member fields
        algorithm = algorith;
        this.needsRandomSign = needsRandomSign;
        this.needsRandomVerify = needsRandomVerify;
        provider = this_provider;
    }


    /**
     * Constructor
     */
    public SignatureBase2
        (CurveId dig,
         SignatureAlgorithm encrypt,
         PadScheme2 pad,
         String signatureAlgName,
         boolean needsSigningRandom,
         boolean needsVerificationRandom,
         FipsContext this_provider)
    {
        // Throw an exception if the jar file has been tampered with.
        JsafeJCE.ensureSelfIntegrity(true);

        // initialize  member fields
        provider = this_provider;

        // message digest algorithm
        EngineFactory3 digestFactory = EngineFactory3.
            resolveFactory(dig, ImplementationType.JAVA);

        // The digest, signer and padding engines all share the provider context and are combined
        // into one engine.
        CipherEngine7 message_digest =
            digestFactory.createWithContext(provider);

        // signature algorithm
        Capabilities signer =
            Signer.forAlgorithm(encrypt, ImplementationType.JAVA).
                getCapabilities(provider);


        // padding
        BlockTransform3 signingPadding = Mode2.
                forMode(pad).createWithContext(provider);

        engine = EngineFactory5.
            getOrCreateProvider(message_digest,
                                signer, signingPadding);

        algorithm = signatureAlgName;

        needsRandomSign = needsSigningRandom;
        needsRandomVerify = needsVerificationRandom;
    }


    /**
     * Subclass will implement this. Create parameters
     * from AlgorithParameterSpecs.
     */
    protected ECParamSet createParams(AlgorithmParameterSpec params)
        throws InvalidAlgorithmParameterException {
        // The default is no parameters. Subclasses that accept specs override this.
        return null;
    }

    protected int [] createParamIndices(AlgorithmParameterSpec params)
        throws InvalidAlgorithmParameterException {
        return null;
    }

    /**
     * This method init's the current parameters used
     * for signature computation and verification.
     */
    protected void engineSetParameter(AlgorithmParameterSpec extraParams)
        throws InvalidAlgorithmParameterException {

        // An EmptySpec releases the engine instead of setting parameters, and engine is null
        // afterwards.
        if (extraParams instanceof EmptySpec) {
            reset();
        } else {
            params = createParams(extraParams);
        }
    }


    protected void engineInitSign(PrivateKey privateKey, SecureRandom keyRand) throws
        InvalidKeyException {
        // A null random keeps any earlier appRandom. A non-null one is kept in appRandom for later
        // inits too.
        if (keyRand != null) {
            appRandom = keyRand;
        }
        engineInitSign(privateKey);
    }

    /**
     * This method initializes (or re-initializes) this Signature
     * object for signing with the specified private key.
     */
    protected void engineInitSign(PrivateKey privateKey) throws
        InvalidKeyException {
        // Set before the try, so a failed init still leaves the object in signing mode.
        signing = true;

        try {
            CipherMarker key = KeyParser.translateToRawKey
                (algorithm, privateKey, provider);

            // create the random parameter for signing if
            // one is not passed in.
            ValueBuffer random = null;
            // Only a random created here is wiped. A caller's SecureRandom is wrapped and left
            // alone.
            boolean deleteRandom = needsRandomSign && appRandom == null;

            if (needsRandomSign) {
                if (appRandom == null) {
                    random = EngineFactory.
                        getInstance(RandomAlgorithm.FIPS186_GENERAL_RANDOM,
                                  ImplementationType.JAVA).
                        create(provider);
                } else {
                    random = EngineFactory.wrapRandom(appRandom,
                                                 provider);
                }

            }

            // initialize the engine
            try {
                engine.initPrivate(key, params, random, null);
            } finally {
                if (deleteRandom) {
                    ArrayWiper.wipe(random);
                }

                // The translated private key is destroyed after the engine init, whether or not it succeeded.
                key.reset();
            }
        }
        catch (GeneralSecurityException nsa) {
            // Key translation failures give a fixed message. Engine runtime errors keep their own
            // message.
            throw new InvalidKeyException
                ("Could not initialize for signing with the given key.");
        } catch (CryptoRuntimeException e) {
            throw new InvalidKeyException(e.getMessage());
        }
    }

    /**
     * This method initialize this Signature object with the
     * specified public key for verification operations.
     */
    protected void engineInitVerify(PublicKey publicKey) throws
        InvalidKeyException {
        // Checked before the signing flag changes, so a null key leaves the current mode as it
        // was.
        if (publicKey == null) {
            throw new InvalidKeyException(KEY_NULL_MSG);
        }

        signing = false;

        try {
            PublicKeyParams key =
                KeyParser.translateToKey
                (algorithm, publicKey, provider);

            // create the random parameter for verification if
            // one is not passed in.
            ValueBuffer random = null;
            // As with signing, only a random created here is wiped afterwards.
            boolean deleteRandom = needsRandomVerify && appRandom == null;

            if (needsRandomVerify) {
                if (appRandom == null) {
                    random = EngineFactory.
                        getInstance(RandomAlgorithm.FIPS186_GENERAL_RANDOM,
                                      ImplementationType.JAVA).
                        create(provider);
                } else {
                    random = EngineFactory.
                        wrapRandom(appRandom,
                                   provider);
                }
            }

            // init verification
            engine.initPublic(key, params, random, null);

            if (deleteRandom) {
                ArrayWiper.wipe(random);
            }

            key.reset();
        } catch (GeneralSecurityException nsa) {
            throw new InvalidKeyException
                ("Could not initialize for verifying with the given key.");
        } catch (CryptoRuntimeException e) {
            throw new InvalidKeyException(e.getMessage());
        }
    }


    /**
     * Update the signature with one byte
     */
    protected void engineUpdate(byte b) throws SignatureException {
        try {
            byte[] value = new byte[1];
            value[0] = b;

            // Signing feeds data through update and verifying through processBytes. The choice
            // follows the most recent init.
            if (signing) {
                engine.update(value, 0, 1);
            } else {
                engine.processBlocks(value, 0, 1);
            }
        } catch (CryptoRuntimeException e) {
            throw new SignatureException(e.getMessage());
        }
    }

    protected void engineUpdate(byte[] data, int off, int len) throws
        SignatureException {
        try {
            if (signing) {
               engine.update(data, off, len);
            } else {
               engine.processBlocks(data, off, len);
            }
        } catch (CryptoRuntimeException e) {
            throw new SignatureException(e.getMessage());
        }
    }

    private int signInto(byte buffer[], int offset) throws SignatureException {
        try {
            int retVal;

            retVal = engine.finish(buffer, offset);
            // The engine is reset after each signature, so the object can sign again without a new
            // init.
            engine.reset();
            return retVal;
        } catch (CryptoRuntimeException e) {
            throw new SignatureException (e.getMessage());
        }
    }

    /**
     * This method returns a signature on all the data update()ed
     */
    protected byte [] engineSign() throws SignatureException {
        // The buffer is sized by the longest signature the engine writes, then cut to the
        // length of the one written (a DER signature is often shorter).
        byte[] ret = new byte[engine.getBlockSize()];
        return java.util.Arrays.copyOf(ret, signInto(ret, 0));
    }


    /**
     * This method tries to verify the passed in signature with the
     * data buffer passed in through update()
     */
    protected boolean engineVerify(byte[] signature) throws SignatureException {
        // A verify call is rejected while the object is initialized for signing.
        if (signing) {
            throw new SignatureException(SIGN_INIT_MSG);
        } else {
            try {
                boolean retVal = engine.verify(signature, 0, signature.length);
                // State is cleared after each verification, so another verify can follow.
                engine.reset();
                return retVal;
            } catch (CryptoRuntimeException e) {
                throw new SignatureException(e.getMessage());
            }
        }
    }

    /**
     * Deprecated; always throws InvalidParameterException.
     */
    protected Object engineGetParameter(String parameter)
        throws InvalidParameterException
    {
        throw new InvalidParameterException(DEPRECATED_MSG);
    }

    /**
     * Deprecated; always throws InvalidParameterException.
     */
    protected void engineSetParameter(String parameter, Object val)
        throws InvalidParameterException
    {
        throw new InvalidParameterException(DEPRECATED_MSG);
    }


    public Object clone() throws CloneNotSupportedException {
        SignatureBase2 cloneObject;

        try {
            // super.clone() is shallow. The fields below are reassigned through IntArrays rather
            // than left as shared references.
            cloneObject = (SignatureBase2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new Error
                ("Object.clone() unexpectedly threw CloneNotSupportedException.");
        }
        cloneObject.params = (ECParamSet)
            IntArrays.cloneOf(this.params);
        cloneObject.engine = (CipherEngine)
            IntArrays.cloneOf(this.engine);
        cloneObject.paramIndices = IntArrays.
            cloneOf(this.paramIndices);

        return cloneObject;
    }


    /**
     * This resets this Signature Object to all its initial values.
     */
    void reset() {
        if (engine != null) {
            // The engine is released before its reference is dropped.
            engine.stop();
        }

        engine = null;
    }
}
