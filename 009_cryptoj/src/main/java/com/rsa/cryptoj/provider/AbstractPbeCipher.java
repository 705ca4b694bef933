/*
 * Holds the state for raw sign and verify operations: the domain parameters, plus a private key
 * (cipherState) or a public key (key). Each initialize overload first wipes both held keys, then
 * clones its own key. It adopts that key's parameters, or falls back to parameters stored earlier
 * through setParams, and then calls the subclass's configure. writeSignature signs with the
 * private state and the stored random, and verifySignature checks against the public key, both
 * through the engine from getEngine. Signing or verifying before any parameters exist throws
 * SecurityParamException, and reset returns every field to its unset value.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * This class contains the methods for the raw signature and
 * verification operations on asymmetric keys.
 **/
public abstract class AbstractPbeCipher implements Copyable, Serializable
{
    //the domain parameters that were set
    ECParamSet       params;
    //Public key that was set
    PublicKeyParams            key;
    //Private key that was set
    CipherMarker        cipherState;
    
    FipsContext provider;

    /**
     * Starts as the Java curve factory; setSpec replaces it only with a non-null argument, so
     * passing null keeps the current one.
     */
    protected KeyFactoryBase keyParams = KeyFactoryBase.forCurve(ImplementationType.JAVA);
    protected ValueBuffer random;
    
    /**
     * -1 marks that no key type is set; reset restores -1 and zeroes keySize and ivSize.
     */
    protected int keyType = -1;
    protected int keySize;
    protected int ivSize;

    public void setProvider(FipsContext provider)
    {
        this.provider = provider;
    }
    public void setSpec(KeyFactoryBase kfb)
    {
        if (kfb != null) 
        {
            keyParams = kfb;
        }
    }
    
    public int getKeyType()
    {
        return keyType;
    }
    
    public int getKeySize()
    {
        return keySize;
    }

    public int getIvSize()
    {
        return ivSize;
    }
      
    public boolean hasRandom() 
    { 
	return random != null; 
    }
  

    /*
     * Encode the key
     */
    public abstract byte[] processKey(CipherEngine7 dig,
                    					 BlockTransform3 paddingScheme,
                    					 String keyAlgName, boolean forAgreement)
    throws KeyFormatException;
    
        
    /*
     * Set the domain parameters.
     */
    public abstract void setParams(ECParamSet params)
    throws SecurityParamException;


    
    /*
     * Initialize this Cipher with an encoded key
     */
    
    public abstract void initKey(byte[] input, int offset)
    throws KeyFormatException, SecurityParamException;    
    

    /**
     * Set up this Cipher for the given operation
     */
    
    public void initialize(
                           CipherMarker cp,
                           CipherEngine7       dig,
                           BlockTransform3    paddingScheme,
                           ValueBuffer rand,
                           AlgorithmState[] algID)
    throws SecurityParamException, ProviderException2
    {
        // A null rand keeps any random set by an earlier call, so a later initialize may omit it.
        if (rand != null) 
        {
            random = rand;
        }
        
        // Both held keys are reset and dropped first, so a private-key initialize leaves no stale
        // public key behind, and the reverse.
        resetKey();
        
        // The field holds the clone, so a later resetKey resets the clone rather than cp itself.
        cipherState = (CipherMarker) cp.clone();
        
        ECParamSet privParams = cipherState.getParams();
            
        // setupParams clones the parameters before the next line wipes privParams, so the stored
        // copy survives the wipe.
        setupParams(privParams, dig, paddingScheme);
        ArrayWiper.wipe(privParams);
    }


    public void initialize(
                           PublicKeyParams            key,
                           CipherEngine7       dig,
                           BlockTransform3    paddingScheme,
                           ValueBuffer rand,
                           AlgorithmState[] algID)
    throws SecurityParamException, ProviderException2
    {
        /* setup the key info */
        resetKey();
        
        this.key = (PublicKeyParams) key.clone();

        ECParamSet pubParams = this.key.getParams();

        setupParams(pubParams, dig, paddingScheme);
        ArrayWiper.wipe(pubParams);
    }


    /*
     * Do most of the work for both kinds of key
     */
    private void setupParams(
                             ECParamSet params,
                             CipherEngine7 dig,
                             BlockTransform3 paddingScheme)
    throws SecurityParamException, ProviderException2
    {
        if (params != null)
        {
            // Parameters carried by the key win over any set earlier; a key without them falls
            // back to this.params, and with neither the call fails.
            this.params = (ECParamSet)params.clone();
        }
        else if (this.params == null)
        {
            throw
                new SecurityParamException("Parameters Not Set");
	}
        
        // configure runs only once this.params is in place.
        configure(dig, paddingScheme);
    }


    /*
     * Set up the engine, etc, as per current settings
     */
    protected abstract void configure(
                                      CipherEngine7 digest,
                                      BlockTransform3 paddingScheme)
    throws ProviderException2;



    /*
     * Sign some data
     */
    public int writeSignature(
                              byte input[], int iPtr, int iLen, 
                              CipherEngine7 digest,
                              BlockTransform3 paddingScheme,
                              byte output[], int oPtr)
    throws BadPaddingException2, SecurityParamException, ProviderException2, KeyFormatException
    {
        // Fails before the engine is touched if no parameters were ever set.
        checkParams();

        SignatureBase sig =
            (SignatureBase)getEngine().computeSignature(cipherState, random, input, iPtr, iLen);
        
        // The signature object from the engine writes itself into output at oPtr, and its return
        // value is passed straight back.
        return sig.encodeSignature(digestMode(digest), output, oPtr);
    }
    
    protected abstract EcEngine getEngine() throws ProviderException2;

    
    private void checkParams()
    throws SecurityParamException
    {
        if (params == null)
            throw new SecurityParamException("Parameters Not Set");
    }

    

    private int digestMode(CipherEngine7 digest) 
    {
        // A digest named NoDigest passes 1; any other digest passes 2.
        if (digest.getName().equals("NoDigest")) 
            return 1;
        else 
            return 2;        
    }
    

    /**
     * Verify a signature on some data
     */
    public boolean verifySignature(
                                   byte data[], int dPtr,  int dLen, 
                                   CipherEngine7 digest,
                                   BlockTransform3 paddingScheme,
                                   byte signature[], int sPtr,  int sLen)
    throws BadPaddingException2, SecurityParamException, ProviderException2
    {
        checkParams();

        // Verification uses the public key from the PublicKeyParams overload, and decodes the
        // signature with the same digest-dependent number that signing used.
        EcEngine ee =
            getEngine();
        SignatureBase sig =
            (SignatureBase)ee.decodePoint(signature, sPtr, digestMode(digest));

        return
            ee.verifySignature(key, data, dLen, dPtr, sig);
    }
    

    /**
     * Copy this.
     */
    public Object clone()
    {
        AbstractPbeCipher copy;

        try
        {
            // Object.clone copies field references, which is why the next three lines replace
            // params, key and cipherState with IntArrays.cloneOf results.
            copy = (AbstractPbeCipher) super.clone();
        }
        catch (CloneNotSupportedException cse)
        {
            throw new DataException
		("Object.clone() unexpectedly threw CloneNotSupportedException.", cse);
	}
        
	copy.params     = (ECParamSet)     IntArrays.cloneOf(this.params);
	copy.key        = (PublicKeyParams)        IntArrays.cloneOf(this.key);
	copy.cipherState       = (CipherMarker) IntArrays.cloneOf(this.cipherState);
        
	return copy;
    }


    /** 
     * Wipe the pub/priv key data, if any.
     */
    protected void resetKey()
    {
        if (cipherState != null)
        {
            // The reset comes before the null assignment, because once the field is nulled the
            // object can no longer be reached to reset it.
            cipherState.reset();
            cipherState = null;
        }

        if (key != null)
        {
            key.reset();
            key = null;
        }        
    }
    
    private void resetParams()
    {
        if (params != null)
        {
            params.reset();
            params = null;
        }        
    }
        
    /**
     * Wipe everything
     */
    public void reset()
    {
        // Clears parameters too, unlike resetKey alone, which keeps params so a later initialize
        // with a parameterless key can reuse them.
        resetKey();
        resetParams();
        keyType = -1;
        keySize = 0;
        ivSize = 0;
    }
}
