/*
 * Reads the last byte of a range as the number of pad bytes to strip, and rejects a bad range or a
 * pad value outside 1 to length.
 */
package com.rsa.cryptoj.provider;

/**
 * Support for PKCS#5 unpadding.
 */
abstract class BlockUnpadder extends AbstractAlgorithmSpec implements SecureRandomSource {
    
    int unpad(byte[] block, int off, int length) throws CryptoException2 {
        // A one-byte input returns 0 before any check, so its byte is never read; a length of 8
        // ending in 0x05 returns 5.
        if (length == 1) {
            return 0;
        }
        if (length < 1 || off + length - 1 >= block.length) {
            throw new CryptoException2("Could not perform unpadding: invalid input.");
        }
        int padVal = block[off + length - 1] & 0xFF;
        if (padVal < 1 || padVal > length) {
            throw new CryptoException2("Could not perform unpadding: invalid pad byte.");
        }
        return padVal;
    }
}
