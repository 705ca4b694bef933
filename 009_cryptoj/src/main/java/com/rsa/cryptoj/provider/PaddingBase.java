/*
 * Supplies a SHA224 test case whose expected digest is given in hex. The input is one million
 * copies of character 97, built once in the static initializer and converted with charset name
 * 8859_1 (ISO-8859-1), so each char becomes one byte.
 */
package com.rsa.cryptoj.provider;

public abstract class PaddingBase extends DigestTestVector {
    static char[] filler = new char[1000000];

    static String fillerString;

    static {
        for (int i = 0; i < 1000000; ++i)
            filler[i] = 97;
        fillerString = new String(filler, 0, filler.length);
    }

    protected PaddingBase() {
        super(AlgorithmId.SHA224,
                ByteUtil.getBytes(fillerString, "8859_1"),
                ByteUtil.fromHexString("20794655980c91d8bbb4c1ea97618a4bf03f42581948b2ee4ee7ad67"));
    }
}
