package com.rsa.cryptoj.provider;

/**
 * The RC2 Cipher SPI (the base of the one-line RC2 wrappers): the library's RC2 core in CBC mode
 * with PKCS #5 padding until the transformation names others, as Rc5AlgorithmParameters is RC5's.
 */
public class RC2CipherImpl extends CipherSpiBase {
    public RC2CipherImpl(FipsContext context) {
        super("RC2", AlgorithmId3.RC2, CipherModeType.CBC, CurveTypeBase.PKCS5_PADDING, context);
    }
}
