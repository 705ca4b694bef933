package com.rsa.cryptoj.provider;

/**
 * The JCA Mac SPI of HMAC over RIPEMD-160, the base of its wrapper EcDrbgHmac; like the other HMAC SPIs, one
 * per digest (MD5, SHA-1, SHA-224 to SHA-512 and RIPEMD-160), it is built on MacSpiAdapter.
 */
public class HmacEngineBase extends MacSpiAdapter {

    public HmacEngineBase(FipsContext context) {
        super(CurveId.RIPEMD160, context);
    }
}
