/*
 * Turns arrays of BerElement nodes into BER bytes and parses BER bytes back into such nodes. Each
 * call builds its own BerProcessor, so no processor state carries over between calls. Encoding
 * asks the processor for a size, writes into a buffer of that size and trims the result. Decoding
 * wraps a single range decode between start and end.
 */
package com.rsa.cryptoj.provider;

public final class ASN1Codec {
    static final int VALUE_262144 = 262144;
    static final int VALUE_4194304_1 = 4194304;
    static final int VALUE_8388608_1 = 8388608;
    static final int VALUE_12582912_1 = 12582912;
    static final int VALUE_2097152 = 2097152;
    public static final int VALUE_65536 = 65536;
    public static final int VALUE_131072 = 131072;
    public static final int VALUE_8388608_2 = 8388608;
    public static final int VALUE_10485760 = 10485760;
    public static final int VALUE_4194304_2 = 4194304;
    public static final int VALUE_6291456 = 6291456;
    public static final int VALUE_12582912_2 = 12582912;
    public static final int VALUE_14680064_1 = 14680064;
    public static final int VALUE_65280_1 = 65280;
    public static final int VALUE_16777216 = 16777216;
    public static final int VALUE_8192 = 8192;
    protected static final int VALUE_0_1 = 0;
    public static final int VALUE_12288 = 12288;
    public static final int VALUE_12544 = 12544;
    public static final int VALUE_256 = 256;
    public static final int VALUE_512 = 512;
    public static final int VALUE_2560 = 2560;
    public static final int VALUE_768 = 768;
    public static final int VALUE_1024 = 1024;
    public static final int VALUE_1280 = 1280;
    public static final int VALUE_3072 = 3072;
    public static final int VALUE_4608 = 4608;
    public static final int VALUE_4864 = 4864;
    public static final int VALUE_5120 = 5120;
    public static final int VALUE_5632 = 5632;
    public static final int VALUE_7168 = 7168;
    public static final int VALUE_7680 = 7680;
    public static final int VALUE_1536 = 1536;
    public static final int VALUE_5888 = 5888;
    public static final int VALUE_6144 = 6144;
    public static final int VALUE_134217728 = 134217728;
    public static final int VALUE_48 = 48;
    public static final int VALUE_5 = 5;
    public static final int VALUE_0_2 = 0;
    static final int VALUE_6 = 6;
    static final int VALUE_67108864 = 67108864;
    static final int VALUE_255 = 255;
    static final int VALUE_65280_2 = 65280;
    static final int VALUE_983040 = 983040;
    static final int VALUE_14680064_2 = 14680064;
    static final int VALUE_50331648 = 50331648;
    static final int VALUE_8 = 8;
    static final int VALUE_16 = 16;
    static final int VALUE_0_3 = 0;
    static final int VALUE_16128 = 16128;
    static final int VALUE_127 = 127;
    static final int VALUE_36 = 36;
    static final int VALUE_35 = 35;
    static final int VALUE_44 = 44;
    static final int VALUE_51 = 51;
    static final int VALUE_52 = 52;
    static final int VALUE_54 = 54;
    static final int VALUE_60 = 60;
    static final int VALUE_62 = 62;
    public static final int VALUE_0_4 = 0;

    /**
     * Private, so the class is used only through its static methods.
     */
    private ASN1Codec() {
    }

    /**
     * Sizes the output from processor.length() and encodes from offset 0; a processor failure
     * surfaces as BerException and no partial result is returned.
     */
    public static byte[] berEncode( BerElement[] nodes ) throws BerException {
        BerProcessor processor = new BerProcessor( nodes );

        byte[] buffer = new byte[processor.length()];

        int bytesWritten = processor.encodeInto( buffer, 0 );

        // length() may exceed what encodeInto writes, and then only the written prefix is copied
        // out: a 10-byte buffer with 7 bytes written yields a new 7-byte array, while an exact fit
        // returns the buffer itself.
        if ( bytesWritten == buffer.length ) {
            return buffer;
        } else {
            byte[] result = new byte[bytesWritten];
            System.arraycopy( buffer, 0, result, 0, bytesWritten );
            return result;
        }
    }

    public static int berDecode( byte[] data, int offset, BerElement[] nodes ) throws BerException {
        // A null array is rejected here with a BerException, before data.length is read.
        if ( data == null ) {
            throw new BerException( "ASN1.berDecode: encoding should not be null." );
        }
        BerProcessor processor = new BerProcessor( nodes );
        processor.start();
        // Decodes from offset to the end of the array, so offset 4 in a 20-byte array gives a
        // range of 16 bytes; the returned count comes from decodeRange, and end() runs only if
        // decodeRange does not throw.
        int bytesRead = processor.decodeRange( data, offset, data.length - offset );
        processor.end();
        return bytesRead;
    }
}
