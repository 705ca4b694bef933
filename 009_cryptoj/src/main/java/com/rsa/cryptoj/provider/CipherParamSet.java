/*
 * Holds DSA domain parameters as BigIntegers and moves them between raw parts (p, q, g, and
 * optionally h and seed, with the counter carried separately) and a DER SEQUENCE built and parsed
 * through ASN1Codec. The values come from setEncoded, or from generate once initParams has
 * supplied the prime size and a random. getParts and getEncoded read them back and fail while none
 * are set. reset and initialize clear the values and the counter but keep the generation settings,
 * so generate can run again.
 */
package com.rsa.cryptoj.provider;

import java.math.BigInteger;

import org.bouncycastle.crypto.generators.DSAParametersGenerator;
import org.bouncycastle.crypto.params.DSAParameters;
import org.bouncycastle.crypto.params.DSAValidationParameters;

/**
 * The DSA parameters object, made by the DSA parameters factory CipherSpiProvider (its caller is
 * DsaParameterEncoder; see ImplementationSelector2). Its formats: "DSAParameters", p, q and g as
 * unsigned big-endian bytes; "DSADomainParameters", those and the h and seed of their generation,
 * with the counter beside them; "DSAParametersBER", the DER Dss-Parms SEQUENCE { p, q, g } (RFC
 * 3279), as the JDK writes it. Generation ({prime bits}) is handed on to BouncyCastle's FIPS 186-2
 * DSAParametersGenerator, drawing from the caller's random.
 */
public final class CipherParamSet extends AbstractAlgorithmParameters2 {

    private static final String PARTS = "DSAParameters";
    private static final String DOMAIN = "DSADomainParameters";
    private static final String BER = "DSAParametersBER";

    /** p, q, g, then h and seed where known. */
    private BigInteger[] values;
    /**
     * The generation counter; 0 when unknown, as after BER decoding.
     */
    private int counter;
    /**
     * One element: the prime size in bits, copied by initParams.
     */
    private int[] generation;
    private ValueBuffer random;

    public KeyAlgorithm getInfo() {
        return KeyAlgorithm.DSA;
    }

    public String[] getSpecNames() {
        return new String[] { PARTS, DOMAIN };
    }

    public String[] getEncodingFormats() {
        return new String[] { BER };
    }

    public void setEncoded(String format, byte[][] parts) throws CryptoException, KeyFormatException {
        if (PARTS.equals(format)) {
            setEncoded(parts);
        } else if (BER.equals(format)) {
            IntegerValueElement[] pqg = { new IntegerValueElement(0), new IntegerValueElement(0),
                new IntegerValueElement(0) };
            try {
                ASN1Codec.berDecode(parts[0], 0, new BerElement[] { new IntegerElement(0), pqg[0], pqg[1], pqg[2],
                    new SecureRandomEngineD() });
            } catch (BerException e) {
                throw new KeyFormatException("Invalid DSA parameter BER encoding.(" + e.getMessage() + ")");
            }
            values = new BigInteger[3];
            // DER INTEGER contents are two's complement, so each decoded slice is read as a signed
            // value.
            for (int i = 0; i < 3; i++)
                values[i] = new BigInteger(pqg[i].data, pqg[i].offset, pqg[i].length);
            // BER carries only p, q and g, so h, seed and the counter are dropped.
            counter = 0;
        } else {
            throw new KeyFormatException("Unknown DSA parameter format: " + format);
        }
    }

    public void setEncoded(byte[][] parts) throws CryptoException {
        setEncoded(parts, new int[1]);
    }

    public void setEncoded(byte[][] parts, int[] varparams) throws CryptoException {
        if (parts == null || parts.length < 3 || parts[0] == null || parts[1] == null || parts[2] == null)
            throw new CryptoException("DSA parameters need p, q and g.");
        // Five values only when exactly five parts are given and h and seed are both non-null; any
        // other shape keeps just p, q and g.
        int count = parts.length == 5 && parts[3] != null && parts[4] != null ? 5 : 3;
        values = new BigInteger[count];
        // Each part is read as an unsigned magnitude, so a leading byte such as 0x80 does not make
        // the value negative.
        for (int i = 0; i < count; i++)
            values[i] = new BigInteger(1, parts[i]);
        // varparams[0], when present, carries the counter.
        counter = varparams != null && varparams.length > 0 ? varparams[0] : 0;
    }

    public byte[][] getParts(String format) throws KeyFormatException {
        if (values == null)
            throw new KeyFormatException("DSA parameters are not set.");
        if (PARTS.equals(format))
            return partsOf(3);
        // Gives five parts only when h and seed were set, else three.
        if (DOMAIN.equals(format))
            return partsOf(values.length);
        if (!BER.equals(format))
            throw new KeyFormatException("Unknown DSA parameter format: " + format);
        BerElement[] elements = new BerElement[5];
        elements[0] = new IntegerElement(0, true, 0);
        for (int i = 0; i < 3; i++) {
            // toByteArray is two's complement and adds a leading zero byte when the top bit is
            // set, as DER INTEGER needs: 128 encodes as 00 80.
            byte[] v = values[i].toByteArray();
            elements[i + 1] = new IntegerValueElement(0, true, 0, v, 0, v.length, false);
        }
        elements[4] = new SecureRandomEngineD();
        try {
            return new byte[][] { ASN1Codec.berEncode(elements) };
        } catch (BerException e) {
            throw new KeyFormatException("DER for DSA unknown: (" + e.getMessage() + ")");
        }
    }

    private byte[][] partsOf(int count) {
        byte[][] parts = new byte[count][];
        for (int i = 0; i < count; i++)
            parts[i] = BigIntegerCodec.toUnsignedBytes(values[i]);
        return parts;
    }

    public byte[][] getParts() {
        return getParts(PARTS);
    }

    public byte[][] getParts(int[] varparams) {
        // The counter travels beside the parts in varparams[0].
        if (varparams != null && varparams.length > 0)
            varparams[0] = counter;
        return getParts(DOMAIN);
    }

    public byte[] getEncoded(String format) throws KeyFormatException {
        // No format means the DER encoding, which is a single part.
        return getParts(format == null ? BER : format)[0];
    }

    public void initParams(int[] params, ValueBuffer source) throws SecurityParamException {
        if (params == null || params.length != 1)
            throw new SecurityParamException("DSA generation needs the prime size.");
        // Cloned, so later changes to the caller's array do not alter the size that generate uses.
        generation = (int[]) params.clone();
        random = source;
    }

    public void initParams(int[] params, ValueBuffer source, AlgorithmState[] validation)
            throws SecurityParamException {
        initParams(params, source);
    }

    public void initialize() throws ProviderException2 {
        reset();
    }

    public void generate() throws ProviderException2 {
        // initParams must run first.
        if (generation == null || random == null)
            throw new ProviderException2("DSA parameters are not initialized for generation.");
        DSAParametersGenerator generator = new DSAParametersGenerator();
        // 80 is the prime-test certainty passed to BouncyCastle's generator, which draws from the
        // caller's random as adapted by HashParamSet.randomOf.
        generator.init(generation[0], 80, HashParamSet.randomOf(random));
        DSAParameters made = generator.generateParameters();
        DSAValidationParameters validation = made.getValidationParameters();
        // Only p, q and g are kept, so a later DSADomainParameters read gives three parts.
        values = new BigInteger[] { made.getP(), made.getQ(), made.getG() };
        // The counter of the prime search, when BouncyCastle reports validation parameters; 0
        // otherwise.
        counter = validation == null ? 0 : validation.getCounter();
    }

    public void reset() {
        // generation and random are kept, so generate can follow without a new initParams.
        values = null;
        counter = 0;
    }
}
