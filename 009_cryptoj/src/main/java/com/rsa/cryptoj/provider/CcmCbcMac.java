package com.rsa.cryptoj.provider;

/**
 * CCM's CBC-MAC (CcmMode names this class CbcMacEngine; the file of that name holds another
 * engine): each block is XORed into the chaining value, which the core, keyed for encryption by the
 * mode, then encrypts; the new chaining value is the MAC so far.
 */
final class CcmCbcMac implements Copyable, Resettable {
    private byte[] chain;

    CcmCbcMac(byte[] iv, int offset, int length) {
        chain = new byte[length];
        System.arraycopy(iv, offset, chain, 0, length);
    }

    int processBlock(BlockCipherCore core, byte[] in, int inOff, byte[] out, int outOff) {
        for (int i = 0; i < chain.length; i++) {
            chain[i] ^= in[inOff + i];
        }
        core.update(chain, 0, chain, 0);
        System.arraycopy(chain, 0, out, outOff, chain.length);
        return chain.length;
    }

    public void reset() {
        ArrayWiper.wipe(chain);
    }

    public Object clone() {
        try {
            CcmCbcMac copy = (CcmCbcMac) super.clone();
            copy.chain = (byte[]) chain.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", e);
        }
    }
}
