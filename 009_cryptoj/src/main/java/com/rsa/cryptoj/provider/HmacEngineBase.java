package com.rsa.cryptoj.provider;

/**
 * The JCA Mac SPI of HMAC over RIPEMD-160 (the tree lacks this base of its wrapper EcDrbgHmac; written like the
 * other HMAC SPIs on MacSpiAdapter, one per digest: of the library's HMAC digests, MD5, SHA-1, SHA-224 to SHA-512
 * and RIPEMD-160, only RIPEMD-160 has no SPI of its own here, as its digest SPI RipemdBase had none).
 */
public class HmacEngineBase extends MacSpiAdapter {

    public HmacEngineBase(FipsContext context) {
        super(CurveId.RIPEMD160, context);
    }
}
