/*
 * Holds RC5 parameters (version, rounds, word size and an optional IV) and converts between
 * RC5ParameterSpec, a BER encoding and per-field byte arrays. Init from a spec goes through
 * `encodeSpec`, which stores the fields and builds the BER bytes with `encodeFields`. Init from
 * bytes goes through `decodeBer`, which stores the input as the encoding and parses the fields out
 * of it. `engineGetEncoded` returns whichever encoding was stored last. An EmptySpec, whether
 * given to init or requested as output, wipes all held values.
 */
package com.rsa.cryptoj.provider;

import java.io.IOException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.spec.RC5ParameterSpec;

public class Rc5Parameters extends AbstractAlgorithmParameters
{
    /**
     * The numeric fields and iv mirror the last spec or encoding accepted. `encoded` holds the
     * matching BER bytes.
     */
    private int version;
    private int rounds;
    private int wordSize;
    private byte[] iv;
    private byte[] encoded;
    private static final String PARAMS_NAME = "RC5Parameters";
    private static final String INVALID_ENCODING_MSG = "Invalid RC5 BER encoding.";
    private static final String UNKNOWN_FORMAT_MSG = "Unknown encoding format";
    private static final String BUILD_FAILED_MSG = "Could not build an AlgorithmParameterSpec.";

    public Rc5Parameters() {
        this(DefaultRandom.getDefault());
    }

    public Rc5Parameters(final FipsContext fipsContext) {
        super(null, false, fipsContext);
    }

    /**
     * Accepts only an RC5ParameterSpec or a subclass. Anything else throws before any field
     * changes.
     */
    @Override
    protected byte[][] encodeSpec(final AlgorithmParameterSpec algorithmParameterSpec, final StringBuffer sb) throws InvalidParameterSpecException {
        if (!(algorithmParameterSpec instanceof RC5ParameterSpec)) {
            throw new InvalidParameterSpecException("Inappropriate AlgorithmParameterSpec.");
        }
        sb.setLength(0);
        sb.insert(0, "RC5Parameters");
        this.rounds = ((RC5ParameterSpec) algorithmParameterSpec).getRounds();
        this.version = ((RC5ParameterSpec) algorithmParameterSpec).getVersion();
        this.wordSize = ((RC5ParameterSpec) algorithmParameterSpec).getWordSize();
        this.iv = ((RC5ParameterSpec) algorithmParameterSpec).getIV();
        // The cast keeps only the low byte, so rounds 300 becomes 44. The BER encoding built next
        // still carries the full int values.
        final byte[] roundsBytes = { (byte) this.rounds };
        final byte[] wordSizeBytes = { (byte) this.wordSize };
        final byte[] versionBytes = { (byte) this.version };
        // The BER form is kept for `engineGetEncoded`. The returned arrays list version, rounds,
        // word size and the IV, in that order.
        this.encoded = this.encodeFields(this.version, this.rounds, this.wordSize, this.iv);
        return new byte[][]{
                versionBytes, roundsBytes, wordSizeBytes, IntArrays.cloneOf(this.iv)
        };
    }

    /**
     * Parses BER bytes with the same six-element layout that `encodeFields` writes. Changing one
     * layout without the other breaks round trips.
     */
    @Override
    protected byte[][] decodeBer(final byte[] encoded, final StringBuffer sb) throws IOException {
        // The input is stored as the encoding before parsing begins.
        this.encoded = IntArrays.cloneOf(encoded);
        sb.setLength(0);
        sb.insert(0, "RC5Parameters");
        final IntegerElement versionEncoder = new IntegerElement(0);
        final SecureRandomEngineD nullEncoder = new SecureRandomEngineD();
        final IntegerValueElement integerValueElement = new IntegerValueElement(0);
        final IntegerValueElement integerValueElement2 = new IntegerValueElement(0);
        final IntegerValueElement integerValueElement3 = new IntegerValueElement(0);
        final OctetStringContainer octetStringContainer = new OctetStringContainer(65536);
        final BerElement[] elements = { versionEncoder, integerValueElement, integerValueElement2, integerValueElement3, octetStringContainer, nullEncoder };
        try {
            ASN1Codec.berDecode(this.encoded, 0, elements);
            // Only the three integer values are read back. The leading IntegerElement and the
            // trailing SecureRandomEngineD take part in parsing, but their contents are not used.
            this.version = integerValueElement.getValue();
            this.rounds = integerValueElement2.getValue();
            this.wordSize = integerValueElement3.getValue();
        }
        catch (BerException ex) {
            // The BerException is replaced rather than chained, so callers see only this fixed
            // message.
            throw new IOException("Invalid RC5 BER encoding.");
        }
        // The IV is taken only when the octet string was present. It is an exact-length copy of
        // the parsed slice, starting at its offset.
        if (octetStringContainer.present) {
            this.iv = new byte[octetStringContainer.length];
            System.arraycopy(octetStringContainer.data, octetStringContainer.offset, this.iv, 0, octetStringContainer.length);
        }
        final byte[] roundsBytes = { (byte) this.rounds };
        final byte[] wordSizeBytes = { (byte) this.wordSize };
        final byte[] versionBytes = { (byte) this.version };
        return new byte[][]{
                versionBytes, roundsBytes, wordSizeBytes, IntArrays.cloneOf(this.iv)
        };
    }

    /**
     * Accepts only the exact, case-sensitive name RC5Parameters, then parses the bytes as BER. A
     * null format throws NullPointerException.
     */
    @Override
    protected byte[][] decodeFormatted(final byte[] input, final String format, final StringBuffer sb) throws IOException {
        if (!format.equals("RC5Parameters")) {
            throw new IOException("Unknown encoding format");
        }
        return this.decodeBer(input, sb);
    }

    @Override
    protected String checkFormat(final String format) throws IOException {
        if (!format.equals("RC5Parameters")) {
            throw new IOException("Unknown encoding format");
        }
        return "RC5Parameters";
    }

    @Override
    protected AlgorithmParameterSpec engineGetParameterSpec(final Class clazz) throws InvalidParameterSpecException {
        // Requesting EmptySpec.class wipes the held values and returns null.
        if (clazz == EmptySpec.class) {
            this.wipe();
            return null;
        }
        // The class is matched by its name, so only RC5ParameterSpec itself qualifies, not a
        // subclass.
        if (clazz.getName().equals("javax.crypto.spec.RC5ParameterSpec")) {
            AlgorithmParameterSpec algorithmParameterSpec;
            // Without an IV the three-argument constructor is used, and the resulting spec's getIV
            // returns null.
            if (this.iv != null) {
                algorithmParameterSpec = new RC5ParameterSpec(this.version, this.rounds, this.wordSize, this.iv);
            }
            else {
                algorithmParameterSpec = new RC5ParameterSpec(this.version, this.rounds, this.wordSize);
            }
            return algorithmParameterSpec;
        }
        throw new InvalidParameterSpecException("Could not build an AlgorithmParameterSpec.");
    }

    /**
     * The arrays and format buffer returned by `encodeSpec` are discarded here. Only the stored
     * fields and encoding remain.
     */
    @Override
    protected void engineInit(final AlgorithmParameterSpec algorithmParameterSpec) throws InvalidParameterSpecException {
        if (algorithmParameterSpec instanceof EmptySpec) {
            this.wipe();
            return;
        }
        this.encodeSpec(algorithmParameterSpec, new StringBuffer());
    }

    @Override
    protected void engineInit(final byte[] input) throws IOException {
        this.decodeBer(input, new StringBuffer());
    }

    @Override
    protected void engineInit(final byte[] input, final String str) throws IOException {
        this.decodeFormatted(input, str, new StringBuffer());
    }

    /**
     * Ignores the requested format and returns the stored encoding, from either `encodeFields` or
     * the last decoded input.
     */
    @Override
    protected byte[] engineGetEncoded(final String str) throws IOException {
        return IntArrays.cloneOf(this.encoded);
    }

    /**
     * Marks the octet string present only for a non-null IV. On a BerException this method returns
     * null instead of throwing.
     */
    private byte[] encodeFields(final int version, final int rounds, final int wordSize, final byte[] iv) {
        try {
            final IntegerElement versionEncoder = new IntegerElement(0, true, 0);
            final SecureRandomEngineD nullEncoder = new SecureRandomEngineD();
            final IntegerValueElement integerValueElement = new IntegerValueElement(0, true, 0, version);
            final IntegerValueElement integerValueElement2 = new IntegerValueElement(0, true, 0, rounds);
            final IntegerValueElement integerValueElement3 = new IntegerValueElement(0, true, 0, wordSize);
            boolean present = false;
            int length = 0;
            if (iv != null) {
                present = true;
                length = iv.length;
            }
            final OctetStringContainer octetStringContainer = new OctetStringContainer(65536, present, 5, iv, 0, length);
            return ASN1Codec.berEncode(new BerElement[] { versionEncoder, integerValueElement, integerValueElement2, integerValueElement3, octetStringContainer, nullEncoder });
        }
        catch (BerException ex) {
            return null;
        }
    }

    /**
     * Clears superclass state first, then zeroes the numbers and hands iv and encoded to
     * ArrayWiper. The fields keep their array references.
     */
    @Override
    protected void wipe() {
        super.wipe();
        this.version = 0;
        this.rounds = 0;
        this.wordSize = 0;
        ArrayWiper.wipe(this.iv);
        ArrayWiper.wipe(this.encoded);
    }
}
