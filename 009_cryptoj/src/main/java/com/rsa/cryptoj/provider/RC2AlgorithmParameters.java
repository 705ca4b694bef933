/*
 * Holds RC2 parameters for the AlgorithmParameters SPI: an effective key size and an optional IV.
 * They arrive either as an RC2ParameterSpec, which encodeSpec records and encodes, or as BER
 * bytes, which decodeBer parses. Both paths set effectiveKeyBits, iv and encodedParams, and
 * engineGetEncoded hands back a copy of encodedParams. There are two encodings: a bare IV octet
 * string, read as 32 effective bits, and a sequence whose key-size field stores values below 256
 * as PI_TABLE entries and larger values as they are. Passing EmptySpec to engineInit or
 * engineGetParameterSpec wipes the state.
 */
package com.rsa.cryptoj.provider;

import java.io.IOException;

/**
 * This class implements the RC2 AlgorithmParameters SPI.
 */
public class RC2AlgorithmParameters extends AbstractAlgorithmParameters {

    // Instance variables
    private int effectiveKeyBits;
    private byte[] iv;
    /**
     * Bytes returned by engineGetEncoded. When the effective key bits are 32 and an IV is held,
     * this is the IV as an encoded octet string rather than a parameter sequence.
     */
    private byte[] encodedParams;

    // Constants
    private static final String ALGORITHM_NAME = "RC2Parameters";
    private static final String BER_ERROR_MESSAGE =
                                               "Invalid BER encoding.";
    private static final String RC2_BER_ERROR_MESSAGE =
                                               "Invalid RC2 BER encoding.";
    private static final String UNKNOWN_FORMAT_MESSAGE =
                                               "Unknown encoding format";

    public RC2AlgorithmParameters() {
        this(DefaultRandom.getDefault());
    }

    public RC2AlgorithmParameters(FipsContext ctx) {
        super(null, false, ctx);
    }

    protected byte[][] encodeSpec(
            java.security.spec.AlgorithmParameterSpec spec,
            StringBuffer algName)
            throws java.security.spec.InvalidParameterSpecException {

        // Any other spec type is rejected before any field changes.
        if (!(spec instanceof javax.crypto.spec.RC2ParameterSpec)) {
            throw new java.security.spec.InvalidParameterSpecException
                ("Inappropriate AlgorithmParameterSpec.");
        } else {
            // set the algorithm name
            algName.setLength(0);
            // algName is cleared and refilled in place, so the caller's buffer ends up holding
            // RC2Parameters.
            algName.insert(0, ALGORITHM_NAME);
            //create the ber encoding
            effectiveKeyBits = ((javax.crypto.spec.RC2ParameterSpec)spec).
                               getEffectiveKeyBits();
            iv = ((javax.crypto.spec.RC2ParameterSpec)spec).getIV();
            byte[][] encodings = new byte[2][];
            byte[] effKeyBytes = new byte[2];
            // Two-byte big-endian copy of the key size: 128 gives {0x00, 0x80}, and sizes above
            // 65535 lose their high bits here.
            effKeyBytes[0] = (byte)(effectiveKeyBits >>> 8);
            effKeyBytes[1] = (byte)(effectiveKeyBits);
            encodings[0] = effKeyBytes;
            encodings[1] = IntArrays.cloneOf(iv);
            // The bytes that engineGetEncoded will return are built now from the spec's values;
            // encodeEffective yields null if encoding fails.
            encodedParams = encodeEffective(effectiveKeyBits, iv);
            return encodings;
        }
    }

    protected byte[][] decodeBer(byte[] encodedRC2, StringBuffer algName)
                                 throws IOException {
        // The input becomes what engineGetEncoded returns, so a later getEncoded gives back these
        // bytes rather than a re-encoding.
        encodedParams = IntArrays.cloneOf(encodedRC2);
        // set the algorithm name
        algName.setLength(0);
        algName.insert(0, ALGORITHM_NAME);
        // 0x30 is the BER SEQUENCE tag; any other first byte is read as the IV-only form, which
        // implies 32 effective key bits. An empty array fails here with
        // ArrayIndexOutOfBoundsException.
        if ((encodedParams[0] & 0xff) != 0x30) {
            effectiveKeyBits = 32;
            try {
                OctetStringContainer ivDecoder = new OctetStringContainer(65536);
                ASN1Codec.berDecode(encodedRC2, 0, new BerElement[] {ivDecoder});
                // When the octet string is absent, iv keeps whatever value it held before.
                if (ivDecoder.present) {
                    iv = new byte[ivDecoder.length];
                    System.arraycopy(ivDecoder.data, ivDecoder.offset, iv, 0, ivDecoder.length);
                }//else no iv has been set
            } catch (BerException ex) {
                throw new IOException(BER_ERROR_MESSAGE);
            }
        } else {
            // decode the RC2 parameter sequence
            IntegerElement rc2Version = new IntegerElement(0);
            SecureRandomEngineD nullEncoder = new SecureRandomEngineD();
            IntegerValueElement effKeyBits = new IntegerValueElement(0);
            OctetStringContainer ivEncoder = new OctetStringContainer(65536);
            BerElement[] ber = new BerElement[] {rc2Version, effKeyBits, ivEncoder, nullEncoder};
            try {
                // The elements are filled in the order of the array above.
                ASN1Codec.berDecode(encodedParams, 0, ber);
                effectiveKeyBits = effKeyBits.getValue();
            } catch (BerException ex) {
                throw new IOException(RC2_BER_ERROR_MESSAGE);
            }
            // Values below 256 are stored as PI_TABLE entries. The loop takes as the key size the
            // first index whose entry equals the value's low byte, and keeps the raw value if no
            // entry matches. This undoes encodeEffective, so 40 bits encode as PI_TABLE[40] and
            // decode back to 40, unless an earlier index holds the same entry.
            if (effectiveKeyBits < 256) {
                for (int i = 0; i < 256; i++) {
                    if (RC2Tables.PI_TABLE[i] == (byte) effectiveKeyBits) {
                        effectiveKeyBits = i;
                        break;
                    }
                }
            }
            if (ivEncoder.present) {
                iv = new byte[ivEncoder.length];
                System.arraycopy(ivEncoder.data,
                                 ivEncoder.offset,
                                 iv,
                                 0,
                                 ivEncoder.length);
            }
        }

        // convert the effectiveKeyBits to a byte array
        byte[] effKeyByte = new byte[4];
        // Four-byte big-endian: 300 gives {0x00, 0x00, 0x01, 0x2C}, unlike the two-byte form that
        // encodeSpec returns.
        int shftPos = 0;
        for (int i = effKeyByte.length - 1; i >= 0; i--, shftPos += 8) {
            effKeyByte[i] = (byte) (effectiveKeyBits >>> shftPos);
        }
        byte[][] encodings = new byte[2][];
        encodings[0] = effKeyByte;
        encodings[1] = IntArrays.cloneOf(iv);
        return encodings;
    }

    protected byte[][] decodeFormatted(byte[] encodedSpec,
                                       String format,
                                       StringBuffer algName)
                                       throws IOException {
        // The format is compared case-sensitively and must be exactly RC2Parameters.
        if (!format.equals(ALGORITHM_NAME)) {
            throw new IOException(UNKNOWN_FORMAT_MESSAGE);
        }

        return decodeBer(encodedSpec, algName);
    }

    protected String checkFormat(String format) throws IOException {
        // Only RC2Parameters is accepted, matched case-sensitively, and that same name is
        // returned.
        if (!format.equals(ALGORITHM_NAME)) {
            throw new IOException(UNKNOWN_FORMAT_MESSAGE);
        }

        return ALGORITHM_NAME;
    }

    /**
     * EmptySpec.class wipes the state and returns null. RC2ParameterSpec is matched by class name,
     * not by Class identity. The IV is left out of the spec when none is held.
     */
    protected java.security.spec.AlgorithmParameterSpec engineGetParameterSpec(
                                                           Class paramClass)
            throws java.security.spec.InvalidParameterSpecException{

        if (paramClass == EmptySpec.class) {
            wipe();
            return null;
        } else if (paramClass.getName().
                           equals("javax.crypto.spec.RC2ParameterSpec")) {

            javax.crypto.spec.RC2ParameterSpec spec;

            if (this.iv != null) {
                spec = new javax.crypto.spec.RC2ParameterSpec(effectiveKeyBits,
                                                              this.iv);
            } else {
                spec = new javax.crypto.spec.RC2ParameterSpec(effectiveKeyBits);
            }

            return spec;
        } else {
            throw new java.security.spec.InvalidParameterSpecException
                ("Could not build an AlgorithmParameterSpec.");
        }
    }

    /**
     * Initializes the engine with the passed parameters.
     *
     * @see java.security.AlgorithmParametersSpi#engineInit
     *(java.security.spec.AlgorithmParameterSpec)
     */
    protected void engineInit(java.security.spec.AlgorithmParameterSpec spec)
        throws java.security.spec.InvalidParameterSpecException {

        // An EmptySpec clears the state instead of being encoded; any other spec goes to
        // encodeSpec, which also rejects non-RC2 specs.
        if (spec instanceof EmptySpec) {
            wipe();
            return;
        }
        encodeSpec(spec, new StringBuffer());
    }

    /**
     * Initializes the engine with the passed parameters.
     *
     * @see java.security.AlgorithmParametersSpi#engineInit(byte[])
     *
     */
    protected void engineInit(byte[] encodedSpec) throws IOException {

        // The new StringBuffer only receives the algorithm name, which is dropped here.
        decodeBer(encodedSpec, new StringBuffer());
    }

    /**
     * Returns encoded parameters.
     *
     * @see java.security.AlgorithmParametersSpi#engineGetEncoded
     *(java.lang.String)
     */
    protected byte[] engineGetEncoded(String encodingID) throws IOException {

        // encodingID is ignored: the stored encoding is returned whatever format is asked for.
        return IntArrays.cloneOf(encodedParams);
    }

    /**
     * Initializes the engine with the passed parameters.
     *
     * @see java.security.AlgorithmParametersSpi#engineInit(byte[],
     *java.lang.String)
     *
     */
    protected void engineInit(byte[] encodedSpec, String encodingID)
        throws IOException {

        // Unlike the one-argument form, this rejects any encodingID other than RC2Parameters
        // before decoding.
        decodeFormatted(encodedSpec, encodingID, new StringBuffer());
    }

    /**
     * ASN.1 encode the effective key bits and IV for this RC2Parameter set
     */
    private byte[] encodeEffective(int effKeyBits, byte effIV[])
    {
        // Only 32 bits with an IV takes the short form; 32 bits without an IV is encoded as a
        // sequence.
        if (effKeyBits == 32 && effIV != null)    // IV-only form
        {
            try
            {
                return ASN1Codec.berEncode(new BerElement[] {
                    new OctetStringContainer(65536, true, 0x05, effIV, 0, effIV.length)});
            }
            catch (BerException bex) {
                return null;
            }
        }

        // do RC2-CBC-Parameter encoding
        try
        {
            IntegerElement rc2Ver = new IntegerElement(0, true, 0);

            SecureRandomEngineD nullEocr = new SecureRandomEngineD();
            int rc2Val;
            // Sizes of 256 and up are written as they are, so 1024 stays 1024; smaller sizes are
            // replaced by their PI_TABLE entry, read as 0 to 255.
            if(effKeyBits >= 256){
                rc2Val = effKeyBits;
            }else{
                    rc2Val = (RC2Tables.PI_TABLE[effKeyBits]) & 0xff;
            }
            IntegerValueElement effKeyBitsVal = new IntegerValueElement(0, true, 0, rc2Val);
            OctetStringContainer iv = null;
            // Without an IV, the octet string element is built as absent, so the sequence carries
            // no IV.
            if (effIV != null)
            {
                iv = new OctetStringContainer(65536, true, 0x05, effIV, 0, effIV.length);
            }
            else
            {
                iv = new OctetStringContainer(65536, false, 0x05, effIV, 0, 0);
            }
            BerElement it[] = new BerElement[] {rc2Ver, effKeyBitsVal, iv,
                                                nullEocr};
            byte[] berparams = ASN1Codec.berEncode(it);
            return berparams;
        }
        catch (BerException bex) {
            // Failure returns null instead of throwing, which leaves encodedParams null.
            return null;
        }
    }

    /**
     *  Do a normal reset, then also wipe the IV and the encoding
     */
    protected void wipe()
    {
        super.wipe();
        ArrayWiper.wipe(iv);
        ArrayWiper.wipe(encodedParams);
        effectiveKeyBits = 0;
    }
}
