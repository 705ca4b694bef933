/*
 * Converts DSA domain parameters between JCA parameter specs and the byte-array parts held by the
 * inherited params store. Two spec kinds are handled. DSAParameterSpec becomes three parts: p, q
 * and g. DSADomainParameterGenerationSpec becomes five parts, adding h and the seed, plus a
 * separate counter. engineInit encodes a spec into parts and stores them, and
 * engineGetParameterSpec reads the parts back and rebuilds the requested spec class. The only
 * encoded form accepted is named DSAParametersBER, and such an encoding is kept whole as one part.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.security.spec.DSADomainParameterGenerationSpec;

import java.io.IOException;
import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.DSAParameterSpec;
import java.security.spec.InvalidParameterSpecException;

public class DsaParameterEncoder extends AbstractAlgorithmParameters {
    private static final String PARAMS_NAME = "DSAParameters";
    private static final String BER_PARAMS_NAME = "DSAParametersBER";
    private static final String UNKNOWN_FORMAT_MESSAGE = "Unknown encoding format";
    private static final String INVALID_SPEC_MESSAGE = "Could not read the AlgorithmParameterSpec.";

    /**
     * Uses the default context from DefaultRandom.
     */
    public DsaParameterEncoder() {
        this(DefaultRandom.getDefault());
    }

    public DsaParameterEncoder(FipsContext context) {
        super(KeyAlgorithm.DSA, true, context);
    }

    /**
     * Replaces the caller's format buffer contents with DSAParameters and returns the p, q and g
     * encodings in that order. Any other spec type throws InvalidParameterSpecException.
     */
    protected byte[][] encodeSpec(AlgorithmParameterSpec spec, StringBuffer format) throws InvalidParameterSpecException {
        if (spec instanceof DSAParameterSpec) {
            format.setLength(0);
            format.insert(0, "DSAParameters");
            BigInteger p = ((DSAParameterSpec)spec).getP();
            BigInteger q = ((DSAParameterSpec)spec).getQ();
            BigInteger g = ((DSAParameterSpec)spec).getG();
            byte[] pBytes = null;
            byte[] qBytes = null;
            byte[] gBytes = null;
            // If any of p, q or g is missing, all three parts stay null; a partial set is never
            // encoded.
            if (p != null && q != null && g != null) {
                pBytes = BigIntegerCodec.encode(p);
                qBytes = BigIntegerCodec.encode(q);
                gBytes = BigIntegerCodec.encode(g);
            }

            return new byte[][]{pBytes, qBytes, gBytes};
        } else {
            throw new InvalidParameterSpecException("Could not read the AlgorithmParameterSpec.");
        }
    }
    /**
     * Same pattern with five parts. The generation counter is returned through counter[0], since
     * the byte-array result has no slot for it.
     */
    protected byte[][] encodeDomainParams(AlgorithmParameterSpec spec, int[] counter, StringBuffer format) throws InvalidParameterSpecException {
        if (spec instanceof DSADomainParameterGenerationSpec) {
            format.setLength(0);
            format.insert(0, "DSADomainParameters");
            BigInteger p = ((DSADomainParameterGenerationSpec)spec).getP();
            BigInteger q = ((DSADomainParameterGenerationSpec)spec).getQ();
            BigInteger g = ((DSADomainParameterGenerationSpec)spec).getG();
            BigInteger h = ((DSADomainParameterGenerationSpec)spec).getH();
            BigInteger seed = ((DSADomainParameterGenerationSpec)spec).getSeed();
            counter[0] = ((DSADomainParameterGenerationSpec)spec).getCounter();
            byte[] pBytes = null;
            byte[] qBytes = null;
            byte[] gBytes = null;
            byte[] hBytes = null;
            byte[] seedBytes = null;
            if (p != null && q != null && g != null) {
                pBytes = BigIntegerCodec.encode(p);
                qBytes = BigIntegerCodec.encode(q);
                gBytes = BigIntegerCodec.encode(g);
                // h and seed are encoded only as a pair, and only when both are present and
                // nonzero. A spec with h = 0 therefore yields null in both slots. Both are also
                // skipped whenever p, q or g is missing.
                if (h != null && seed != null && !h.equals(BigInteger.ZERO) && !seed.equals(BigInteger.ZERO)) {
                    hBytes = BigIntegerCodec.encode(h);
                    seedBytes = BigIntegerCodec.encode(seed);
                }
            }

            return new byte[][]{pBytes, qBytes, gBytes, hBytes, seedBytes};
        } else {
            throw new InvalidParameterSpecException("Could not read the AlgorithmParameterSpec.");
        }
    }

    /**
     * Nothing is parsed here: the whole encoding becomes the single part, tagged DSAParametersBER
     * through the format buffer.
     */
    protected byte[][] decodeBer(byte[] encoding, StringBuffer format) throws IOException {
        format.setLength(0);
        format.insert(0, "DSAParametersBER");
        return new byte[][]{encoding};
    }

    /**
     * The name must match DSAParametersBER exactly, case included, because compareTo is
     * case-sensitive.
     */
    protected byte[][] decodeFormatted(byte[] encoding, String formatName, StringBuffer format) throws IOException {
        if (formatName.compareTo("DSAParametersBER") != 0) {
            throw new IOException("Unknown encoding format");
        } else {
            return this.decodeBer(encoding, format);
        }
    }

    /**
     * Null or empty selects DSAParametersBER; any other name throws IOException.
     */
    protected String checkFormat(String formatName) throws IOException {
        if (formatName != null && !formatName.equals("")) {
            if (formatName.compareTo("DSAParametersBER") != 0) {
                throw new IOException("Unknown encoding format");
            } else {
                return "DSAParametersBER";
            }
        } else {
            return "DSAParametersBER";
        }
    }

    protected AlgorithmParameterSpec engineGetParameterSpec(Class paramSpec) throws InvalidParameterSpecException {
        // Requesting EmptySpec.class resets the parameters to defaults and returns null.
        if (paramSpec == EmptySpec.class) {
            this.initDefault();
            return null;
        } else {
            // The requested class is matched by its exact name, so a subclass of either spec type
            // reaches the exception.
            String className = paramSpec.getName();
            int[] counter = new int[1];
            counter[0] = 0;
            BigInteger p = null;
            BigInteger q = null;
            BigInteger g = null;
            // getParts fills counter. With fewer than three parts, p, q and g stay null in the
            // built spec.
            byte[][] parts = this.params.getParts(counter);
            int counterValue = counter[0];
            if (parts.length >= 3) {
                // new BigInteger(1, bytes) reads each part as an unsigned magnitude, so a part
                // {0x80} yields 128, not −128.
                p = new BigInteger(1, parts[0]);
                q = new BigInteger(1, parts[1]);
                g = new BigInteger(1, parts[2]);
            }

            if (className.compareTo("com.rsa.jsafe.security.spec.DSADomainParameterGenerationSpec") == 0) {
                BigInteger h = null;
                BigInteger seed = null;
                // h and seed are read only when exactly five parts are stored. A three-part store
                // gives a generation spec with null h and seed and the stored counter.
                if (parts.length == 5) {
                    h = new BigInteger(1, parts[3]);
                    seed = new BigInteger(1, parts[4]);
                }

                return new DSADomainParameterGenerationSpec(p, q, g, h, seed, counterValue);
            } else if (className.compareTo("java.security.spec.DSAParameterSpec") == 0) {
                return new DSAParameterSpec(p, q, g);
            } else {
                throw new InvalidParameterSpecException("Could not build an AlgorithmParameterSpec.");
            }
        }
    }
    /**
     * An EmptySpec resets to defaults. The two DSA spec types are encoded and stored, and a
     * CryptoRuntimeException raised meanwhile is reported as InvalidParameterSpecException.
     */
    protected void engineInit(AlgorithmParameterSpec spec) throws InvalidParameterSpecException {
        if (spec instanceof EmptySpec) {
            this.initDefault();
        } else {
            StringBuffer format = new StringBuffer();
            String formatName;
            byte[][] parts;
            try {
                if (spec instanceof DSADomainParameterGenerationSpec) {
                    int[] counter = new int[1];
                    parts = this.encodeDomainParams(spec, counter, format);
                    // This path stores the parts together with the counter; the DSAParameterSpec
                    // path below stores them under the format name.
                    this.params.setEncoded(parts, counter);
                } else if (spec instanceof DSAParameterSpec) {
                    parts = this.encodeSpec(spec, format);
                    formatName = format.toString();
                    this.params.setEncoded(formatName, parts);
                }

            } catch (CryptoRuntimeException e) {
                throw new InvalidParameterSpecException("Could not read the AlgorithmParameterSpec.");
            }
        }
    }
    /**
     * Resetting to defaults is done by the inherited wipe.
     */
    void initDefault() {
        super.wipe();
    }
}
