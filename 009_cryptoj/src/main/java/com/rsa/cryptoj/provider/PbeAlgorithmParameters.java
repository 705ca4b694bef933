/*
 * Adds a PbeEngine2 to PbeCipherBase and tracks whether that engine is set up for the current
 * input. initialize and initializeDecrypt store the parameter spec and random, call setup on the
 * engine, mark the state initialized, and then run the base-class step. Feeding data through
 * updateCipher, including the salt from generateSalt, clears the flag. The next engineDoFinal or
 * restart then re-runs the matching initialize with the stored spec and random, instead of the
 * base-class step.
 */
package com.rsa.cryptoj.provider;

class PbeAlgorithmParameters extends PbeCipherBase implements PbeInterface {
    private boolean initialized;
    private PbeEngine2 cipher;
    private BigNumber paramSpec;
    private ValueBuffer random;

    PbeAlgorithmParameters(RsaKeyEngine keyEngine, CipherEngine7 cipherEngine, PbeEngine2 pbeEngine){
        super(keyEngine, cipherEngine);
        cipher = pbeEngine;
    }
    public void updateCipher(byte[] bytes, int off, int len ) {
        this.cipher.update( bytes, off, len );
        // New input invalidates the engine setup, so the next engineDoFinal or restart initializes
        // again before use.
        this.initialized = false;
    }    
    public void generateSalt( ValueBuffer bb ) throws ProviderException2 {
        // A null source fails before any salt array is made.
        if ( bb == null )
            throw new ProviderException2("Salt generation needs a random object.");
        // The salt is eight bytes; it is passed to bb.writeBytes and then fed to the engine like
        // any other input.
        byte[] salt = new byte[8];
        bb.writeBytes( salt );
        this.updateCipher( salt, 0, salt.length );
    }    
    public byte[] getOutput() {
        return this.cipher.getOutput();
    }    
    public void initWithKey( byte[] keyData, int i ) throws
            KeyFormatException, SecurityParamException, CryptoException {
        this.cipher.initKey( null, null, null, keyData, i, 0);
    }
    public byte[] encodeParams() throws KeyFormatException {
        String prf;
        byte[] salt = null;
        int count = 0;
        // With provider mode X and mode Y, algName is X/Y, and the PRF string becomes PBE/X/Y/
        // followed by the engine's PRF name.
        String algName = this.provider.getMode() + "/" + this.mode.getMode();
        salt = cipher.getSalt( algName, this.mode.getMode() );
        // A null salt leaves count at 0, so the encoder gets a zero-length salt range.
        if ( salt != null ) count = salt.length;
        prf =  "PBE/" + algName +"/"+ this.cipher.getPrf();
        try {
            return DerEncoder.encode( prf, 10, salt, 0, count);
        }
        catch ( BerException berexception ) {
            throw new KeyFormatException("Could not DER encode given transformation.("
                                         + berexception.getMessage() + ")");
        }
    }	
    public int[] getKeySizes() {
        return this.cipher.getKeySizes();
    }	
    public Object clone() {
        PbeAlgorithmParameters pbealgorithmparameters = (PbeAlgorithmParameters) super.clone();
        pbealgorithmparameters.cipher = (PbeEngine2) IntArrays.cloneOf( this.cipher );
        pbealgorithmparameters.paramSpec = (BigNumber) IntArrays.cloneOf( this.paramSpec );
        return pbealgorithmparameters;
    }    
    public String getAlgorithmName() {
        return this.cipher.getAlgorithmName();
    }    
    public int getPbeIterations() {
        try {
            return this.getParams().getIterations();
        }
        catch( Exception exception ) {
            // Any failure in reading the count, including a null parameter object, yields -1.
            return -1;
        }
    }    
    private void initInternal( BigNumber bignumber, ValueBuffer bb )
            throws ProviderException2, CryptoException3 {
        paramSpec = bignumber;
        random = bb;
        this.cipher.setup( this.getParams(), null, 1, bignumber );
        this.initialized = true;
    }    
    public void initialize( BigNumber bignumber, ValueBuffer bb ) throws
            ProviderException2, CryptoException3 {
        // Runs before super.initialize, so initialized is already true even if the base step then
        // throws.
        this.initInternal( bignumber, bb );
        super.initialize( bignumber, bb );
    }
    public void engineDoFinal()	throws ProviderException2, CryptoException3 {
        // While set, the call finishes through the base class. Once updateCipher has cleared it,
        // the call only re-runs initialize with the stored spec and random.
        if ( this.initialized ){
            super.engineDoFinal();
        }
        else{
            this.initialize( this.paramSpec, this.random );
        }
    }
    public void initializeDecrypt( BigNumber bignumber, ValueBuffer bb ) throws
            ProviderException2, CryptoException3 {
        this.initInternal( bignumber, bb );
        super.initializeDecrypt( bignumber, bb );
    }    
    public void restart() throws ProviderException2, CryptoException3 {
        // Same pattern for decryption: restart goes through the base class only while initialized,
        // and otherwise runs initializeDecrypt with the stored spec and random.
        if ( this.initialized ){
            super.restart();
        }
        else{
            this.initializeDecrypt( this.paramSpec, this.random );
        }
    }
    public void reset() {
        super.reset();
        ArrayWiper.wipe( this.cipher );
        ArrayWiper.wipe( this.paramSpec );
    }    
    public boolean requiresSalt() {
        return true;
    }
}
