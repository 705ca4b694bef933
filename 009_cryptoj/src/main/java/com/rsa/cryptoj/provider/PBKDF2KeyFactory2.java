/*
 * Secret key factory that derives keys from a PBEKeySpec with PBKDF2, or wraps the raw bytes of a
 * SecretKeySpec. The constructors resolve a digest engine, SHA-1 by default, that clone
 * duplicates. engineGenerateSecret fills a key with the password and salt, attaches the digest and
 * a PBKDF2 sink carrying the iteration count and salt, and then generates the words at the
 * requested length. engineGetKeySpec reads the password, salt and iteration count back from the
 * key material.
 */
package com.rsa.cryptoj.provider;

import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;

/**
 * Secret key factory for PBKDF2 keys.
 */
public class PBKDF2KeyFactory2 extends PBKDF2KeyFactory {
    private CipherEngine7 digest;

    /**
     * For factory use. 
     */
    public PBKDF2KeyFactory2() {
        // Uses the default context from DefaultRandom.
        this(DefaultRandom.getDefault());
    }

   /**
    * For internal use.
    * @param context    The context for this key factory.
    */
    /**
     * The provider's constructor. With no digest a key could not be derived (PbeKeyGenerator
     * refuses it), so it takes PKCS #5 v2's default PRF, HMAC with SHA-1.
     */
    public PBKDF2KeyFactory2(FipsContext context) {
        this(CurveId.SHA1, context);
    }

    /**
     * Create a PBKDF2 key factory using the specific digest.
     * 
     * @param digestAlg  The digest algorithm.
     * @param context    The context for this key factory.
     */
    public PBKDF2KeyFactory2(CurveId digestAlg, FipsContext context) {
        super(context);
        // The digest engine is resolved for the Java implementation and bound to this factory's
        // context.
        digest = EngineFactory3.resolveFactory(digestAlg,
                        ImplementationType.JAVA).createWithContext(context);
    }
    
    /**
     * Create a deep copy clone of this key factory.
     * @return  An Object which is a deep copy clone of this key factory.
     */
    public Object clone() {
    	PBKDF2KeyFactory2 c = (PBKDF2KeyFactory2)super.clone();
    	// The digest is cloned so a copied factory never shares engine state with the original.
    	c.digest = (CipherEngine7)digest.clone();
        return c;
    }

    public SecretKey engineGenerateSecret(KeySpec keySpec)
        throws InvalidKeySpecException
    {
        char[] password;
        byte[] salt;
        int iterationCount; 
        int derivedKeyLength;

        // check for SecretKeySpec
        if (keySpec.getClass().getName().equals("javax.crypto.spec.SecretKeySpec")) {

            // The class names are compared exactly, so subclasses of SecretKeySpec or PBEKeySpec
            // fall through to the invalid-spec error.
            return b(keySpec);
        } else if (!keySpec.getClass().getName().equals("javax.crypto.spec.PBEKeySpec")) {
            throw new InvalidKeySpecException(
                    "The specified key spec is invalid.");
        } 

        try {
            password = ((javax.crypto.spec.PBEKeySpec)keySpec).getPassword();
            salt = ((javax.crypto.spec.PBEKeySpec)keySpec).getSalt();
            iterationCount = ((javax.crypto.spec.PBEKeySpec)keySpec).getIterationCount();
            derivedKeyLength = ((javax.crypto.spec.PBEKeySpec)keySpec).getKeyLength();
            // Password, salt and iteration count are checked here; derivedKeyLength is passed on
            // unchecked.
            if (password == null || password.length == 0) {
                throw new InvalidKeySpecException("Password not specified.");
            }
            if (salt == null || salt.length == 0) {
                throw new InvalidKeySpecException("Salt not specified.");
            }
            if (iterationCount <= 0) {
                throw new InvalidKeySpecException(
                        "Iteration count must be positive.");
            }

            // Do the PBE
            BigNumber bn;

            bn = createKey();
            bn.setChars(password, 0, password.length);
            bn.setBytes(salt, 0, salt.length);
    
            PbeEngine2 sink;
            sink = Variant.select(VariantBase.PBKDF2).createReader(context);
    
            // The iteration count goes in as a one-element parameter array; the salt is set on
            // both the key and the sink.
            sink.setParameters(new int[]{iterationCount});
            sink.setSalt(salt, 0, salt.length);
    
            int []keyLengths = new int[]{derivedKeyLength};
    
            // A FIPS 186 general random engine in this context feeds setWordsRandom along with the
            // requested key length.
            ValueBuffer random = EngineFactory.getInstance(
                    RandomAlgorithm.FIPS186_GENERAL_RANDOM,
                    ImplementationType.JAVA).create(context);
    
            // derive the key
            bn.setRepresentation(digest);
            bn.setSink(sink);
            bn.setWordsRandom(keyLengths, random);
            bn.reverseWords();
            return new SecretKeyImpl(bn);
        } catch (CryptoRuntimeException cre) {
            // Any runtime crypto failure during derivation becomes InvalidKeySpecException, and
            // the original message is dropped.
            throw new InvalidKeySpecException("The specified key is invalid.");
        }
    }

    private SecretKey b(KeySpec keySpec)
        throws InvalidKeySpecException
    {
        SecretKey skey;

        try {
            BigNumber bn = this.createKey();

            byte[] encodedKey = ((javax.crypto.spec.SecretKeySpec)keySpec).getEncoded();
            // The SecretKeySpec bytes are taken as they are, with no derivation.
            bn.appendBytes(encodedKey, 0, encodedKey.length);

            skey = new SecretKeyImpl(bn);
        } catch (CryptoRuntimeException cre) {
            throw new InvalidKeySpecException(
                    "The specified key spec is invalid.");
        }

        return skey;
    }

    protected KeySpec engineGetKeySpec(SecretKey key, Class cls)
        throws InvalidKeySpecException
    {
        // Only the exact PBEKeySpec class name is accepted.
        if (!cls.getName().equals("javax.crypto.spec.PBEKeySpec")) {
           throw new InvalidKeySpecException("Only javax.crypto.spec.PBEKeySpec supported.");
        } 

        char[] password;
        byte[] salt;
        int iterations;
        try {        
            BigNumber km = ((SecretKeyImpl)key).getKeyMaterial();
            password = km.toChars();
            salt = km.toBytes();
            // The iteration count is read from the key material's getBitLength.
            iterations = km.getBitLength();
        } catch (CryptoRuntimeException cre) {
            throw new InvalidKeySpecException(cre.getMessage());
        }
                       
        // Converted to bits, so a 32-byte encoded key reports 256.
        int derivedKeyLength = key.getEncoded().length * 8;
           
        return new javax.crypto.spec.PBEKeySpec(password, salt, iterations, derivedKeyLength);
    }

    protected SecretKey engineTranslateKey(SecretKey key)
        throws InvalidKeyException
    {
        // The algorithm name must equal "PBKDF2" exactly, case included.
        if (!key.getAlgorithm().equals("PBKDF2")) {
            throw new InvalidKeyException("Expected a PBKDF2 key but was " + key.getAlgorithm() + ".");
        }

        return super.engineTranslateKey(key);
    }
}
