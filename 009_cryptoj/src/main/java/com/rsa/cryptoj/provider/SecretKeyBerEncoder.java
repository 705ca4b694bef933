package com.rsa.cryptoj.provider;

/**
 * The "SecretKeyBER" encoding of a secret key (AbstractSecretKey names the format after the
 * algorithm): the key bytes as a DER OCTET STRING.
 */
final class SecretKeyBerEncoder {

    private SecretKeyBerEncoder() {
    }

    static byte[] encode(String algorithmName, byte[] key) {
        int length = key.length;
        int lengthOctets = length < 0x80 ? 0 : length < 0x100 ? 1 : length < 0x10000 ? 2 : 3;
        byte[] out = new byte[2 + lengthOctets + length];
        out[0] = 0x04;
        if (lengthOctets == 0) {
            out[1] = (byte) length;
        } else {
            out[1] = (byte) (0x80 | lengthOctets);
            for (int i = 0; i < lengthOctets; i++) {
                out[2 + i] = (byte) (length >>> (8 * (lengthOctets - 1 - i)));
            }
        }
        System.arraycopy(key, 0, out, 2 + lengthOctets, length);
        return out;
    }
}
