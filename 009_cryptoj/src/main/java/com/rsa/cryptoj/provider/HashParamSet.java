/*
 * Holds one set of DH domain parameters (prime, base and private value length). They are filled in
 * by decoding either format, or by generate after initParams has stored the sizes and the random.
 * getParts and getEncoded write the held values back out in either format and fail until a prime
 * is set. reset clears the values but keeps the generation settings, so generate can run again.
 */
package com.rsa.cryptoj.provider;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.generators.DHParametersGenerator;
import org.bouncycastle.crypto.params.DHParameters;

/**
 * The DH parameters object, made by the DH parameters factory HashSpiProvider (which of the two
 * factories, CipherSpiProvider and HashSpiProvider, is DH's and which DSA's is bound as
 * ImplementationSelector2 says). Its formats:
 * "DHParameters", the prime, the base and the private value length as four big-endian bytes;
 * "DHParametersBER", PKCS #3's DER DHParameter SEQUENCE { p, g, l OPTIONAL }, as the JDK writes it.
 * Generation ({prime bits, private value bits}) is handed on to BouncyCastle's
 * DHParametersGenerator, drawing from the caller's random.
 */
final class HashParamSet extends AbstractAlgorithmParameters2 {

    private static final String PARTS = "DHParameters";
    private static final String BER = "DHParametersBER";

    private BigInteger prime;
    private BigInteger base;
    private int privateLength;
    /**
     * The prime and private value bit sizes from initParams, kept across reset.
     */
    private int[] generation;
    private ValueBuffer random;

    public KeyAlgorithm getInfo() {
        return KeyAlgorithm.DH;
    }

    public String[] getSpecNames() {
        return new String[] { PARTS };
    }

    public String[] getEncodingFormats() {
        return new String[] { BER };
    }

    public void setEncoded(String format, byte[][] values) throws CryptoException, KeyFormatException {
        if (PARTS.equals(format)) {
            setEncoded(values);
        } else if (BER.equals(format)) {
            IntegerValueElement p = new IntegerValueElement(0);
            IntegerValueElement g = new IntegerValueElement(0);
            // Unlike p and g, l is built with its own flag, and it is read only when l.present
            // says the encoding had it.
            IntegerValueElement l = new IntegerValueElement(0x10000);
            try {
                ASN1Codec.berDecode(values[0], 0, new BerElement[] { new IntegerElement(0), p, g, l,
                    new SecureRandomEngineD() });
            } catch (BerException e) {
                throw new KeyFormatException("Invalid DH parameter BER encoding.(" + e.getMessage() + ")");
            }
            // DER integers are two's complement, so the signed constructor reads them as they
            // stand.
            prime = new BigInteger(p.data, p.offset, p.length);
            base = new BigInteger(g.data, g.offset, g.length);
            // An absent l gives 0, which getParts treats as no length when encoding.
            privateLength = l.present ? l.getValue() : 0;
        } else {
            throw new KeyFormatException("Unknown DH parameter format: " + format);
        }
    }

    public void setEncoded(byte[][] values) throws CryptoException {
        if (values == null || values.length < 2 || values[0] == null || values[1] == null)
            throw new CryptoException("DH parameters need a prime and a base.");
        // Raw parts are unsigned magnitudes; a third part, when given, is the private length, e.g.
        // bytes 01 00 give 256.
        prime = new BigInteger(1, values[0]);
        base = new BigInteger(1, values[1]);
        privateLength = values.length > 2 ? new BigInteger(1, values[2]).intValue() : 0;
    }

    public byte[][] getParts(String format) throws KeyFormatException {
        if (prime == null)
            throw new KeyFormatException("DH parameters are not set.");
        if (PARTS.equals(format))
            return new byte[][] { BigIntegerCodec.toUnsignedBytes(prime),
                BigIntegerCodec.toUnsignedBytes(base), BigIntegerCodec.encodeInt(privateLength) };
        if (!BER.equals(format))
            throw new KeyFormatException("Unknown DH parameter format: " + format);
        // toByteArray gives DER's minimal two's complement form, with a leading zero byte when the
        // top bit is set.
        byte[] p = prime.toByteArray();
        byte[] g = base.toByteArray();
        try {
            // The private length element is written only when it is not 0, so a length of 0 leaves
            // l out.
            return new byte[][] { ASN1Codec.berEncode(new BerElement[] { new IntegerElement(0, true, 0),
                new IntegerValueElement(0, true, 0, p, 0, p.length, false),
                new IntegerValueElement(0, true, 0, g, 0, g.length, false),
                new IntegerValueElement(0x10000, privateLength != 0, 0, privateLength),
                new SecureRandomEngineD() }) };
        } catch (BerException e) {
            throw new KeyFormatException("DER for DH unknown: (" + e.getMessage() + ")");
        }
    }

    public byte[][] getParts() {
        return getParts(PARTS);
    }

    public byte[] getEncoded(String format) throws KeyFormatException {
        // A null format selects the BER encoding.
        return getParts(format == null ? BER : format)[0];
    }

    public void initParams(int[] params, ValueBuffer source) throws SecurityParamException {
        // Example: {2048, 256} passes, while {2048, 2048}, {2048, 0} or a single size is rejected.
        if (params == null || params.length != 2 || params[1] <= 0 || params[1] >= params[0])
            throw new SecurityParamException("DH generation needs a prime size and a smaller private value size.");
        // Cloned so that later changes to the caller's array do not alter the stored sizes.
        generation = (int[]) params.clone();
        random = source;
    }

    public void initParams(int[] params, ValueBuffer source, AlgorithmState[] validation)
            throws SecurityParamException {
        // The validation states are not used.
        initParams(params, source);
    }

    public void initialize() throws ProviderException2 {
        // Clears only the held values; the generation sizes and the random stay set.
        reset();
    }

    public void generate() throws ProviderException2 {
        if (generation == null || random == null)
            throw new ProviderException2("DH parameters are not initialized for generation.");
        DHParametersGenerator generator = new DHParametersGenerator();
        // The second argument is the prime certainty for BouncyCastle's generator, and its random
        // draws come from the caller's ValueBuffer through randomOf.
        generator.init(generation[0], 80, randomOf(random));
        DHParameters made = generator.generateParameters();
        prime = made.getP();
        base = made.getG();
        // The private length is the size asked for in initParams, not one taken from the
        // generator.
        privateLength = generation[1];
    }

    public void reset() {
        prime = null;
        base = null;
        privateLength = 0;
    }

    /** The library's random as a SecureRandom, for the generators it hands on. */
    static SecureRandom randomOf(final ValueBuffer source) {
        // Only nextBytes is overridden; SecureRandom's next(int), which backs nextInt and similar
        // methods, also draws through nextBytes, so those use the source too.
        return new SecureRandom() {
            public void nextBytes(byte[] bytes) {
                source.writeBytes(bytes);
            }
        };
    }
}
