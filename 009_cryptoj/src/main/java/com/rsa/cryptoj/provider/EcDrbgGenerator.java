/*
 * Produces pseudorandom bytes from an HMAC-driven key and value: process instantiates the state
 * from entropy, a nonce and optional personalization, setBytes reseeds it, and setBytesRange hands
 * out output. process must come first, as setIntData and generation both require it, and it
 * refuses a second call until reset. Instantiation, reseeding and generation all mix material in
 * through update, which rekeys macEngine via keyHolder from key and rehashes value. Generation
 * chains HMAC(key, value) blocks, checks each against the previous one, then updates the state
 * again; once a self-test fails, no further output is produced.
 */
package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.MacEngineProvider;

public class EcDrbgGenerator extends AbstractEntropySource {

    private static final String SELF_TEST_FAILED_MESSAGE =
            "This ECDRBG failed a self-test. No more pseudorandom bytes can be generated.";
    private static final String WRONG_PARAMETER_COUNT_MESSAGE = "Wrong number of parameters: expected at least ";

    static final int MAX_STRENGTH_BITS = 256;
    static final long MAX_ADDITIONAL_INPUT_LENGTH = 0x0000000100000000L;
    static final long MAX_SEED_LENGTH = 0x0000000100000000L;

    public static final int ENTROPY_SOURCE_DEFAULT = 0;
    public static final int ENTROPY_SOURCE_FIXED = 1;
    public static final int ENTROPY_SOURCE_FAILING = 2;

    public static final int STATE_NONE = 0;
    public static final int STATE_PREDICTION_RESISTANCE = 1;
    public static final int STATE_ADDITIONAL_INPUT = 2;
    public static final int STATE_BOTH = STATE_PREDICTION_RESISTANCE | STATE_ADDITIONAL_INPUT;

    static final int PREDICTION_NONE = 0;
    static final int PREDICTION_REQUESTED = 1;
    static final int PREDICTION_FORCED = 2;

    static final int REQUEST_NONE = 0;
    static final int REQUEST_PREDICTION = 1;
    static final int REQUEST_FORCED = 2;

    static final long MAX_RESEED_COUNTER = 0x0001000000000000L;

    /**
     * Chaining value and HMAC key, both sized to digest.getKeyLength() by resetKeyAndValue; null
     * before process and after reset.
     */
    byte[] value;
    byte[] key;
    int[] instantiationParameters;
    long reseedCounter;
    int securityStrength;
    boolean reseedRequired;
    boolean predictionResistance;
    byte[] additionalInput;
    CipherEngine7 digest;
    RsaKeyEngine macEngine;
    /**
     * Chooses getEntropy's source: system entropy, a zero-filled array carrying one byte of the
     * request, or a thrown failure.
     */
    int entropyMode = ENTROPY_SOURCE_DEFAULT;
    BigNumber keyHolder;
    /**
     * Seed material from instantiation; setBytes refuses any reseed whose material equals it.
     */
    byte[] initialSeed;
    /**
     * Last generated block and how many of its bytes were already used; setBytesRange serves the
     * remainder only while predictionResistance is set.
     */
    byte[] outputBuffer;
    int outputPosition;
    boolean failedSelfTest;

    public long getCapabilities() {
        return 1;
    }

    public EcDrbgGenerator() {
        reseedRequired = false;
    }

    public AlgorithmBase getAlgorithm() {
        return RandomAlgorithm.HMAC_DRBG_RANDOM;
    }

    public void clear() {
        setBytes((byte[]) null);
    }

    /**
     * data is {strength, personalization length, one int per personalization byte}. For example
     * {128, 3, 65, 66, 67} gives strength 128 and three bytes, and the length must match exactly
     * (1 + 1 + 3 = 5 entries). Null or empty data returns without instantiating, so generation
     * stays unavailable.
     */
    public synchronized void process(int[] data) {
        if (instantiationParameters != null) {
            throw new SecurityException("The algorithm parameters have already been set");
        }

        if (data == null || data.length == 0) {
            return;
        }

        if (data.length < 2) {
            throw new SecurityParamException("Wrong number of parameters: expected at least 2.");
        }

        // Parsed before the strength is set, so a bad personalization fails before any field
        // changes.
        byte[] personalization = extractParameter(data, 1, "personalization", MAX_SEED_LENGTH);
        setSecurityStrength(data[0]);

        // A digest chosen earlier through setRepresentation is kept, even across reset, and is
        // only checked against the strength; otherwise one is picked from the strength.
        if (digest == null) {
            digest = this.createDigest();
        } else if (!this.isDigestStrengthOk()) {
            throw new SecurityParamException("Digest algorithm not valid with instantiation parameters.");
        }

        keyHolder = Mode.getInstance(CipherAlgorithm.HMAC, ImplementationType.JAVA).create(context);

        macEngine = MacEngineProvider.getInstance(MacType.HMAC).createEngine(context);

        byte[] entropy;
        byte[] nonce;
        try {
            // Entropy length is strength/8 rounded up and the nonce is half that: for 128 bits, 16
            // entropy bytes and an 8-byte nonce.
            entropy = getEntropy(securityStrength, (securityStrength + 7) / 8);
            nonce = getEntropy(((securityStrength / 2) + 7) / 8, ((securityStrength / 2) + 7) / 8);
        } catch (CryptoRuntimeException e) {
            throw new SecurityParamException(e);
        }
        initState(entropy, nonce, personalization);
        // Stored last, so a failure above leaves the generator uninstantiated and process can be
        // retried.
        instantiationParameters = IntArrays.cloneOf(data);
    }

    /**
     * Rounds up to the next supported level: 100 becomes 112 and 129 becomes 192; anything above
     * 256 is rejected.
     */
    private void setSecurityStrength(int strength) {
        if (strength <= 112) {
            securityStrength = 112;
        } else if (strength <= 128) {
            securityStrength = 128;
        } else if (strength <= 192) {
            securityStrength = 192;
        } else if (strength <= 256) {
            securityStrength = 256;
        } else {
            throw new SecurityParamException("Strength not supported.");
        }
    }

    public synchronized int[] toIntArray() {
        if (instantiationParameters == null) {
            return new int[0];
        }
        return IntArrays.cloneOf(instantiationParameters);
    }

    /**
     * data is {strength, request type, additional-input length, one int per byte}. Type 1
     * (REQUEST_PREDICTION) sets reseedRequired, type 2 (REQUEST_FORCED) sets predictionResistance,
     * and getIntData maps them back. For example {128, 0, 2, 5, 6} asks for 128 bits, no reseed
     * and two bytes of additional input (2 + 1 + 2 = 5 entries).
     */
    public synchronized void setIntData(int[] data) {
        if (instantiationParameters == null) {
            throw new CryptoStateException("The algorithm parameters have not yet been set.");
        }

        if (data == null || data.length < 3) {
            throw new SecurityParamException(WRONG_PARAMETER_COUNT_MESSAGE + 3 + ".");
        }

        int strengthRequest = data[0];
        boolean reseedRequired = false;
        boolean predictionRequest = false;
        switch (data[1]) {
            case (REQUEST_NONE):
                reseedRequired = false;
                predictionRequest = false;
                break;

            case (REQUEST_FORCED):
                reseedRequired = false;
                predictionRequest = true;
                break;

            case (REQUEST_PREDICTION):
                reseedRequired = true;
                predictionRequest = false;
                break;

            default:
                throw new SecurityParamException("Invalid prediction resistance request.");
        }
        byte[] additionalInput = this.extractParameter(data, 2, "additional input", MAX_ADDITIONAL_INPUT_LENGTH);
        this.setRequestParameters(strengthRequest, reseedRequired, additionalInput, predictionRequest);
    }

    /**
     * Returns only strength and request type, not the additional input; reseedRequired wins when
     * both flags are set.
     */
    public synchronized int[] getIntData() {
        if (instantiationParameters == null) {
            return null;
        }

        int requestType = REQUEST_NONE;
        if (reseedRequired) {
            requestType = REQUEST_PREDICTION;
        } else if (predictionResistance) {
            requestType = REQUEST_FORCED;
        }

        return new int[]{securityStrength, requestType};
    }

    /**
     * Each int contributes its low 8 bits, and data must end exactly after the declared length. A
     * zero length returns null, which concatenate and update treat as no input.
     */
    private byte[] extractParameter(int[] data, int index, String name, long maxLength) {
        byte[] parameter = null;
        int parameterLength = data[index];
        if (parameterLength < 0) {
            throw new SecurityParamException("Negative " + name + " string: " + parameterLength + ".");
        } else if (parameterLength > maxLength) {
            throw new SecurityParamException(name + " string too long: " + parameterLength + " (>" + maxLength + ").");
        }

        if (data.length != (index + 1 + parameterLength)) {
            throw new SecurityParamException("Invalid " + name + " string.");
        } else if (parameterLength > 0) {
            parameter = new byte[parameterLength];
            for (int i = 0; i < parameterLength; i++) {
                parameter[i] = (byte) data[index + 1 + i];
            }
        }
        return parameter;
    }

    /**
     * key starts as zeros and value as 0x01 bytes before the seed is mixed in. outputBuffer starts
     * as a copy of value with outputPosition at its end, so nothing is served from it, and the
     * first generated block is checked against it.
     */
    private void initState(byte[] entropy, byte[] nonce, byte[] personalization) {
        byte[] seedMaterial = concatenate(new byte[][]{entropy, nonce, personalization});

        resetKeyAndValue();
        update(seedMaterial);
        initialSeed = seedMaterial;

        outputBuffer = new byte[value.length];
        System.arraycopy(value, 0, outputBuffer, 0, outputBuffer.length);
        outputPosition = outputBuffer.length;
        reseedCounter = 0;
    }

    private void resetKeyAndValue() {
        key = new byte[digest.getKeyLength()];
        value = new byte[digest.getKeyLength()];

        for (int i = 0; i < value.length; i++) {
            value[i] = 0x01;
        }
    }

    /**
     * Passing the ONE_BYTE instance registers this generator and does not reseed. Otherwise the
     * reseed material is fresh entropy followed by arg, or entropy alone when arg is null, and the
     * reseed counter restarts.
     */
    public synchronized void setBytes(byte[] arg) {
        if (arg == EngineFactory.ONE_BYTE) {
            EngineFactory.PENDING_BUFFER.set(this);
        } else {
            if (arg == null || arg.length <= MAX_SEED_LENGTH) {
                byte[] entropy;
                try {
                    entropy = getEntropy(securityStrength, (securityStrength + 7) / 8);
                } catch (CryptoRuntimeException e) {
                    throw new SecurityParamException(e);
                }

                // A null arg adds nothing, so clear() reseeds from entropy alone.
                byte[] seedMaterial = concatenate(new byte[][]{entropy, arg});

                if (ByteUtil.arrayEquals(seedMaterial, initialSeed)) {
                    throw new SecurityException("Seed and initial seed are the same.");
                }

                update(seedMaterial);
                reseedCounter = 0;
            } else {
                throw new SecurityException("Seed bytes too long: " + (arg.length) + "(>" + MAX_SEED_LENGTH + ").");
            }
        }
    }

    /**
     * Accepts only SHA-1, SHA-224, SHA-256, SHA-384 or SHA-512 engines, found by name. Set before
     * process, it replaces the strength-based choice and is then checked by isDigestStrengthOk.
     */
    public synchronized void setRepresentation(CipherEngine7 engine) {
        if (engine != null && this.isSupportedDigest(CurveId.byName(engine.getName()))) {
            this.digest = engine;
        } else {
            throw new SecurityParamException("Invalid digest transformation.");
        }
    }

    /**
     * Example with a 20-byte block, outputPosition 15 and count 8 under predictionResistance: the
     * 5 leftover bytes are copied first, then generateBlocks produces the other 3. Without the
     * flag, every byte comes from new blocks.
     */
    public synchronized void setBytesRange(byte[] buffer, int offset, int count) {
        if (failedSelfTest) {
            throw new SecurityException(SELF_TEST_FAILED_MESSAGE);
        }

        if (predictionResistance) {

            int available = (outputBuffer.length - outputPosition);

            if (available > count) {
                available = count;
            }
            if (available > 0) {
                System.arraycopy(outputBuffer, outputPosition, buffer, offset, available);
                outputPosition += available;
                offset += available;
                count -= available;
            }
        }

        if (count > 0) {
            generateBlocks(buffer, offset, count);
        }
    }

    private void generateBlocks(byte[] buffer, int offset, int count) {
        if (instantiationParameters == null) {
            throw new SecurityException("The algorithm parameters have not yet been set.");
        }

        int valueLength = digest.getKeyLength();
        byte[] finalBytes = null;
        byte[] workBytes = new byte[0];
        try {
            // A reseed here consumes additionalInput, so it is not mixed in a second time below.
            checkReseed(count);

            if (additionalInput != null) {
                update(additionalInput);
            }

            // Each new block is compared with the one before it: the first with the last block of
            // the previous call, or with the value copy kept at instantiation.
            byte[] last = this.outputBuffer;
            // The engine is keyed once for the loop; finishEngine runs after each block while the
            // key stays the same.
            initEngine();
            while (workBytes.length < count) {
                finalBytes = processBlock(value);

                ContinuousRngCheck.checkContinuousRng(last, 0, finalBytes, 0, last.length, getContext(),
                        this.getAlgorithm());
                last = finalBytes;
                workBytes = concatenate(new byte[][]{workBytes, finalBytes});

                System.arraycopy(finalBytes, 0, value, 0, valueLength);
                finishEngine();
            }

            System.arraycopy(workBytes, 0, buffer, offset, count);

            outputBuffer = finalBytes;
            // Counts the bytes of the last block already used. With a 32-byte block and count 40,
            // (39 % 32) + 1 = 8, leaving 24 for a later prediction-resistant request; count 32
            // gives 32 and leaves none.
            outputPosition = ((count - 1) % valueLength) + 1;

            // The state is updated after every request, with the additional input if it survived
            // checkReseed and otherwise with no input.
            update(additionalInput);
            ++reseedCounter;
        } finally {
            ArrayWiper.wipe(workBytes);
            ArrayWiper.wipe(keyHolder);
        }
    }

    /**
     * Blocks needed is count over block size rounded up, so 40 bytes of 32-byte blocks need 2.
     * Crossing MAX_RESEED_COUNTER or a set reseedRequired triggers a reseed; the flag is not
     * cleared here, so it applies to each call until changed.
     */
    private void checkReseed(int count) {
        int blocksRequired = (count + digest.getKeyLength() - 1) / digest.getKeyLength();
        if (reseedCounter + blocksRequired > MAX_RESEED_COUNTER || reseedRequired) {
            setBytes(additionalInput);
            ArrayWiper.wipe(additionalInput);
            additionalInput = null;
        }
    }

    /**
     * Computes key = HMAC(key, value || 0x00 || data) and then value = HMAC(key, value). When data
     * is non-null, a second round repeats this with 0x01 as the separator; null data stops after
     * the first round.
     */
    void update(byte[] providedData) {
        byte[] iteration = null;
        if (providedData == null) {
            iteration = concatenate(new byte[][]{value, {0x00}});
        } else {
            iteration = concatenate(new byte[][]{value, {0x00}, providedData});
        }
        initEngine();
        byte[] open = processBlock(iteration);

        System.arraycopy(open, 0, key, 0, open.length);

        initEngine();

        byte[] valueCopy = processBlock(value);
        System.arraycopy(valueCopy, 0, value, 0, valueCopy.length);

        if (providedData == null) {
            return;
        }

        iteration = concatenate(new byte[][]{value, {0x01}, providedData});
        // The second round runs on the engine keyed above with the updated key, calling
        // finishEngine instead of initEngine.
        finishEngine();
        open = processBlock(iteration);

        System.arraycopy(open, 0, key, 0, open.length);

        initEngine();

        valueCopy = processBlock(value);
        System.arraycopy(valueCopy, 0, value, 0, valueCopy.length);
    }

    /**
     * Loads key into keyHolder and keys the HMAC engine with the chosen digest; it must follow
     * every change of key.
     */
    private void initEngine() {
        keyHolder.setFromString("Clear", key, 0, key.length);
        macEngine.initialize(digest, keyHolder, null);
    }

    private void finishEngine() {
        macEngine.finish();
    }

    private byte[] processBlock(byte[] message) {
        byte[] digestValue = new byte[digest.getKeyLength()];
        macEngine.update(message, 0, message.length);
        macEngine.doFinal(digestValue, 0);
        return digestValue;
    }

    /**
     * val is used only in fixed mode, where its low 8 bits become the first byte of an otherwise
     * zero array of length bytes.
     */
    private byte[] getEntropy(int val, int length) {

        if (entropyMode == ENTROPY_SOURCE_DEFAULT) {
            return SystemEntropy.generate(length);

        } else if (entropyMode == ENTROPY_SOURCE_FIXED) {
            byte[] fixedRandom = new byte[length];
            fixedRandom[0] = (byte) val;

            return fixedRandom;

        } else if (entropyMode == ENTROPY_SOURCE_FAILING) {
            throw new CryptoStateException("Testing entropy failure.");

        } else {
            throw new KeyFormatException("Unknown entropy type.");
        }
    }

    /**
     * strengthRequest must be between 1 and securityStrength; a null additional input clears any
     * earlier one.
     */
    void setRequestParameters(int strengthRequest, boolean reseedRequest, byte[] additional, boolean predictionRequest) {
        if (strengthRequest > securityStrength) {
            throw new SecurityParamException("Requested Security Strength too large for instantiated algorithm: "
                    + (strengthRequest) + " (>" + securityStrength + ").");
        } else if (strengthRequest <= 0) {
            throw new SecurityParamException("Requested Security Strength must be a positive value.");
        }

        if (additional != null) {
            if (additional.length > MAX_ADDITIONAL_INPUT_LENGTH) {
                throw new SecurityParamException("Additional input too long: " + (additional.length) + "(>"
                        + MAX_ADDITIONAL_INPUT_LENGTH + ").");
            }

            additionalInput = IntArrays.cloneOf(additional);
        } else {
            additionalInput = null;
        }

        this.reseedRequired = reseedRequest;
        this.predictionResistance = predictionRequest;
    }

    private boolean isSupportedDigest(CurveId algo) {
        return algo == CurveId.SHA1 || algo == CurveId.SHA224 || algo == CurveId.SHA256
                || algo == CurveId.SHA384 || algo == CurveId.SHA512;
    }

    /**
     * Rejects SHA-1 above 128 bits and SHA-224 above 192; larger digests pass at any strength.
     */
    private boolean isDigestStrengthOk() {
        return !((CurveId.byName(digest.getName()) == CurveId.SHA1 && securityStrength > 128) ||
                (CurveId.byName(digest.getName()) == CurveId.SHA224 && securityStrength > 192));
    }

    /**
     * Maps strength to digest: 192 gives SHA-224, 256 gives SHA-256, and 112, 128 or any other
     * value gives SHA-1.
     */
    CipherEngine7 createDigest() {
        CipherEngine7 calc = null;
        switch (securityStrength) {
            case (192):
                calc = EngineFactory3.resolveFactory(CurveId.SHA224, ImplementationType.JAVA)
                        .createWithContext(this.getContext());
                break;

            case (256):
                calc = EngineFactory3.resolveFactory(CurveId.SHA256, ImplementationType.JAVA)
                        .createWithContext(this.getContext());
                break;

            default: // 112, 128
                calc = EngineFactory3.resolveFactory(CurveId.SHA1, ImplementationType.JAVA)
                        .createWithContext(this.getContext());
                break;
        }
        return calc;
    }

    /**
     * Null entries are skipped, so optional parts such as personalization or additional input can
     * be passed as null.
     */
    private byte[] concatenate(byte[][] values) {
        int resultLength = 0;
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                resultLength += values[i].length;
            }
        }

        byte[] result = new byte[resultLength];
        int position = 0;
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                System.arraycopy(values[i], 0, result, position, values[i].length);
                position += values[i].length;
            }
        }
        return result;
    }

    /**
     * A failure is sticky: failedSelfTest is never cleared, not even by reset, so selfTest and
     * setBytesRange refuse from then on.
     */
    public synchronized void selfTest() {
        if (failedSelfTest) {
            throw new SecurityException(SELF_TEST_FAILED_MESSAGE);
        }
        try {
            SelfTests.runSelfTests(context);
        } catch (CryptoRuntimeException e) {
            failedSelfTest = true;
            throw new SecurityException(SELF_TEST_FAILED_MESSAGE);
        }
    }

    public synchronized ImplementationType[] toArray() {
        return new ImplementationType[]{getCurve(), digest.getAlgorithm()};
    }

    /**
     * Returns the generator to the uninstantiated state so that process may run again; digest,
     * entropyMode and failedSelfTest are kept.
     */
    public synchronized void reset() {
        super.reset();
        reseedCounter = 0;
        reseedRequired = false;
        predictionResistance = false;
        securityStrength = 0;
        instantiationParameters = null;

        ArrayWiper.wipe(key);
        ArrayWiper.wipe(value);
        ArrayWiper.wipe(additionalInput);
        ArrayWiper.wipe(initialSeed);
        ArrayWiper.wipe(outputBuffer);

        ArrayWiper.wipe(macEngine);
        ArrayWiper.wipe(keyHolder);

        key = null;
        value = null;
        additionalInput = null;
        initialSeed = null;
        outputBuffer = null;

    }
}
