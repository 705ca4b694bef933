package com.rsa.jsafe.provider;

import java.security.spec.AlgorithmParameterSpec;

/**
 * CCM parameters: MAC length in bytes, associated data and payload lengths, nonce. Its IV form is
 * the MAC length (1 byte), the two lengths (8 bytes
 * each, big-endian) and the nonce, as 011's CcmParameters and 009's IvCcmAlgorithmParameters read it.
 */
public class CCMParameterSpec implements AlgorithmParameterSpec {

    private final int macLength;
    private final long assocDataLength;
    private final long payloadLength;
    private final byte[] nonce;

    public CCMParameterSpec(int macLength, long assocDataLength, long payloadLength, byte[] nonce) {
        this.macLength = macLength;
        this.assocDataLength = assocDataLength;
        this.payloadLength = payloadLength;
        this.nonce = nonce.clone();
    }

    public int getMacLength() {
        return macLength;
    }

    public long getAssociatedDataLength() {
        return assocDataLength;
    }

    public long getPayloadLength() {
        return payloadLength;
    }

    public byte[] getNonce() {
        return nonce.clone();
    }

    public byte[] convertToIV() {
        byte[] out = new byte[17 + nonce.length];
        out[0] = (byte) macLength;
        for (int i = 0; i < 8; i++) {
            out[1 + i] = (byte) (assocDataLength >>> (56 - 8 * i));
            out[9 + i] = (byte) (payloadLength >>> (56 - 8 * i));
        }
        System.arraycopy(nonce, 0, out, 17, nonce.length);
        return out;
    }
}
