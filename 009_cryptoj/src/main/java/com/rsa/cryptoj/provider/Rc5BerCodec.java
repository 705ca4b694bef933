/*
 * Reads and writes the BER form of RC5 parameters: version, rounds, block size and an IV, between
 * header and end elements. The encoded block size is twice the word size, so encode doubles it and
 * decode halves it.
 */
package com.rsa.cryptoj.provider;

final class Rc5BerCodec {
    /**
     * Decoded values go to params as {version, word size, rounds}, and the IV bytes go to output
     * through signUpdate. A BER error or a rejected value becomes KeyFormatException.
     */
    static void decode(SecretKeyParameters params, byte[] encoding, int offset, BlockCipherEngine output) throws KeyFormatException, SecurityParamException, CryptoException {
        IntegerElement header = new IntegerElement(0);
        SecureRandomEngineD end = new SecureRandomEngineD();
        IntegerValueElement versionElement = new IntegerValueElement(0);
        IntegerValueElement roundsElement = new IntegerValueElement(0);
        IntegerValueElement blockSizeElement = new IntegerValueElement(0);
        DecodeBuffer ivElement = new DecodeBuffer(130816);
        // This array fixes the field order and has to match the one in encode.
        BerElement[] elements = new BerElement[]{header, versionElement, roundsElement, blockSizeElement, ivElement, end};

        int version;
        int rounds;
        int blockSize;
        try {
            ASN1Codec.berDecode(encoding, offset, elements);
            version = versionElement.getValue();
            rounds = roundsElement.getValue();
            blockSize = blockSizeElement.getValue();
        } catch (BerException e) {
            throw new KeyFormatException(new StringBuffer().append("Invalid RC5 BER encoding. (").append(e.getMessage()).append(")").toString());
        }

        // Integer halving: block size 64 gives word size 32, and an odd 65 also gives 32.
        int wordSize = blockSize / 2;

        try {
            params.process(new int[]{version, wordSize, rounds});
        } catch (SecurityParamException e) {
            throw new KeyFormatException("Invalid RC5 BER encoding.");
        }

        output.signUpdate(ivElement.data, ivElement.offset, ivElement.length);
    }

    /**
     * Writes word size 32 as block size 64. A null iv becomes an absent element of length 0, and
     * null is returned if encoding fails.
     */
    static byte[] encode(int version, int wordSize, int rounds, byte[] iv) {
        try {
            IntegerElement header = new IntegerElement(0, true, 0);
            SecureRandomEngineD end = new SecureRandomEngineD();
            IntegerValueElement versionElement = new IntegerValueElement(0, true, 0, version);
            IntegerValueElement roundsElement = new IntegerValueElement(0, true, 0, rounds);
            IntegerValueElement blockSizeElement = new IntegerValueElement(0, true, 0, wordSize * 2);
            boolean hasIv = false;
            int ivLength = 0;
            if (iv != null) {
                hasIv = true;
                ivLength = iv.length;
            }

            DecodeBuffer ivElement = new DecodeBuffer(130816, hasIv, 5, iv, 0, ivLength);
            BerElement[] elements = new BerElement[]{header, versionElement, roundsElement, blockSizeElement, ivElement, end};
            byte[] encoded = ASN1Codec.berEncode(elements);
            return encoded;
        } catch (BerException e) {
            return null;
        }
    }
}
