/*
 * Holds what is needed to rebuild a cipher state in serialized form. On deserialization
 * readResolve replaces this object with a new ValueBuffer created from the algorithm name,
 * implementation type and context, then loads ints1, ints2 and data into it in that order and
 * wipes data.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

final class CipherStateProxy implements Serializable {
    byte[] data;
    String algorithm;
    ImplementationType mode;
    int[] ints1;
    int[] ints2;
    byte[] extra;
    FipsContext provider;

    CipherStateProxy(String algorithmID, ImplementationType implType, byte[] data, int[] ints1, int[] ints2, FipsContext context) {
        this.algorithm = algorithmID;
        this.mode = implType;
        this.ints1 = ints1;
        this.ints2 = ints2;
        this.data = data;
        this.provider = context;
    }

    public void setExtra(byte[] extra) {
        this.extra = extra;
    }

    public Object readResolve() {
        ValueBuffer valueBuffer = EngineFactory.getInstance(RandomAlgorithm.getByName(algorithm), mode).create(provider);
        valueBuffer.process(ints1);
        valueBuffer.setIntData(ints2);
        valueBuffer.setBytes(data);
        ArrayWiper.wipe(data);
        // extra is applied as an IV only when the result is a ResettableCipher and extra is
        // non-empty; otherwise it is ignored.
        if (valueBuffer instanceof ResettableCipher && extra != null && extra.length > 0) {
            ((ResettableCipher) valueBuffer).setIv(extra);
        }
        return valueBuffer;
    }
}
