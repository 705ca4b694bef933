package com.rsa.cryptoj.provider;

/**
 * The DES Cipher SPI (the base of the one-line DES wrappers): the library's DES core in CBC mode
 * with no padding until the transformation names others, as AesCipherDefault is AES's.
 */
public class DesBase extends CipherSpiBase {
    public DesBase(FipsContext context) {
        super("DES", AlgorithmId3.DES, CipherModeType.CBC, CurveTypeBase.DEFAULT, context);
    }
}
