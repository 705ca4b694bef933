package com.rsa.cryptoj.provider;

import java.io.IOException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.spec.IvParameterSpec;

/**
 * Algorithm parameters consisting of an initialization vector.
 */
public class BaseKeySource
extends AbstractAlgorithmParameters {

    /**
     * iv holds the raw IV bytes; encodedIv holds the DER form returned by engineGetEncoded. reset
     * passes both to ArrayWiper.wipe.
     */
    private byte[] iv;
    private byte[] encodedIv;
    private static final String PARAM_NAME = "IVParameters";
    private static final String BER_ERROR_MESSAGE =
        "Invalid IV BER encoding.";
    private static final String UNKNOWN_FORMAT_MESSAGE =
        "Unknown encoding format";

    /**
     * Constructor.
     */
    public BaseKeySource() {
        this(DefaultRandom.getDefault());
    }

    /**
     * Constructor.
     *
     * 
     * @param  ctx   the FIPS context
     */
    public BaseKeySource(FipsContext ctx) {
        super(null, false, ctx);
    }

    /**
     * Engine method available to instances of this class and implemented
     * by derived classes to perform the encoding operation specific to the
     * algorithm parameter structure of a specific algorithm.
     *
     *
     * @param spec A spec to encode.
     * @return Encoded spec.
     * @exception InvalidParameterSpecException
     *         If the spec is not what was expected.
     */
    protected byte[][] encodeSpec(AlgorithmParameterSpec spec, StringBuffer fmt)
        throws InvalidParameterSpecException {

        if (spec instanceof IvParameterSpec) {
            // The buffer is replaced rather than appended to, so it always ends holding exactly
            // "IVParameters".
            fmt.setLength(0);
            fmt.insert(0, PARAM_NAME);
            byte[] newIv = ((IvParameterSpec)spec).getIV();
            byte[][] ret = {
                IntArrays.cloneOf(newIv)
            };
            // derEncode throws InvalidParameterSpecException for a null IV or one shorter than 8
            // bytes. iv and encodedIv are only assigned after it succeeds.
            encodedIv = derEncode(newIv);
            iv = newIv;
            return ret;
        } else {
            throw new InvalidParameterSpecException(
                "Inappropriate AlgorithmParameterSpec.");
        }
    }

    /**
     * Engine method available to instances of this class and implemented
     * by derived classes to perform the ber decoding operation.
     *
     * @param berEnc
     *         BER encoded algorithm parameter.
     * @param fmt
     *         Format of the encoding.
     * @return    Elements of the parameter specification.
     * @exception IOException
     */
    protected byte[][] decodeBer(byte[] berEnc, StringBuffer fmt)
        throws IOException {

        // Null or empty input fails here, before iv, encodedIv or fmt change.
        if (berEnc == null || berEnc.length == 0) {
            throw new IOException(BER_ERROR_MESSAGE);
        }

        /* set default Encoding Format */
        fmt.setLength(0);
        fmt.insert(0, PARAM_NAME);

        // After decoding, the container's data, offset and length describe the IV content. It is
        // copied into a new array so that iv has its own storage.
        OctetStringContainer ivContainer = new OctetStringContainer(0);
        BerElement[] params = { ivContainer };
        try {
            ASN1Codec.berDecode(berEnc, 0, params);
            iv = new byte[ivContainer.length];
            System.arraycopy(ivContainer.data, ivContainer.offset,
                iv, 0, ivContainer.length);
            // The input bytes are stored as the encoding that engineGetEncoded later returns.
            encodedIv = IntArrays.cloneOf(berEnc);
        } catch (BerException e) {
            // Every decode failure surfaces as the same IOException message.
            throw new IOException(BER_ERROR_MESSAGE);
        }
        return new byte[][] { IntArrays.cloneOf(iv) };
    }

    /**
     * This engine method is available to instances of this class and is
     * implemented by derived classes to perform the decoding operation
     * on a formatted encoding of a set of algorithm parameters.
     *
     *  The only supported format name is "IVParameters".
     *
     * @param format
     *            The name of the format.
     * @param encoded
     *            The encoded byte array.
     * @param fmt
     *            The format of the result.
     * @return Element of the parameter specification.
     * @exception  IOException
     */
    protected byte[][] decodeFormatted(byte[] encoded, String format,
        StringBuffer fmt)
        throws IOException {

        // Case-sensitive match; a null format throws NullPointerException here.
        if (!format.equals(PARAM_NAME)){
            throw new IOException(UNKNOWN_FORMAT_MESSAGE);
        }
        return decodeBer(encoded, fmt);
    }

    /**
     * This engine method is available to instances of this class and is
     * implemented by derived classes to check the format of
     * a formatted encoding of a set of algorithm parameters.
     *
     * @param format
     *        The name of the format.
     * @exception IOException
     */
    protected String checkFormat(String format) throws IOException {
        if (!format.equals(PARAM_NAME)) {
            throw new IOException(UNKNOWN_FORMAT_MESSAGE);
        }
        return PARAM_NAME;
    }

    /**
     * Returns an <code>AlgorithmParameterSpec</code> of the specified type.
     *
     * @param paramsSpec
     *        The parameterSpec class to return spec in.
     * @return The requested spec.
     * @exception InvalidParameterSpecException
     *         If parameterSpec is wrong.
     */
    protected AlgorithmParameterSpec
        engineGetParameterSpec(Class paramsSpec)
        throws InvalidParameterSpecException {

        // EmptySpec.class is a request to clear state: the parameters are reset and null is
        // returned.
        if (paramsSpec == EmptySpec.class) {
            wipe();
            return null;
        }
        // Matched by class name, not by identity. An IvParameterSpec class from another class
        // loader also matches.
        if (paramsSpec.getName().compareTo(
            "javax.crypto.spec.IvParameterSpec") == 0) {
            return new IvParameterSpec(iv);
        } else {
            throw new InvalidParameterSpecException(
            "Could not build an AlgorithmParameterSpec.");
        }
    }

    /**
     * Sets the parameter according to an AlgorithmParameterSpec.
     *
     * @param paramsSpec
     *            the new parameters.
     * @exception InvalidParameterSpecException
     *            If paramsSpec was not recognized.
     */
    protected void engineInit(AlgorithmParameterSpec paramsSpec)
        throws InvalidParameterSpecException {

        // EmptySpec clears state instead of encoding anything.
        if (paramsSpec instanceof EmptySpec) {
            wipe();
            return;
        }
        encodeSpec(paramsSpec, new StringBuffer());
    }

    /**
     * Sets the parameter from a BER encoded IV.
     *
     * @param encoded
     *            the encoded IV.
     * @exception IOException
     *            If encoded is wrong.
     */
    protected void engineInit(byte[] encoded)
        throws IOException {
        decodeBer(encoded, new StringBuffer());
    }

    /**
     * Sets the parameter from a byte array, using the specified
     * encoding scheme. The only supported scheme is "IVParameters".
     *
     * @param encoded
     *            the encoded IV.
     * @param encodingName
     *            the name of encoding scheme.
     * @exception IOException
     *            If encoded is wrong, or if encodingName is not supported.
     */
    protected void engineInit(byte[] encoded, String encodingName)
        throws IOException {

        decodeFormatted(encoded, encodingName, new StringBuffer());
    }

    /**
     * Returns a copy of the DER encoded parameters. The
     * <code>format</code> is not checked.
     *
     * @param format
     *            the encoding format
     * @return A byte array of the encoded parameters.
     * @exception IOException
     *            If there was a problem encoding the parameters.
     */
    protected byte[] engineGetEncoded(String format)
        throws IOException {

        // format is ignored. The result reflects the most recent successful init, or null if none
        // has stored an encoding.
        return IntArrays.cloneOf(encodedIv);
    }

    private byte[] derEncode(byte[] derEnc)
        throws InvalidParameterSpecException {

        // IVs shorter than 8 bytes are rejected; 8 bytes or more are accepted.
        if(derEnc == null || derEnc.length < 8){
            throw new InvalidParameterSpecException(
                "Cannot do DER encode, invalid iv.");
        }
        try{
            OctetStringContainer ivContainer =
                new OctetStringContainer(
                    0, true, 0, derEnc, 0, derEnc.length);
            return ASN1Codec.berEncode(new BerElement[]{ivContainer});
        }catch(BerException e){
            // A BerException yields null rather than an exception, so encodedIv can end up null.
            return null;
        }
    }

    /**
     * Define the toString method.
     */
    public String engineToString() {
        return "Initialization vector";
    }

    /**
     * The base reset runs first, then both IV arrays are passed to ArrayWiper.wipe. The array
     * references themselves are kept.
     */
    protected void wipe() {
        super.wipe();
        ArrayWiper.wipe(iv);
        ArrayWiper.wipe(encodedIv);
    }
}
