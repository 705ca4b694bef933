/*
 * Holds a two-part signature as two equal-length byte arrays sized from a bit length. It fills
 * them either from an encoded byte range or from two BigNum values, and writes them back out
 * through EcdsaEncodings.
 */
package com.rsa.cryptoj.provider;

public class FeedbackCipher extends SignatureBase {
    int bitLength;
    
    private void initBuffers(final int bitLength, final KeyFactoryBase keyFactoryBase) {
        this.bitLength = bitLength;
        // Rounds up to whole bytes, so a bitLength of 521 gives (521 + 7) / 8 = 66 bytes per part.
        this.componentLength = (bitLength + 7) / 8;
        this.signatureParts[0] = new byte[this.componentLength];
        this.signatureParts[1] = new byte[this.componentLength];
        this.factory = keyFactoryBase;
    }
    
    public FeedbackCipher(final byte[] array, final int n, final int n2, final int bitLength, final int n3, final KeyFactoryBase keyFactoryBase) throws BadPaddingException2 {
        this.initBuffers(bitLength, keyFactoryBase);
        // A format flag of 1 passes the range to SignatureBase.setSignature; any other value
        // splits it into the two parts with EcdsaEncodings.decodeSignature.
        if (n3 == 1) {
            super.setSignature(array, n, n2);
        }
        else {
            EcdsaEncodings.decodeSignature(array, n, this.componentLength, this.signatureParts);
        }
    }
    
    public FeedbackCipher(final BigNum bigNum, final BigNum bigNum2, final int bitLength) {
        this.initBuffers(bitLength, this.factory);
        super.setValues(bigNum, bigNum2);
    }
    
    int encodeRaw(final byte[] array, final int n) throws KeyFormatException {
        return EcdsaEncodings.encodeSignature(this.signatureParts, array, n);
    }
}
