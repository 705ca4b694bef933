package com.rsa.cryptoj.provider;

/**
 * The SSL 3.0 MAC over MD5, the base of its wrapper SslMd5MacSpi (like its
 * sibling HmacSha1, the SSL 3.0 MAC over SHA-1): MD5's pads are 48 bytes of 0x36 and of 0x5c.
 */
public class SslMacSpiBase extends SslMac {

    static final byte[] PAD1 = filledArray((byte) 0x36, 48);
    static final byte[] PAD2 = filledArray((byte) 0x5c, 48);

    public SslMacSpiBase(FipsContext context) {
        super(CurveId.MD5, PAD1, PAD2, context);
    }
}
