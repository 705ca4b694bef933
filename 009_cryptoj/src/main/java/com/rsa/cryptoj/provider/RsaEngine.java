/*
 * Holds one RSA key at a time as an array of BigNum parts and runs modular exponentiations on
 * fixed-size blocks. The init methods look the key up through KeyLookup, wipe any earlier key with
 * clearKeys, convert each byte entry to a BigNum and set blockSize from the first entry.
 * Public-key work (encryption and signature checks) goes through rawEncrypt. Private-key work
 * (decryption and processBlock signing) goes through rawDecrypt, which may wrap the CRT
 * exponentiation in the state kept in blinding. reset wipes the key and blinding state and
 * restores the default mode.
 */
package com.rsa.cryptoj.provider;

/**
 *  Raw RSA operations on the parts of RSA public and private keys, with
 *  optional blinding of private-key operations.
 */
public class RsaEngine extends ContextHolder implements CipherEngineApi {
    /**
     * Source of every BigNum this engine creates. acceptKeyType can replace it, and getType
     * reports its getCurve() value.
     */
    protected KeyFactoryBase provider = KeyFactoryBase.getInstance( ImplementationType.JAVA );
    protected ValueBuffer random;
    /**
     * Length in bytes of the first key entry, which sizes every input and output block; -1 means
     * no key is loaded.
     */
    protected int blockSize = -1;
    /**
     * Set by checkDigest to the scheme's output size when the digest is named NoDigest, and to -1
     * otherwise; reset puts it back to 0.
     */
    protected int digestSize;
    /*
     *  0: no blinding, 1: new blinding factor for each private-key operation,
     *  2: blinding factor kept and updated between operations.
     */
    protected int paddingMode = 2;
    /**
     * Set by extractKeyParts to the first RsaKeyType whose entry was found. rawDecrypt uses it to
     * choose between a single modPow and the CRT path.
     */
    protected RsaKeyType keyFormat;
    /**
     * Number of primes for the CRT path: 2 for a public or two-prime key, or the count byte of a
     * multi-prime key. It is 0 after clearKeys.
     */
    protected int keyCount;
    /**
     * keyParts[0] always holds the first key entry. After a public or RSA_PRIVATE load,
     * keyParts[1] is the exponent that modPow uses. After a CRT load, slots 1 upward hold the
     * entries from arrayIndex on, in order.
     */
    protected BigNum[] keyParts;
    /**
     * Blinding state built from a modulus and exponent. loadCrtParts keeps it across key loads
     * while it still matches, and reset wipes it.
     */
    protected EcPointState blinding;

    /**
     * Accepts only a null or empty array; any parameter at all is rejected with
     * SecurityParamException.
     */
    public void process( int[] parameters ) throws SecurityParamException {
        if( parameters == null || parameters.length == 0 )
            return;

        throw new SecurityParamException(
            "Incorrect number of parameters: expected none." );
    }

    public int[] getSizes() {
        return new int[0];
    }

    public AlgorithmBase getSpec() {
        return Algorithms.RSA;
    }

    public String getName() {
        return getSpec().getName();
    }

    public PadScheme getCategory() {
        return PadScheme.PKCS1_BLOCK02;
    }

    public PadScheme2 getPadScheme() {
        return PadScheme2.PKCS1_BLOCK01_PAD;
    }

    public long getCapabilities() {
        return 1L;
    }

    /**
     * Raw RSA takes no IV, so both arguments are ignored.
     */
    public void setIv( byte[] csSeedMaterial, int iOffset ) {
    }

    public byte[] getEncoded( CipherBlockOps key )
    throws KeyFormatException {
        return KeyCodec.encode(this, key);
    }

    public byte[] wrapKey( CipherEngine7 digest,
    BlockTransform3 system, String s, boolean strict )
    throws KeyFormatException {
        return KeyCodec.encode( this, digest, system, s );
    }

    /**
     * This getter and the next four all return blockSize, so each reports -1 before a key is
     * loaded and, for example, 256 after loading a 256-byte first entry.
     */
    public int getKeyBytes() {
        return blockSize;
    }

    public int getCipherLength() {
        return blockSize;
    }

    public int getMaxInput() {
        return blockSize;
    }

    public int getMinOutput() {
        return blockSize;
    }

    public int getOutputSize() {
        return blockSize;
    }

    public boolean isPadded() {
        return false;
    }

    /**
     * Returns digestSize as set by checkDigest, not a key length.
     */
    public int getKeySize() {
        return digestSize;
    }

    public int getKeyLength( CipherBlockOps key ) {
        return key.blockSize(blockSize);
    }

    public int getBlockSize() {
        return blockSize;
    }

    public boolean supportsKey( CipherEngine7 digest ) {
        return true;
    }

    public boolean supportsParams( BlockTransform3 system ) {
        return true;
    }

    /**
     * A null factory leaves the current one in place.
     */
    public void acceptKeyType( KeyFactoryBase factoryFactory ) {
        if ( factoryFactory != null )
            provider = factoryFactory;
    }

    /**
     * Reads blockSize bytes at offset into a temporary BigNum and reports whether that value is
     * below keyParts[0]. The temporary is wiped in finally even if reading throws.
     */
    public boolean verifyBlock( byte[] data, int offset ) {
        boolean retval = false;
        BigNum in = null;

        try {
            in = provider.createPoint();
            in.setBytes( data, offset, blockSize );
            retval = (in.compareTo(keyParts[0]) < 0);
        }
        finally {
            ArrayWiper.wipe( in );
        }

        return retval;
    }

    /**
     * True when the offset and length are non-negative and the range fits the array; for a 10-byte
     * array, offset 4 allows lengths 0 to 6 and rejects 7.
     */
    public boolean isValidInput( byte[] abData, int iOffset, int iLength ) {
        return (iOffset >= 0) &&
            (iLength >= 0) &&
            (iLength <= abData.length - iOffset) &&
            (abData.length - iOffset >= 0);
    }

    public boolean isReady() {
        return false;
    }

    public boolean wrapsDirectly( boolean direction ) {
        return false;
    }

    /**
     * Values outside 0 to 2 are dropped without error, leaving the current mode.
     */
    public void setPaddingMode( int mode ) {
        if ( (mode < 0) ||
        (mode > 2) ) {
            return;
        }

        paddingMode = mode;
    }

    /**
     * Reports 0 while no key is loaded or while only two parts are held, as after a public or
     * RSA_PRIVATE load, because blinding is applied only on the CRT path of rawDecrypt.
     */
    public int getPaddingMode() {
        if ( (keyParts == null) || (keyParts.length <= 2) )
            return 0;

        return paddingMode;
    }

    public byte[] wrapKey( BigNumber asymKey, boolean strict,
    CipherBlockOps blockOps ) throws ProviderException2 {
        throw new ProviderException2( "Cannot wrap key." );
    }

    public BigNumber unwrapKey( byte[] wrapped, int wrappedOffset,
    int wrappedLength, boolean strict, CipherBlockOps blockOps, ImplementationType provider )
    throws ProviderException2 {
        throw new ProviderException2( "Cannot unwrap key." );
    }

    public void initEncrypt( PublicKeyParams publicKey, CipherBlockOps key, ValueBuffer tRandom,
    AlgorithmState[] tableParams ) throws CryptoException3 {
        setupPublicKey( publicKey, null, key, tRandom, tableParams, false );
    }

    public void initVerify( PublicKeyParams publicKey, CipherBlockOps key, ValueBuffer tRandom,
    AlgorithmState[] tableParams ) throws CryptoException3 {
        setupPublicKey( publicKey, null, key, tRandom, tableParams, false );
    }

    protected void setupPublicKey( PublicKeyParams publicKey,
            CipherEngine7 digest, KeyedEngine gen, ValueBuffer tRandom,
            AlgorithmState[] tableParams, boolean forSignature )
            throws CryptoException3 {
        // A non-null tRandom replaces the stored random; a null one keeps the previous value.
        if (tRandom != null) {
            random = tRandom;
        }

        // The public entry must hold at least two byte arrays, which become keyParts[0] and
        // keyParts[1].
        byte[][] keyVector = KeyLookup.findEntry(publicKey, RsaKeyType.RSA_PUBLIC.getName());
        if ((keyVector == null) || (keyVector.length < 2)) {
            throw new CryptoException3("Key not set to RSA public.");
        }
        // clearKeys must run first because it nulls keyParts and sets blockSize to -1; running it
        // after loading would erase the new key.
        clearKeys();
        loadPublicParts(keyVector);
        blockSize = keyVector[0].length;
    }

    /**
     * Keeps exactly two parts and sets keyCount to 2. It is used both for public keys and for the
     * RSA_PRIVATE format.
     */
    private void loadPublicParts(byte[][] keyVector) {
        keyParts = new BigNum[2];
        keyParts[0] = toBigNumber(keyVector[0]);
        keyParts[1] = toBigNumber(keyVector[1]);
        keyCount = 2;
    }

    public void initSign( CipherMarker privateKey, CipherBlockOps key, ValueBuffer tRandom,
    AlgorithmState[] tableParams ) throws CryptoException3 {
        setupPrivateKey( privateKey, null, key, tRandom, tableParams, false );
    }

    public void initDecrypt( CipherMarker privateKey, CipherBlockOps key, ValueBuffer tRandom,
    AlgorithmState[] tableParams ) throws CryptoException3 {
        setupPrivateKey( privateKey, null, key, tRandom, tableParams, false );
    }

    /**
     * Finds the private key in whichever RsaKeyType format is present, then loads either two plain
     * parts or the CRT parts. A BadPaddingException2 raised while converting becomes a
     * CryptoException3.
     */
    protected void setupPrivateKey( CipherMarker privateKey, CipherEngine7 digest,
    KeyedEngine gen, ValueBuffer tRandom,
    AlgorithmState[] tableParams, boolean forSignature )
    throws CryptoException3 {
        byte[][] keyVector = (byte[][])null;
        int arrayIndex;

        if ( tRandom != null )
            random = tRandom;

        try {
            keyVector = extractKeyParts( privateKey );
            if ( (keyVector == null) || (keyVector.length == 0) )
                throw new CryptoException3( "Key not set to RSA private." );

            clearKeys();
            blockSize = keyVector[0].length;

            // This format is stored like a public key, and rawDecrypt then does a single modPow
            // with keyParts[1] and keyParts[0].
            if ( keyFormat == RsaKeyType.RSA_PRIVATE ) {
                loadPublicParts( keyVector );
                return;
            }

            if ( keyFormat == RsaKeyType.RSA_MULTI_PRIME_CRT ) {
                // The first byte of the fourth entry is read unsigned as the prime count, so it
                // ranges from 0 to 255, and the CRT entries start at index 4. Other formats have
                // two primes starting at index 3.
                keyCount = keyVector[3][0] & 0xFF;
                arrayIndex = 4;
            }
            else {
                keyCount = 2;
                arrayIndex = 3;
            }

            loadCrtParts(keyVector, arrayIndex);
        }
        catch ( BadPaddingException2 bpe ) {
            throw new CryptoException3( "Improper RSA key." );
        }
        finally {
            // Runs on success and on every failure, so the looked-up byte arrays are wiped once
            // they have been converted or rejected.
            ArrayWiper.wipe( keyVector );
        }
    }

    /**
     * Allocates three slots per prime, fills slot 0 from keyVector[0], then fills slots 1 upward
     * from keyVector[arrayIndex] onward. With keyCount 2 and arrayIndex 3, slots 1 to 5 take
     * keyVector[3] to keyVector[7]. The vector may therefore hold at most 3 * keyCount - 1 entries
     * from arrayIndex on.
     */
    private void loadCrtParts(byte[][] keyVector, int arrayIndex)
            throws BadPaddingException2 {
        keyParts = new BigNum[3 * keyCount];
        keyParts[0] = toBigNumber(keyVector[0]);
        int keyPartIndex = 1;
        while (arrayIndex < keyVector.length) {
            keyParts[keyPartIndex++] = toBigNumber(keyVector[arrayIndex++]);
        }
        BigNum modulus = toBigNumber(keyVector[1]);
        BigNum publicExp = toBigNumber(keyVector[0]);
        // A matching existing blinding state is kept, so mode 2 can go on reusing it across
        // reloads of the same key. Otherwise a new one is built from keyVector[1] and
        // keyVector[0].
        if ((blinding == null) || (!blinding.matches(modulus, publicExp))) {
            blinding = new EcPointState(modulus, publicExp);
        }
    }

    /**
     * Tries the RsaKeyType values in declaration order and stops at the first non-empty entry,
     * recording it in keyFormat. If none matches, keyFormat is left unchanged and the last null or
     * empty result is returned, which the caller rejects.
     */
    private byte[][] extractKeyParts(CipherMarker privateKey) {
        byte[][] keyVector = (byte[][])null;
        int arrayIndex;
        RsaKeyType[] formatList = RsaKeyType.values();

        for ( arrayIndex = 0; arrayIndex < formatList.length; arrayIndex++ ) {
            keyVector = KeyLookup.findEntry( privateKey,
                formatList[arrayIndex].getName() );
            if ( (keyVector != null) && (keyVector.length != 0) ) {
                keyFormat = formatList[arrayIndex];
                break;
            }
        }

        return keyVector;
    }

    /**
     * Converts a whole byte array into a fresh BigNum from provider.
     */
    private BigNum toBigNumber( byte[] part ) {
        BigNum number = provider.createPoint();
        number.setBytes( part, 0, part.length );

        return number;
    }

    public int encryptBlock( byte[] input, int inputOffset, byte[] output, int outputOffset ) {
        return rawEncrypt( input, inputOffset, output, outputOffset );
    }

    /**
     * Reads blockSize bytes from input, raises them to keyParts[1] modulo keyParts[0] and writes
     * blockSize bytes to output. It returns blockSize, or 0 when BadPaddingException2 is thrown,
     * and wipes both temporaries either way.
     */
    protected int rawEncrypt( byte[] input, int inputOffset, byte[] output, int outputOffset ) {
        int retval = 0;
        BigNum message = provider.createPoint();
        BigNum buffer = provider.createPoint();

        try {
            message.setBytes( input, inputOffset, blockSize );
            message.modPow( keyParts[1], keyParts[0], buffer );
            buffer.writeBytes( output, outputOffset, blockSize );
            retval = blockSize;
        }
        catch ( BadPaddingException2 badPad ) {
            /*
             *  On failure 0 is returned.
             */
        }
        finally {
            ArrayWiper.wipe( message );
            ArrayWiper.wipe( buffer );
        }

        return retval;
    }

    public int decryptBlock( byte[] input, int inputOffset, byte[] output, int outputOffset ) {
        return rawDecrypt( input, inputOffset, output, outputOffset );
    }

    /**
     * Private-key exponentiation on one block. It always returns blockSize, and it writes the
     * output only if no exception escapes first.
     */
    private int rawDecrypt( byte[] input, int inputOffset, byte[] output, int outputOffset ) {
        BigNum out = provider.createPoint();
        BigNum in = provider.createPoint();

        try {
            in.setBytes( input, inputOffset, blockSize );
            // RSA_PRIVATE keys hold only two parts, so a single modPow is used and blinding never
            // applies.
            if ( keyFormat == RsaKeyType.RSA_PRIVATE ) {
                in.modPow( keyParts[1], keyParts[0], out );
            }
            else {
                // Mode 0 runs the CRT exponentiation over keyCount primes directly on the input.
                if ( !usesBlinding() )
                    in.powProduct( keyCount, keyParts, out );
                else {
                    // applyBlinding is seeded with the raw input bytes. When it fails, the mode
                    // drops to 0 for this call and every later one until setPaddingMode or reset
                    // changes it.
                    if ( !applyBlinding( input, inputOffset, out ) ) {
                        /*
                         *  No blinding factor could be set up, so blinding
                         *  is switched off.
                         */
                        paddingMode = 0;
                        in.powProduct( keyCount, keyParts, out );
                    }
                    else {
                        BigNum inv = blinding.getTempX();
                        BigNum v = blinding.getTempY();

                        // Multiplies the input by tempX modulo keyParts[0], runs the CRT
                        // exponentiation on that product, then multiplies the result by tempY. in
                        // and out swap roles at each step, so no extra temporary is needed.
                        in.modMultiply( inv, keyParts[0], out );
                        out.powProduct( keyCount, keyParts, in );
                        in.modMultiply( v, keyParts[0], out );
                    }
                }
            }

            out.writeBytes( output, outputOffset, blockSize );
        }
        finally {
            ArrayWiper.wipe( out );
            ArrayWiper.wipe( in );

            // Mode 1 discards the temporaries after every call, so the next call derives new ones;
            // mode 2 keeps them for applyBlinding to update.
            if ( (paddingMode != 2) &&
            (blinding != null) ) {
                blinding.clearTemps();
            }
        }

        return blockSize;
    }

    private boolean usesBlinding() {
        return ((paddingMode == 1) ||
            (paddingMode == 2));
    }

    /**
     * In mode 2 with stored temporaries, it updates and reuses them. Otherwise it derives fresh
     * tempX and tempY with checkBlindingFactor, which also fills mult, and stores them in the
     * blinding state. It returns false when blinding is off or no factor was found.
     */
    private boolean applyBlinding( byte[] digest, int digOffset, BigNum mult )
    throws BadPaddingException2 {
        if ( !usesBlinding() )
            return false;

        if ( (paddingMode == 2) &&
        (blinding != null) ) {
            if ( blinding.hasTemps() ) {
                blinding.updateTemps();
                return true;
            }
            /*
             *  Otherwise, ensure its validity, and if valid, set the temps.
             */
        }

        BigNum tempX = provider.createPoint();
        BigNum tempY = provider.createPoint();

        // The first three key parts and the blinding state's x coordinate are passed in, with
        // blockSize bytes of the input as extra seed material.
        if ( checkBlindingFactor( keyParts[0], keyParts[1], keyParts[2],
            blinding.getXCoord(), digest, digOffset, blockSize, tempX, tempY,
            mult, context ) ) {
            blinding.setTempX( tempX );
            blinding.setTempY( tempY );
            return true;
        }

        return false;
    }

    /*
     *  Derives a blinding factor from the key parts and the input; returns
     *  false if no usable one is found within five attempts.
     */
    static boolean checkBlindingFactor( BigNum modulus,
    BigNum privateKey, BigNum publicKey, BigNum attemptDivisor, byte[] digest,
    int digOffset, int digLength, BigNum tempX, BigNum tempY, BigNum mult,
    FipsContext context ) {
        byte[] privateBuffer = null;
        byte[] publicBuffer = null;
        byte[] bytes = null;
        CipherEngine7 sha = null;
        ValueBuffer random = null;
        boolean valid = false;
        int iLength;

        try {
            // Byte length of the modulus rounded up, so 2047 or 2048 bits both give 256. A modulus
            // with no bits gives 0 and no factor.
            iLength = (modulus.getBitLength() + 7) / 8;
            if ( iLength <= 0 )
                return false;

            privateBuffer = privateKey.getBytes();
            publicBuffer = publicKey.getBytes();

            // A SHA1 engine absorbs the public part's bytes and, when given, the input bytes.
            // bytes is sized by the engine's getBlockSize() to receive the result.
            sha = EngineFactory3.resolveFactory(
                CurveId.SHA1, ImplementationType.JAVA ).createWithContext( context );

            bytes = new byte[sha.getBlockSize()];
            sha.reset7();
            sha.update( publicBuffer, 0, publicBuffer.length );
            if ( digest != null )
                sha.update( digest, digOffset, digLength );
            sha.doFinal( bytes, 0 );

            // The second pass hashes the private part's bytes together with the first 16 bytes of
            // the first result, overwriting bytes with the final seed.
            sha.reset7();
            sha.update( privateBuffer, 0, privateBuffer.length );
            sha.update( bytes, 0, 16 );
            sha.doFinal( bytes, 0 );

            random = EngineFactory.getInstance(
                RandomAlgorithm.FIPS186_GENERAL_RANDOM,
                ImplementationType.JAVA ).create( context );

            // The seed goes into a FIPS186 general random engine, which drives up to five
            // candidate factors generated against the modulus. Each candidate is checked with
            // verifyWith, which also receives tempY.
            random.setBytes(bytes);
            for ( int i = 0; i < 5; i++ ) {
                bytes[0] = 0;
                mult.generateFrom(random, modulus);
                valid = mult.verifyWith(modulus, tempY);
                if (valid) {
                    break;
                }
            }

            if ( !valid )
                return false;

            // Only once a candidate passes is tempX computed, as the factor raised to
            // attemptDivisor modulo the modulus.
            mult.modPow( attemptDivisor, modulus, tempX );
            valid = true;
        }
        finally {
            // The digest engine, random engine, seed and both key-byte copies are wiped on every
            // exit, including the early returns inside the try.
            ArrayWiper.wipe( sha );
            ArrayWiper.wipe( random );
            ArrayWiper.wipe( bytes );
            ArrayWiper.wipe( privateBuffer );
            ArrayWiper.wipe( publicBuffer );
        }

        return valid;
    }

    /**
     * Accepts only null; any parameter set is rejected.
     */
    public void setPadding( ECParamSet parameters )
    throws SecurityParamException {
        if ( parameters == null )
            return;

        throw new SecurityParamException(
            "RSA signatures expect no system parameters." );
    }

    /**
     * Signature-side overload: it loads the private key, then checks the digest against the scheme
     * with checkDigest.
     */
    public void initDecrypt( CipherMarker privateKey, CipherEngine7 digest,
    BlockTransform3 system, ValueBuffer random, AlgorithmState[] tableParams )
    throws CryptoException3 {
        setupPrivateKey( privateKey, digest, system, random, tableParams,
            true );
        checkDigest( digest, system );
    }

    /**
     * With the NoDigest name, digestSize comes from the scheme's output size for blockSize.
     * Otherwise digestSize becomes -1, and a checkKeySize result of -1 means the digest's tag
     * length does not fit the key.
     */
    private void checkDigest( CipherEngine7 digest, BlockTransform3 system )
    throws CryptoException3 {
        if ( digest.getName().equals( "NoDigest" ) ) {
            digestSize = system.getOutputSize( blockSize );
            return;
        }

        digestSize = -1;

        if ( system.checkKeySize( digest.getTagLength(),
        blockSize) == -1 ) {
            throw new CryptoException3( "Key too small for RSA signatures." );
        }
    }

    public void finishDecrypt() throws ProviderException2 {
    }

    public void initEncrypt( PublicKeyParams publicKey, CipherEngine7 digest,
    BlockTransform3 estimate, ValueBuffer tRandom, AlgorithmState[] tableParams )
    throws CryptoException3 {
        setupPublicKey( publicKey, digest, estimate, tRandom, tableParams, true );
        checkDigest( digest, estimate );
    }

    public void finishEncrypt()
    throws ProviderException2 {
    }

    public void signUpdate( byte[] data, int offset, int length )
    throws ProviderException2, BadPaddingException2 {
        // Signing is single-shot through processBlock, so this always throws.
        throw new ProviderException2( "Improper call to signUpdate." );
    }

    /**
     * Signs by running rawDecrypt on blockSize bytes at digestOffset, so the caller must pass an
     * already encoded block of full length; it returns blockSize.
     */
    public int processBlock( byte[] digest, int digestOffset, int digestLength,
    CipherEngine7 method, BlockTransform3 estimate, byte[] output, int outputOffset )
    {
        return rawDecrypt( digest, digestOffset, output, outputOffset );
    }

    public void verifyUpdate( byte[] data, int offset, int length )
    throws ProviderException2, BadPaddingException2 {
        // Verifying is single-shot through verifyBlock, so this always throws.
        throw new ProviderException2( "Improper call to verifyUpdate." );
    }

    /**
     * Recovers the encoded block from the signature with the public-key operation, then compares
     * the digest encoding found in it with the one the scheme derives from digest.
     */
    public boolean verifyBlock( byte[] digest, int digestOffset, int digestLength,
    CipherEngine7 method, BlockTransform3 estimate, byte[] sig, int sigOffset, int sigLength )
    {
        int iEst, iDigest;
        byte[] scratchPad;
        boolean retval;

        /*
         *  If the signature is not as long as the block, it must be messed up.
         */
        if ( sigLength != blockSize )
            return false;

        scratchPad = new byte[blockSize];
        // The signature is turned back into a block with rawEncrypt, written into a fresh buffer
        // of blockSize bytes.
        rawEncrypt( sig, sigOffset, scratchPad, 0 );

        try {
            // encodeDigest yields iEst and processBlock yields iDigest. Any InvalidDataException
            // from the scheme counts as a failed check rather than an error.
            iEst = estimate.encodeDigest( scratchPad, 0, blockSize, method );
            iDigest = estimate.processBlock( scratchPad, blockSize, digest,
                digestLength, method );
        }
        catch ( InvalidDataException invDat ) {
            return false;
        }

        // The first iEst bytes of the recovered block must equal iDigest bytes of digest starting
        // at digestOffset.
        retval = ByteUtil.rangeEquals( scratchPad, 0, iEst, digest,
                    digestOffset, iDigest);
        return retval;
    }

    public Object clone() {
        RsaEngine copy;

        try {
            copy = (RsaEngine)super.clone();
        }
        catch( CloneNotSupportedException e ) {
            throw new DataException( "Object.clone() unexpectedly threw " +
                "CloneNotSupportedException.", e );
        }

        // The copy gets its own keyParts array, with each entry and the blinding state taken from
        // IntArrays.cloneOf, instead of the references that super.clone() leaves shared.
        copy.blinding = (EcPointState)IntArrays.cloneOf( blinding );
        if ( keyParts != null ) {
            copy.keyParts = new BigNum[keyParts.length];
            for ( int i = 0; i < keyParts.length; i++ ) {
                copy.keyParts[i] = (BigNum)IntArrays.cloneOf( keyParts[i] );
            }
        }

        return copy;
    }

    public ImplementationType getType() {
        return provider.getCurve();
    }

    public ValueBuffer getRandom() {
        return random;
    }

    /**
     * Wipes and nulls every key part before dropping the array. blinding and random survive this
     * step, so only reset clears them.
     */
    protected void clearKeys() {
        if ( keyParts != null ) {
            for ( int i = 0; i < keyParts.length; i++ ) {
                ArrayWiper.wipe( keyParts[i] );
                keyParts[i] = null;
            }

            keyParts = null;
        }

        keyCount = 0;
        blockSize = -1;
    }

    /**
     * Returns the engine to its constructed state except for provider and keyFormat: no key, no
     * blinding, no random, digestSize 0 and mode 2.
     */
    public void reset() {
        clearKeys();

        ArrayWiper.wipe( blinding );
        blinding = null;
        random = null;
        digestSize = 0;

        paddingMode = 2;
    }
}
