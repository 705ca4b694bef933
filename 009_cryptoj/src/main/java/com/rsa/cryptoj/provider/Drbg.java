/*
 * Generates pseudorandom bytes from a secret key that elliptic curve point multiplications
 * advance, with parameters chosen by security strength. process instantiates once from an int
 * array: it checks strength and mode, picks a parameter set and digest, gathers entropy and a
 * nonce, and runs them with any personalization through df to form the key and a first buffered
 * block. setBytesRange serves leftover buffered bytes in buffered mode and passes the rest to
 * generateBytes, which may reseed through setBytes, folds in pending additional input, emits
 * blocks and rewrites the key. setIntData changes per-request settings between calls. Most public
 * methods lock the instance, and reset wipes the secret arrays so process can run again.
 */
package com.rsa.cryptoj.provider;

/**
 * Elliptic curve deterministic random bit generator (ECDRBG).
 */
public final class Drbg
    extends AbstractEntropySource
{

    /**
     * Thrown by setBytesRange and selfTest once a failed self-test has set failed.
     */
    private static final String SELF_TEST_FAILED_MSG =
        "This ECDRBG failed a self-test. No more pseudorandom bytes can be generated.";  //$NON-NLS-1$
    /**
     * Callers append the minimum count, "3.", to this prefix.
     */
    private static final String PARAM_COUNT_MSG =
        "Wrong number of parameters: expected at least ";  //$NON-NLS-1$

    /**
     * applyParameters rejects any instantiation strength above this value.
     */
    private static final int MAX_STRENGTH = 256;
    /**
     * Upper bound, in bytes, for both personalization and additional input; each byte arrives as
     * one int of the parameter array.
     */
    private static final int MAX_INPUT_LENGTH = 1024;
    /**
     * setBytes rejects seed data longer than this many bytes.
     */
    private static final int MAX_SEED_LENGTH = 1024;
    /**
     * checkReseed forces a reseed once reseedCounter plus the blocks of a request would exceed
     * 2^32.
     */
    static final long RESEED_LIMIT = 1L << 32;

    /**
     * Field value for the default entropy mode.
     */
    public static final int ENTROPY_DEFAULT = 0;
    
    /**
     * Field value for the fixed entropy mode.
     */
    public static final int ENTROPY_FIXED = 1;
    
    /**
     * Field value for the failing entropy mode.
     */
    public static final int ENTROPY_FAILING = 2;
    
    /**
     * Field value for the stored entropy mode.
     */
    public static final int ENTROPY_STORED = 3;
  
    /**
     * Field value to turn off prediction resistance mode.
     */
    public static final int PREDICTION_NONE = 0;
    
    /**
     * Field value to turn on prediction resistance in request set mode.
     */
    public static final int PREDICTION_REQUESTED = 1;
    
    /**
     * Field value to turn on prediction resistance in buffered bytes mode.
     */
    public static final int PREDICTION_BUFFERED = 2;
    
    /**
     * Field value for prediction resistance reserved mode.
     */
    public static final int PREDICTION_RESERVED = 3;

    private static final int REQUEST_NONE = 0;
    private static final int REQUEST_PREDICTION = 1;
    private static final int REQUEST_BUFFERED = 2;

    private static final int DEFAULT_REQUEST = REQUEST_NONE;

    static final int MODE_ONE = 1;
    static final int MODE_TWO = 2;
    static final int MODE_THREE = 3;

    // Instantiation params
    int[] params;
    /**
     * Chosen from the strength in applyParameters and null before process and after reset;
     * supplies keyBits, hashLength, saltLength, messageBytes and the curve parameters used below.
     */
    ParamSet paramSet;
    /**
     * Drives df; set through readFrom before process, or picked by ParamSet.forSize from the
     * strength when still null.
     */
    CipherEngine7 digest;

    // State
    long reseedCounter;

    /**
     * Set from data[0] at instantiation, then replaced by each setRequest call.
     */
    int strength;
    /**
     * setIntData never sets this and hasBuffered together; the switch maps each prediction mode to
     * one pair of values.
     */
    boolean predictionResistance;
    boolean hasBuffered;
    /**
     * Pending input consumed by the next generateBytes, either as reseed data in checkReseed or
     * XORed into the key in addAdditionalInput, then wiped and set to null.
     */
    byte[] additionalInput;

    /**
     * Working secret of saltLength bits, stored in ceil(saltLength / 8) bytes; df writes it at
     * instantiation and reseed, and generateBytes rewrites it after every request.
     */
    byte[] key;
    /**
     * The mixed instantiation input, kept so setBytes can refuse reseed material equal to it.
     */
    byte[] initialSeed;
    /**
     * Holds the last full output block; bufferPos marks the first byte not yet handed out, so
     * bufferPos equal to buffer.length means nothing is left to serve.
     */
    byte[] buffer;
    int bufferPos;

    // Entropy for testing
    int entropyType = ENTROPY_DEFAULT;
    /**
     * Source for ENTROPY_STORED; getEntropy reads it sequentially from entropyPos, so consecutive
     * calls get consecutive slices.
     */
    byte[] entropyData;
    int entropyPos;

    boolean failed;

    /**
     * Creates a generator that is not yet instantiated.
     */
    Drbg()
    {
        this.paramSet = null;
    }

    /**
     * Gets the engine version number, its approval mask (approved in every mode, as the HMAC-DRBG).
     * 
     * 
     * @return The engine version number.
     */
    public long getCapabilities()
    {
        return 1L;
    }

    /**
     * Returns the algorithm object associated with this implementation.
     * 
     * @return AlgorithmBase object associated with this implementation.
     */
    public AlgorithmBase getAlgorithm()
    {
        return RandomAlgorithm.ECDRBG_RANDOM;
    }

    /**
     * 
     * @return A copy of the instantiation parameters.
     */
    public synchronized int[] toIntArray()
    {
        // params stays null until process succeeds, so an uninstantiated generator reports an
        // empty array rather than null.
        if (this.params == null)
        {
            return new int[0];
        }
        return IntArrays.cloneOf(this.params);
    }

    /**
     * Instantiates the generator with the given parameters.
     * 
     * @param data
     *            the instantiation parameters.
     */
    public synchronized void process(int[] data)
    {
        // Instantiation happens once; further calls throw until reset sets params back to null.
        if (this.params != null)
        {
            throw new SecurityException("The algorithm parameters have already been set"); //$NON-NLS-1$
        }

        // All parameters are optional
        if (data == null || data.length == 0)
        {
            // No parameters leaves the generator uninstantiated with params null, so later
            // generation throws.
            return;
        }
        // Layout is data[0] strength, data[1] prediction mode, data[2] personalization length,
        // then that many personalization bytes.
        if (data.length < 3)
        {
            throw new SecurityParamException(PARAM_COUNT_MSG + "3."); //$NON-NLS-1$
        }

        // Sets strength and paramSet, throwing before any entropy is drawn if either check fails.
        applyParameters(data);
        if (digest == null)
        {
            digest = ParamSet.forSize(strength, this.context);
        }

        // The parameter set must list the digest's algorithm, whether the digest came from
        // readFrom or from the strength.
        if (!paramSet.supports(CurveId.byName(digest.getName())))
        {
            throw new SecurityParamException(
                "CipherEngine7 algorithm not valid with instantiation parameters"); //$NON-NLS-1$
        }
        
        // Example: {128, 0, 2, 0x41, 0x42} yields a two-byte personalization, while {128, 0, 0}
        // yields null.
        byte[] personalization = readField(data, 2, "personalization", //$NON-NLS-1$
            MAX_INPUT_LENGTH);

        byte[] entropy;
        byte[] nonce;
        try
        {
            // Entropy gets ceil(hashLength / 8) bytes and the nonce ceil(keyBits / 16) bytes; with
            // hashLength 256 and keyBits 256 that is 32 and 16 bytes.
            entropy = getEntropy(paramSet.keyBits, (paramSet.hashLength + 7) / 8);
            nonce = getEntropy((paramSet.keyBits / 2 + 7) / 8, 
                (paramSet.keyBits / 2 + 7) / 8);
        }
        catch (InvalidStateException cexc)
        {
            throw new SecurityParamException(cexc);
        }

        // Runs before params is stored, so if instantiation throws, params stays null and process
        // may be called again.
        instantiate(entropy, nonce, personalization);

        // A non-null params is what later methods test to see that the generator is instantiated.
        this.params = IntArrays.cloneOf(data);
    }

    /**
     * Replaces the per-request settings after instantiation, using the same layout as process with
     * additional input in place of personalization.
     */
    public synchronized void setIntData(int[] data)
    {
        if (this.params == null)
        {
            throw new ProviderException2("The algorithm parameters have not yet been set"); //$NON-NLS-1$
        }
        if (data == null || data.length < 3)
        {
            throw new SecurityParamException(PARAM_COUNT_MSG + "3."); //$NON-NLS-1$
        }
        int strength = data[0];
        boolean predictionResistance;
        boolean hasBuffered;
        switch (data[1])
        {
            case PREDICTION_NONE:
                predictionResistance = false;
                hasBuffered = false;
                break;
            case PREDICTION_REQUESTED:
                predictionResistance = true;
                hasBuffered = false;
                break;
            case PREDICTION_BUFFERED:
                predictionResistance = false;
                hasBuffered = true;
                break;
            // PREDICTION_RESERVED and any other value fall here and are rejected.
            default:
                throw new SecurityParamException("Invalid prediction resistance request."); //$NON-NLS-1$
        }
        // Additional input follows the same exact-length rule as personalization.
        byte[] additionalInput = readField(data, 2, "additional input",  //$NON-NLS-1$
            MAX_INPUT_LENGTH);
        setRequest(strength, predictionResistance, additionalInput, hasBuffered);
    }

    /**
     * Returns strength and prediction mode only, or null before instantiation; pending additional
     * input is not reported.
     */
    public synchronized int[] getIntData()
    {
        if (this.params == null)
        {
            return null;
        }
        int predictionResistance;
        // Prediction resistance is checked first, but setIntData never leaves both flags true.
        if (this.predictionResistance)
        {
            predictionResistance = PREDICTION_REQUESTED;
        }
        else if (this.hasBuffered)
        {
            predictionResistance = PREDICTION_BUFFERED;
        }
        else
        {
            predictionResistance = PREDICTION_NONE;
        }
        return new int[] { this.strength, predictionResistance };
    }

    /**
     * Reads data[offset] as a byte count and the ints after it as the bytes, returning null for a
     * zero count so callers treat the field as absent.
     */
    private byte[] readField(int[] data, int offset, String name, int limit)
    {
        byte[] read = null;
        int len = data[offset];
        if (len < 0)
        {
            throw new SecurityParamException("Negative " + name + " string: " //$NON-NLS-1$ //$NON-NLS-2$
                + len + "."); //$NON-NLS-1$
        }
        if (len > limit)
        {
            throw new SecurityParamException(name + " string too long: " //$NON-NLS-1$
                + len + " (>" + limit + ")."); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // The array must end exactly after the field; for offset 2 and length 3 it must hold 6
        // ints, so trailing or missing values are rejected.
        if (data.length != offset + 1 + len)
        {
            throw new SecurityParamException("Invalid " + name + " string.");  //$NON-NLS-1$ //$NON-NLS-2$
        }
        if (len > 0)
        {
            read = new byte[len];
            for (int i = 0; i < len; ++i)
            {
                // The cast keeps only the low 8 bits, so 0x141 becomes 0x41.
                read[i] = (byte)data[offset + 1 + i];
            }
        }
        return read;
    }

    private void applyParameters(int[] params)
    {
        this.strength = params[0];
        if (this.strength > MAX_STRENGTH)
        {
            throw new SecurityParamException("Strength not supported."); //$NON-NLS-1$
        }

        // data[1] must be 0, 1 or 2; this method range-checks it without storing it.
        if (params[1] < 0 || params[1] > 2)
        {
            throw new SecurityParamException("Invalid field type."); //$NON-NLS-1$
        }

        // Returns null when no parameter set matches the strength, which becomes the exception
        // below.
        this.paramSet = SecurityLevelTable.forKeySize(this.strength);
        if (this.paramSet == null)
        {
            throw new SecurityParamException(
                "No parameters matching requirements: Strength=" + params[0] + "."); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * Gets the name of an appropriate digest algorithm for a desired symmetric key/security strength. 
     * 
     * @param keySize The desired symmetric key length/security strength. 
     * @return The name of an appropriate underlying digest algorithm.
     */
    public static String getDigestName(int keySize)
    {
        ParamSet params = SecurityLevelTable.forKeySize(keySize);
        // Takes the last algorithm listed in the parameter set matching keySize.
        return params.algorithms[params.algorithms.length - 1].toString();
    }

    /**
     * Sets the digest to use to seed the DRBG.
     * 
     * @param digest
     *            the digest to use to seed the DRBG.
     * 
     */
    public synchronized void readFrom(CipherEngine7 digest)
    {
        // Accepts only the five SHA-1 and SHA-2 digests listed in isSupportedDigest; null is
        // rejected too.
        if (digest == null
            || !isSupportedDigest(CurveId.byName(digest.getName())))
        {
            throw new SecurityParamException("Invalid digest transformation."); //$NON-NLS-1$
        }
        this.digest = digest;
    }

    private boolean isSupportedDigest(CurveId digestAlg)
    {
        return digestAlg == CurveId.SHA1
            || digestAlg == CurveId.SHA224
            || digestAlg == CurveId.SHA256
            || digestAlg == CurveId.SHA384
            || digestAlg == CurveId.SHA512;
    }

    private void instantiate(byte[] entropy, byte[] nonce, byte[] personalization)
    {
        // For example, 32 bytes of entropy, 16 of nonce and no personalization give a 48-byte
        // input.
        byte[] mixed = concatenate(entropy, nonce, personalization);
        // The key is df of the mixed input cut to saltLength bits.
        this.key = df(mixed, this.paramSet.saltLength);
        this.initialSeed = mixed;

        // The first block comes from multiplying the curve point by the key, so buffer already
        // holds ceil(saltLength / 8) bytes.
        this.buffer = derive(this.key, 0, this.key.length);
        this.reseedCounter = 0;
        // Marks the buffer as fully consumed, so buffered mode serves nothing until generateBytes
        // refills it.
        this.bufferPos = this.buffer.length;
    }

    /**
     * Joins up to three arrays; a null third array adds nothing, while the first two must be
     * non-null.
     */
    private byte[] concatenate(byte[] bytes1, byte[] bytes2, byte[] bytes3)
    {
        int len = bytes1.length + bytes2.length;
        if (bytes3 != null)
        {
            len += bytes3.length;
        }
        byte[] concat = new byte[len];
        System.arraycopy(bytes1, 0, concat, 0, bytes1.length);
        System.arraycopy(bytes2, 0, concat, bytes1.length, bytes2.length);
        if (bytes3 != null)
        {
            System.arraycopy(bytes3, 0, concat, bytes1.length + bytes2.length,
                bytes3.length);
        }
        return concat;
    }

    /**
     * Turns the bytes into a scalar and writes a point coordinate into a fresh array; the finally
     * block wipes the scalar even when hashing throws.
     */
    private byte[] derive(byte[] data, int offset, int len)
    {
        BigNum num = KeyFactoryBase.forCurve(ImplementationType.JAVA).create(data, offset, len);
        try
        {
            // For saltLength 255 this is 32 bytes.
            int byteLen = (this.paramSet.saltLength + 7) / 8;
            byte[] daData = new byte[byteLen];
            hashInto(num, daData);
            return daData;
        }
        finally
        {
            ArrayWiper.wipe(num);
        }
    }

    /**
     * Multiplies the parameter set's point by num; the point at infinity yields all-zero output,
     * otherwise its V coordinate is written to fill out.
     */
    private void hashInto(BigNum num, byte[] out)
    {
        EcPoint r = this.paramSet.paramSpec.getField().multiply(num);
        try
        {
            if (r.isInfinity())
            {
                ArrayClearer.clear(out);
            }
            else
            {
                r.getV().writeBytesLimited(out, 0, out.length);
            }
        }
        finally
        {
            ArrayWiper.wipe(r);
        }
    }

    /**
     * Same kind of multiplication through op's parameters, but returns the V coordinate as a new
     * scalar for the next step of the chain.
     */
    private BigNum cloneHash(CurveInfoProvider op, BigNum out)
    {
        EcPoint r = op.getParams().getParamSpec().multiply(out);
        try
        {
            FieldElement f = r.getV();
            if (f != null)
            {
                return f.toBigNum();
            }
            else
            {
                // A clone is returned so that callers wiping the result never touch the shared
                // BigNum.ZERO.
                return (BigNum)BigNum.ZERO.clone();
            }
        }
        finally
        {
            ArrayWiper.wipe(r);
        }
    }

    public void clear()
    {
        // A reseed with no extra seed data.
        this.setBytes((byte[]) null);
    }

    public synchronized void setBytes(byte[] data)
    {
        // Compared by reference: only that exact sentinel array registers this instance in
        // PENDING_BUFFER, and no reseed occurs.
        if (data == EngineFactory.ONE_BYTE)
        {
            EngineFactory.PENDING_BUFFER.set(this);
            return;
        }
        if (data != null && data.length > MAX_SEED_LENGTH)
        {
            throw new SecurityException("Seed bytes too long: " //$NON-NLS-1$
                + data.length + "(>" + MAX_SEED_LENGTH + ")."); //$NON-NLS-1$ //$NON-NLS-2$
        }
        byte[] entropy;
        try
        {
            // Fresh entropy of the same size as at instantiation.
            entropy = getEntropy(this.paramSet.keyBits, (this.paramSet.hashLength + 7) / 8);
        }
        catch (InvalidStateException cexc)
        {
            throw new SecurityParamException(cexc);
        }
        // Changes the key in place by saltLength % 8 bits before mixing; a multiple of 8 leaves it
        // unchanged.
        this.shiftLeft(this.key, this.paramSet.saltLength);
        // Reseed input is key, then entropy, then the optional seed data.
        byte[] mixed = concatenate(this.key, entropy, data);
        // Refuses reseed material equal to the instantiation input.
        if (ByteUtil.arrayEquals(mixed, this.initialSeed))
        {
            throw new SecurityException("Seed and initial seed are the same."); //$NON-NLS-1$
        }
        // buffer and bufferPos are left as they are, so buffered bytes stay available after a
        // reseed.
        this.key = df(mixed, this.paramSet.saltLength);
        this.reseedCounter = 0;
    }

    /**
     * strength is read only in the fixed mode, where the output is byteLen zero bytes with the
     * first one set to the low 8 bits of strength.
     */
    private byte[] getEntropy(int strength, int byteLen)
    {
        if (this.entropyType == ENTROPY_DEFAULT)
        {
            return SystemEntropy.generate(byteLen);
        }
        else if (this.entropyType == ENTROPY_FIXED)
        {
            byte[] entropy = new byte[byteLen];
            entropy[0] = (byte)strength;
            return entropy;
        }
        else if (this.entropyType == ENTROPY_STORED)
        {
            byte[] entropy = new byte[byteLen];
            // Copying past the end of entropyData throws ArrayIndexOutOfBoundsException.
            System.arraycopy(this.entropyData, this.entropyPos, entropy, 0,
                byteLen);
            this.entropyPos += byteLen;
            return entropy;
        }
        else if (this.entropyType == ENTROPY_FAILING)
        {
            throw new ProviderException2("Testing entropy failure."); //$NON-NLS-1$
        }
        else
        {
            throw new KeyFormatException("Unknown entropy type."); //$NON-NLS-1$
        }
    }

    /**
     * Shift a variable length bitstring right by a fixed number of bits. If
     * there are more than 8 positions, bits drop off the end.
     */
    void shiftRight(byte[] data, int positions)
    {
        // Works for 0 to 7 positions; each byte takes the low bits of the byte before it. Example:
        // positions 3 turns {0xFF, 0x00} into {0x1F, 0xE0}, and the low 3 bits of the last byte
        // are lost.
        if (positions == 0)
        {
            return;
        }
        int other = 8 - positions;
        int old = 0;
        for (int i = 0; i < data.length; ++i)
        {
            int saved = data[i] & 0x00FF;
            data[i] = (byte)(old << other | saved >>> positions);
            old = saved;
        }
    }

    /**
     * Builds ceil(bits / 8) bytes by hashing a counter byte, starting at 1, with the bit count at
     * offset 1 and the data; a 20-byte digest with 32 target bytes hashes at positions 0 and 20,
     * the second copying 12 bytes.
     */
    byte[] df(byte[] data, int bits)
    {
        byte[] index = new byte[5];
        index[0] = 1;
        BigIntegerCodec.writeInt(bits, index, 1);

        int targetLen = (bits + 7) / 8;
        byte[] df = new byte[targetLen];
        int digestLen = this.digest.getKeyLength();
        for (int pos = 0; pos < targetLen; pos += digestLen)
        {
            hashBlock(index, data, df, pos);
            ++index[0];
        }
        // Right-aligns the result to exactly bits bits: for 255 bits it shifts by (8 - 7) % 8 = 1,
        // and for 256 bits by 0.
        shiftRight(df, (8 - (bits % 8)) % 8);
        return df;
    }

    private void hashBlock(byte[] index, byte[] data, byte[] field, int pos)
    {
        int digestLen = this.digest.getKeyLength();
        // Reset first so no earlier state leaks into this block.
        this.digest.reset();
        this.digest.update(index, 0, index.length);
        this.digest.update(data, 0, data.length);

        int remaining = field.length - pos;
        // Only when more than one digest length remains can doFinal write straight into field;
        // otherwise a temporary block keeps the copy within field, including when exactly
        // digestLen bytes remain.
        if (remaining > digestLen)
        {
            this.digest.doFinal(field, pos);
        }
        else
        {
            byte[] block = new byte[digestLen];
            this.digest.doFinal(block, 0);
            System.arraycopy(block, 0, field, pos, remaining);
        }
    }

    /**
     * Shift a variable length bitstring by a fixed number of bits, working
     * from the last byte to the first.
     */
    void shiftLeft(byte[] data, int positions)
    {
        // Uses positions % 8, so multiples of 8 return unchanged.
        int bits = positions % 8;
        if (bits == 0)
        {
            return;
        }
        int other = 8 - bits;
        int old = 0;
        for (int i = data.length - 1; i >= 0; --i)
        {
            int saved = data[i] & 0x00FF;
            // Each byte becomes its own low bits moved to the top joined with the following byte
            // shifted down; for bits 1, {0x01, 0x80} becomes {0xC0, 0x00}.
            data[i] = (byte)(saved << other | old >>> bits);
            old = saved;
        }
    }

    void setRequest(int strength, boolean predictionResistance,
        byte[] additionalInput, boolean hasBuffered)
    {
        // Requested strength must lie in 1 to keyBits of the instantiated parameter set.
        if (strength > this.paramSet.keyBits)
        {
            throw new SecurityParamException("Requested Security Strength too large " //$NON-NLS-1$
                + "for instantiated algorithm: " + strength + " (>" //$NON-NLS-1$ //$NON-NLS-2$
                + this.paramSet.keyBits + ")."); //$NON-NLS-1$
        }
        if (strength <= 0)
        {
            throw new SecurityParamException("Requested Security Strength must " //$NON-NLS-1$
                + "be a positive value."); //$NON-NLS-1$
        }
        // Null clears any pending additional input rather than keeping the old one.
        if (additionalInput != null)
        {
            if (additionalInput.length > MAX_INPUT_LENGTH)
            {
                throw new SecurityParamException("Additional input too long: " //$NON-NLS-1$
                    + additionalInput.length + "(>" + MAX_INPUT_LENGTH + ")."); //$NON-NLS-1$ //$NON-NLS-2$
            }
            this.additionalInput = IntArrays.cloneOf(additionalInput);
        }
        else
        {
            this.additionalInput = null;
        }
        this.strength = strength;
        this.predictionResistance = predictionResistance;
        this.hasBuffered = hasBuffered;
    }

    /**
     * Example: with a 32-byte buffer, bufferPos 28 and a 10-byte request, 4 bytes come from the
     * buffer and 6 are generated.
     */
    public synchronized void setBytesRange(byte[] dest, int offset,
        int len)
    {
        if (this.failed)
        {
            throw new SecurityException(SELF_TEST_FAILED_MSG);
        }
        if (this.hasBuffered)
        {
            int size = this.buffer.length - this.bufferPos;
            if (size > len)
            {
                size = len;
            }
            if (size > 0)
            {
                System.arraycopy(this.buffer, this.bufferPos, dest, offset,
                    size);
                this.bufferPos += size;
                offset += size;
                len -= size;
            }
        }
        // Zero length, or a request fully served from the buffer, returns without generating or
        // checking instantiation.
        if (len > 0)
        {
            generateBytes(dest, offset, len);
        }
    }

    private void generateBytes(byte[] dest, int offset, int len)
    {
        if (this.params == null)
        {
            throw new SecurityException("The algorithm parameters have not yet been set."); //$NON-NLS-1$
        }

        // Bytes of output taken from the end of each block.
        int messageBytes = this.paramSet.messageBytes;

        // Previous output block
        byte[] v = new byte[(this.paramSet.saltLength + 7) / 8];

        // Temporary byte buffer
        byte[] temp = new byte[(this.paramSet.saltLength + 7) / 8];

        // Temporary BigNum (for hashing)
        BigNum tmp1 = KeyFactoryBase.forCurve(ImplementationType.JAVA).create();

        // Temporary BigNum (for hash output)
        BigNum tmp2 = null;

        byte[] source = null;

        try
        {
            // Reseeding comes first, so pending additional input is used as reseed data and not
            // XORed into the key.
            this.checkReseed(len);

            // v starts as the previous block so the first new block can be checked against it.
            System.arraycopy(this.buffer, 0, v, 0, v.length);
            this.addAdditionalInput(this.paramSet.saltLength);

            // Main generation loop
            int pos = 0;
            int bytesRemaining = len;

            // tmp2 starts as the key scalar; each pass replaces it by the V coordinate of the
            // point times tmp2 and wipes the old value.
            tmp1.fromBytes(this.key, 0, this.key.length);
            tmp2 = tmp1;
            while (pos < len)
            {
                BigNum tmp2Old = tmp2;
                tmp2 = cloneHash(this.paramSet.paramSpec, tmp2);
                ArrayWiper.wipe(tmp2Old);
                // The output block is the coordinate of the parameter set's point times the new
                // scalar.
                hashInto(tmp2, temp);

                // Continuous test - compare to last block returned
                ContinuousRngCheck.checkContinuousRng(v, 0, temp, 0, v.length,
                    this.getContext(), this.getAlgorithm());
                // ContinuousRngCheck gets the previous block and the new one before any bytes are
                // copied out.
                copyOutput(temp, messageBytes, bytesRemaining, dest, offset + pos);

                // Advance working data
                byte[] tempSwap = v;
                // Swap so v holds the newest block for the next comparison and temp's array is
                // reused.
                v = temp;
                temp = tempSwap;
                ++this.reseedCounter;
                pos += messageBytes;
                // Example: messageBytes 30 and len 70 run three passes copying 30, 30 and 10
                // bytes; bytesRemaining ends negative, and the loop stops since pos has reached
                // len.
                bytesRemaining = bytesRemaining - messageBytes;
            }

            // Update key
            BigNum tmp2Old = tmp2;
            // One further step past the last output scalar gives the new key, written back over
            // the old key bytes.
            tmp2 = cloneHash(this.paramSet.paramSpec, tmp2);
            ArrayWiper.wipe(tmp2Old);
            tmp2.toBytes(this.key, 0, this.key.length);
        }
        finally
        {
            // Wipe sensitive data
            ArrayWiper.wipe(temp);
            // Runs in finally, so working values are wiped even when the continuous test throws.
            ArrayWiper.wipe(v);
            ArrayWiper.wipe(tmp1);
            ArrayWiper.wipe(tmp2);
            ArrayWiper.wipe(source);
        }

    }

    // Copy generated data and update internal buffer
    private void copyOutput(byte[] v, int messageBytes, int bytesRemaining,
        byte[] dest, int offset)
    {
        // Copies from the last messageBytes of the block; on the final block it copies only
        // bytesRemaining and stores the whole block as the new buffer.
        if (bytesRemaining > messageBytes)
        {
            System.arraycopy(v, v.length - messageBytes, dest, offset,
                messageBytes);
        }
        else
        {
            System.arraycopy(v, v.length - messageBytes, dest, offset,
                bytesRemaining);
            System.arraycopy(v, 0, this.buffer, 0, v.length);
            if (this.hasBuffered)
            {
                // Example: a 32-byte block with messageBytes 30 and 10 bytes remaining copies
                // bytes 2 to 11 and sets bufferPos to 12, leaving 20 bytes for later requests.
                this.bufferPos = v.length - messageBytes + bytesRemaining;
            }
        }
    }

    // Reseed the DRBG if necessary
    private void checkReseed(int len)
    {
        // Ceiling division: len 70 with messageBytes 30 gives 3 blocks.
        int blocks = (len + this.paramSet.messageBytes - 1) / this.paramSet.messageBytes;
        if (this.reseedCounter + blocks > RESEED_LIMIT
            || this.predictionResistance)
        {
            // Reseeds with the pending additional input as seed data, then clears it so it is not
            // used again.
            this.setBytes(this.additionalInput);
            ArrayWiper.wipe(this.additionalInput);
            this.additionalInput = null;
        }
    }

    // Modify the key to incorporate the additional input buffer, if necessary
    private void addAdditionalInput(int saltLength)
    {
        if (this.additionalInput != null)
        {
            // df to saltLength bits yields as many bytes as the key, which came from df with the
            // same length, so the XOR covers the whole key.
            byte[] dfInput = df(this.additionalInput, saltLength);
            for (int i = 0; i < this.key.length; ++i)
            {
                this.key[i] ^= dfInput[i];
            }
            ArrayWiper.wipe(this.additionalInput);
            this.additionalInput = null;
        }
    }

    public synchronized void selfTest()
    {
        // Once failed is set, every later self-test and output request throws.
        if (this.failed)
        {
            throw new SecurityException(SELF_TEST_FAILED_MSG);
        }
        try
        {
            SelfTest.runAll(this.context);
        }
        catch (InvalidStateException cse)
        {
            // Sets failed before throwing, so setBytesRange refuses all later output.
            this.failed = true;
            throw new SecurityException(SELF_TEST_FAILED_MSG);
        }
    }

    /**
     * @return The first entry contains the implementation type of this
     *         Drbg, the second the implementation type of the underlying
     *         digest algorithm.
     */
    public synchronized ImplementationType[] toArray()
    {
        ImplementationType[] implTypes = new ImplementationType[2];
        implTypes[0] = this.getCurve();
        implTypes[1] = this.digest.getAlgorithm();
        return implTypes;
    }

    public synchronized void reset()
    {
        // Clears params and paramSet so process can instantiate again; the secret arrays are wiped
        // before their fields are set to null.
        super.reset();

        this.paramSet = null;
        this.reseedCounter = 0;
        this.predictionResistance = false;
        this.strength = 0;
        this.params = null;

        ArrayWiper.wipe(this.initialSeed);
        ArrayWiper.wipe(this.key);
        ArrayWiper.wipe(this.additionalInput);
        ArrayWiper.wipe(this.buffer);
        ArrayWiper.wipe(this.digest);
        this.initialSeed = null;
        this.key = null;
        this.additionalInput = null;
        this.buffer = null;
    }
}
