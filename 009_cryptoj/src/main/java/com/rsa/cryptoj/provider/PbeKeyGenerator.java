package com.rsa.cryptoj.provider;

/**
 * This class holds and generates a PBKDF2 key.
 */
public final class PbeKeyGenerator extends AbstractSecretKey {
    /**
     * Getters and setters pass both engines through IntArrays.cloneOf instead of handing out the
     * fields themselves.
     */
    private CipherEngine7 cipher;
    private PbeEngine2 prfParams;
    
    /**
     * Get the key type.
     */
    public AlgorithmBase getKeyType() {
        return CipherAlgorithm.PBKDF2;
    }

    /**
     *  Get a copy of the CipherEngine7.
     */
    public CipherEngine7 getRepresentation() {
        return (CipherEngine7)IntArrays.cloneOf(cipher);
    }


    /**
     *  Set the CipherEngine7 to a deep copy.
     *  @param cipher     The CipherEngine7 to use.
     */
    public void setRepresentation(CipherEngine7 cipher) {
        this.cipher = (CipherEngine7)IntArrays.cloneOf(cipher);
    }
    
    /**
     *  Get a copy of the PbeEngine2.
     */
    public PbeEngine2 getSink() {
        return (PbeEngine2)IntArrays.cloneOf(prfParams);
    }


    /**
     *  Set the PbeEngine2 to a deep copy.
     *  @param prfParams     The PbeEngine2 to use.
     */
    public void setSink(PbeEngine2 prfParams) {
        this.prfParams = (PbeEngine2)IntArrays.cloneOf(prfParams);
    }

   /** 
     * Returns the given length, or, when -1 is given, the key length
     * (160 if the key length is not set).
     * @param n      The requested length or -1.
     */
    public int getWordAt(int n) {
        // -1 stands for the key length. With keyLength unset (negative) it gives 160; with 256 set
        // it gives 256. Any other n is returned unchanged.
        if (n == -1) {
            return keyLength < 0 ? 160 : keyLength;
        } else { 
            return n;
        }
    }
    
    public int getMaxLength() {
        return 4096;
    }


    public int getMinLength() {
        return 8;
    }

    /**
     * Runs the PBKDF2 derivation into this key. Checks run in this order: key length, PBE engine
     * and digest, password, salt. The first one missing is reported.
     */
    public void reverseWords() throws SecurityParamException {
        if (keyLength < 0) {
            throw new SecurityParamException(
                "Cannot generate, object not initialized.  Key Length not set.");
        }
        
        if (prfParams == null || cipher == null) {
            throw new SecurityParamException(
                "Cannot generate, object not initialized.  PBE Standard and digest are not set.");
        }
        if (password == null || password.length == 0) {
            throw new SecurityParamException(
                "Cannot generate, object not initialized.  Password not set.");
        }
        if (salt == null || salt.length == 0) {
            throw new SecurityParamException(
                "Cannot generate, object not initialized.  Salt not set.");
        }
        // The salt is pushed into the engine again so it matches this key's salt.
        prfParams.setSalt(salt, 0, salt.length);
        try {
            prfParams.derive(cipher, null, 0, this);
        } catch (CryptoRuntimeException cre) {
            // Runtime failures become a checked SecurityParamException, and the cause is kept.
            throw new SecurityParamException(cre);
        }
    }

    public int getBitLength() {
        // Index 0 of the engine parameters, where PBKDF2KeyFactory2 stores the iteration count.
        // Throws NullPointerException if no engine is set.
        return prfParams.getParameters()[0];
    }
    
    /**
     * Create deep copy.
     */
    public Object clone() {
        PbeKeyGenerator clonedGen;

        clonedGen = (PbeKeyGenerator)super.clone();

        clonedGen.cipher = (CipherEngine7)IntArrays.cloneOf(cipher);
        clonedGen.prfParams = (PbeEngine2)IntArrays.cloneOf(prfParams);
        return clonedGen;
    }
    
    /**
     * Clears the key from memory and releases the cipher and PBE engine.
     */
    public void clearKey() {
        // The base key is cleared before the engines are disposed.
        super.clearKey();
        ArrayWiper.wipe(cipher);
        ArrayWiper.wipe(prfParams);
    }
}
