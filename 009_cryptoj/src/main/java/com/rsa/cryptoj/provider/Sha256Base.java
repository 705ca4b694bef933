package com.rsa.cryptoj.provider;

/**
 * The JCA Mac SPI of HMAC over SHA-256 (the tree lacks this base of its wrappers DefaultMacSpi2
 * and DefaultKeyFactory2; written like the other HMAC SPIs, Rc4Base for MD5 and MacSha512Adapter
 * for SHA-512).
 */
public class Sha256Base extends MacSpiAdapter {

    public Sha256Base(FipsContext context) {
        super(CurveId.SHA256, context);
    }
}
