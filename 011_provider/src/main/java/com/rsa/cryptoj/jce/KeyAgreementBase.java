package com.rsa.cryptoj.jce;

import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.DHPrivateKey;
import com.rsa.crypto.DHPublicKey;
import com.rsa.crypto.DomainParams;
import com.rsa.crypto.ECParams;
import com.rsa.crypto.ECPrivateKey;
import com.rsa.crypto.ECPublicKey;
import com.rsa.crypto.Key;
import com.rsa.crypto.KeyAgreement;
import com.rsa.crypto.PQGParams;
import com.rsa.cryptoj.provider.AbstractSecretKeyFactory;
import com.rsa.cryptoj.provider.ArrayWiper;
import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.cryptoj.provider.DesCbcKatTest;
import com.rsa.cryptoj.provider.DesEdeKeyFactory;
import com.rsa.cryptoj.provider.DesKeySpecFactory;
import com.rsa.cryptoj.j.kQ;
import com.rsa.cryptoj.provider.Rc5KeyFactory;
import com.rsa.cryptoj.provider.RijndaelKatTest;

import java.io.Serializable;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.List;

import javax.crypto.KeyAgreementSpi;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 *  Provides a base class for all KeyAgreement implementations. This class
 *  implements the KeyAgreement operations but leaves it to subclasses to
 *  provide handling for key types and parameters.
 */
public abstract class KeyAgreementBase extends KeyAgreementSpi implements
        Serializable {

    /** Tls Premaster secret algorithm name. */
    private static final String tlsPremasterAlgName = "TlsPremasterSecret";

    /** Error prefix to use with a InvalidKeyException. */
    private static final String keyBuildErrorPrefix =
        "Cannot build a secret key of algorithm ";

    /** The provider context. */
    private final ProviderContext provider;

    /** The algorithm entries to use for secret key support. */
    private final List<AlgorithmEntry> factories;

    /** The underlying RSA JCMP KeyAgreement object. */
    private final KeyAgreement keyAgreement;

    /** The CryptoModule in use for this object. */
    private final CryptoModule cryptoModule;

    /**
     * The domain params for the key that has been passed to the KeyAgreement.
     */
    private DomainParams domainParams;

    /**
     * The current key that KeyAgreement has been initialized with.
     */
    private Key currentKey;

    /**
     * Construct a new KeyAgreementBase suitably bound to the given
     * ProviderContext, for the given algorithm.
     */
    public KeyAgreementBase(final String algFamily,
                               final ProviderContext provider,
                               final List<AlgorithmEntry> factories) {
        super();
        final CryptoModule[] modRef = new CryptoModule[1];
        keyAgreement = ModuleLoader.newKeyAgreement(algFamily, provider,
                factories, modRef);
        cryptoModule = modRef[0];
        this.provider = provider;
        this.factories = factories;
    }

    /**
     * Initializes this key agreement with the given key.
     * @param key the key.
     * @param random the random number generator to use.
     * @throws InvalidKeyException if the given key is inappropriate for
     *    initializing this key agreement algorithm.
     */
    @Override
    public void engineInit(final java.security.Key key,
            final SecureRandom random)
    throws InvalidKeyException {
        try {
            engineInit(key, (AlgorithmParameterSpec) null, random);
        } catch (InvalidAlgorithmParameterException e) {
            throw new InvalidKeyException(e.getMessage());
        }
    }


    /**
     * Initializes this key agreement with the given key and parameter spec.
     */
    @Override
    protected void engineInit(
            final java.security.Key key,
            final AlgorithmParameterSpec spec,
            final SecureRandom random)
    throws InvalidAlgorithmParameterException, InvalidKeyException {
        /*
         * A CustomParamSpec requests that sensitive data be wiped
         * instead of initializing.
         */
        if (spec instanceof CustomParamSpec) {
            wipeSensitive();
            return;
        }

    	if (!(key instanceof PrivateKey)) {
    		throw new InvalidKeyException("The given key was not " +
					 "an instance of PrivateKey.");
    	}
    	com.rsa.crypto.PrivateKey nativeKey =
    		toNativePrivateKey((PrivateKey) key);
        
        /*
         * Destroy sensitive data of the previously initialized key.
         */
        if (currentKey != null) {
            currentKey.clearSensitiveData();
        }

        try {
            applyKeyParams(spec, nativeKey);
        	domainParams = extractDomainParams(nativeKey);
        	currentKey = nativeKey;

        	keyAgreement.init(currentKey);
        } catch (com.rsa.crypto.InvalidKeyException e) {
        	/* 
        	 * Clear sensitive data from the key if initialization fails.
        	 */
        	currentKey.clearSensitiveData();
        	throw new InvalidKeyException(e.getMessage());
        }
    }
    
    /**
     * This function should return the algorithm name that the subclass is
     * associated with.
     */
    abstract String getAlgorithmName();
    
    /**
     * Performs the next phase of the key agreement.  If the current phase
     * is the last of the agreement and everything is successful, return the
     * generated shared secret as a Key object.
     */
    @Override
    public java.security.Key engineDoPhase(final java.security.Key key,
                                        final boolean lastPhase)
    throws InvalidKeyException, IllegalStateException {
    	
    	if (!(key instanceof PublicKey)) {
			throw new InvalidKeyException("The given key was not " +
			 "an instance of PublicKey.");
    	}
    	PublicKey jceKey = (PublicKey) key;
    	com.rsa.crypto.PublicKey nativePublicKey;
		try {
			nativePublicKey = toNativePublicKey(jceKey);

        	/* If no domain params were taken from the initialized key,
        	 * use those of the given key.
        	 */
            if (domainParams == null) {
            	domainParams = extractDomainParams(nativePublicKey);
            }

			if (!domainParamsMatch(domainParams,
					extractDomainParams(nativePublicKey))) {
				nativePublicKey.clearSensitiveData();
				throw new InvalidKeyException("Given key does not "
						+ "match initialized key");
			}
			
			com.rsa.crypto.PublicKey nativeResultKey = null;
			try {
				nativeResultKey = 
					(com.rsa.crypto.PublicKey)
					keyAgreement.doPhase(nativePublicKey, lastPhase);
			} finally {
			    /*
			     * Clear the native public key - it is no longer required and
			     * may contain sensitive data.
			     */				
				nativePublicKey.clearSensitiveData();
			}

           if (nativeResultKey == null) {
        	   return null;
           }  
           return KeyWrapper.wrapPublicKey(
        		   getAlgorithmName(), nativeResultKey, cryptoModule);

		} catch (com.rsa.crypto.InvalidKeyException e) {
			throw new InvalidKeyException(e.getMessage());
		}
    }

    /**
     * Convert a JCE style key public key to it's corresponding native JCMP
     * object.
     */

    com.rsa.crypto.PublicKey toNativePublicKey(
                        final PublicKey key)
    throws InvalidKeyException {
        return KeyConverter.toNativePublicKey(key, getAlgorithmName(), cryptoModule);
    }

    /**
     * Convert a JCE style key private key to it's corresponding native JCMP
     * object.
     */
    com.rsa.crypto.PrivateKey toNativePrivateKey(
    		final PrivateKey key)
    throws InvalidKeyException {
        return KeyConverter.toNativePrivateKey(key, getAlgorithmName(), cryptoModule);
    }


    abstract void applyKeyParams(final AlgorithmParameterSpec spec,
            final com.rsa.crypto.PrivateKey privateKey)
    throws InvalidAlgorithmParameterException, InvalidKeyException;

    /**
     * Completes the key agreement, returning the final shared secret.
     */
    @Override
    public byte[] engineGenerateSecret() throws IllegalStateException {
        return keyAgreement.getSecret();
    }

    /**
    * Stores the final shared secret in the provided byte buffer
    */
    @Override
    protected int engineGenerateSecret(final byte[] sharedSecret,
                                final int offset)
    throws IllegalStateException, ShortBufferException {

        final byte[] array = engineGenerateSecret();
        if ((sharedSecret.length - offset) < array.length) {
            throw new ShortBufferException("buffer too small");
        }

        System.arraycopy(array, 0, sharedSecret, offset, array.length);
        ArrayWiper.INSTANCE.wipe(array);

        return array.length;
    }

    /**
     * Completes the key agreement, returning the final shared secret
     */
    @Override
    protected SecretKey engineGenerateSecret(
            final String algorithm)
    throws IllegalStateException, NoSuchAlgorithmException, InvalidKeyException {
        if (algorithm == null) {
            throw new NoSuchAlgorithmException("null algorithm");
        }

        final byte[] secret = engineGenerateSecret();
        KeySpec spec = null;

        AbstractSecretKeyFactory keyGenerator = null;
        if (algorithm.equalsIgnoreCase("AES")) {
            int aesKeyLength;
            if (secret.length >= 32) {
                aesKeyLength = 32;
            } else if (secret.length >= 24) {
                aesKeyLength = 24;
            } else if (secret.length >= 16){
                aesKeyLength = 16;
            } else {
                throw new InvalidKeyException(
                        keyBuildErrorPrefix + "AES");
            }
            spec = new SecretKeySpec(secret, 0, aesKeyLength, "AES");
            keyGenerator = new RijndaelKatTest();
        } else if (algorithm.equalsIgnoreCase("DES")) {
            spec = new DESKeySpec(secret);
            keyGenerator = new DesKeySpecFactory();
        } else if (algorithm.equalsIgnoreCase("DESede") ||
                algorithm.equalsIgnoreCase("TripleDES")) {
            int desedeKeyLength;
            if (secret.length >= 24) {
                desedeKeyLength = 24;
            } else if (secret.length >= 16) {
                desedeKeyLength = 16;
            } else if (secret.length >= 8){
                desedeKeyLength = 8;
            } else {
                throw new InvalidKeyException(
                        keyBuildErrorPrefix + "DESede");
            }
            spec = new SecretKeySpec(secret, 0, desedeKeyLength, "DESede");
            keyGenerator = new DesEdeKeyFactory();
        } else if (algorithm.equalsIgnoreCase("RC2")) {
            spec = new SecretKeySpec(secret, "RC2");
            keyGenerator = new kQ(DefaultRandom.getDefault());
        } else if (algorithm.equalsIgnoreCase("RC4")) {
            spec = new SecretKeySpec(secret, "RC4");
            keyGenerator = new DesCbcKatTest();
        } else if (algorithm.equalsIgnoreCase("RC5")) {
            spec = new SecretKeySpec(secret, "RC5");
            keyGenerator = new Rc5KeyFactory(DefaultRandom.getDefault());
        } else if (algorithm.equalsIgnoreCase(tlsPremasterAlgName)) {
            return new SecretKeySpec(secret, tlsPremasterAlgName);
        } else {
            throw new NoSuchAlgorithmException(
                    keyBuildErrorPrefix + algorithm);
        }
        try {
            return keyGenerator.engineGenerateSecret(spec);
        } catch (InvalidKeySpecException ikse) {
            throw new InvalidKeyException(
                    keyBuildErrorPrefix + algorithm);
        }
    }

    /**
     * Destroy and invalidate this key agreement and (if present) all sensitive
     * data it contains such as the key.
     */
    void wipeSensitive() {
        final ArrayWiper wiper = ArrayWiper.INSTANCE;
        wiper.wipe(keyAgreement);
        wiper.wipe(currentKey);
    }

    /**
     * Compares two sets of domain params to see if they're suitably
     * similar for use in a given query or key-agreement operation.
     * @param params the first set of domain params
     * @param other the second set of domain params
     * @return true if the params are equivalent enough for the operation
     *   in question
     */
    protected boolean domainParamsMatch(final DomainParams params,
                                        final DomainParams other){
        /*
         * If the domain params are of the same type (both PQGParams or
         * both ECParams), return the result of the comparison for the
         * particular type. Otherwise, return false.
         */
        if ((params instanceof PQGParams) &&
                (other instanceof PQGParams)) {
            return ParamsComparator.equalPqgParams((PQGParams)params,
                                              (PQGParams)other);
        } else if ((params instanceof ECParams) &&
                   (other instanceof ECParams)) {
            return ParamsComparator.equalEcParams((ECParams)params,
                                              (ECParams)other);

        }

        return false;
    }

    /**
     * Extracts the domain params out of a native key
     * @param key the native key
     * @return the key's domain params
     */
    private DomainParams extractDomainParams(final Key key) {
        if (key instanceof com.rsa.crypto.PrivateKey) {
            if (key instanceof DHPrivateKey) {
                return ((DHPrivateKey)key).getParams();
            } else if (key instanceof ECPrivateKey) {
                return ((ECPrivateKey)key).getParams();
            }
        } else if (key instanceof com.rsa.crypto.PublicKey) {
            if (key instanceof DHPublicKey) {
                return ((DHPublicKey)key).getParams();
            } else if (key instanceof ECPublicKey) {
                return ((ECPublicKey)key).getParams();
            }
        }

        return null;
    }
}
