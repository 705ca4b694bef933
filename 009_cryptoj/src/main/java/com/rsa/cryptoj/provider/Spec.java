/*
 * Holds a code and its options packed into one int array, along with key and iv references and an
 * enabled flag, all stored as passed.
 */
package com.rsa.cryptoj.provider;

final class Spec
{
    int[]   header;
    byte[]  key;
    byte[]  iv;
    boolean enabled;

    /**
     * For code 7 and opts {1, 2}, header becomes {7, 2, 1, 2}. A null opts throws
     * NullPointerException.
     */
    Spec(int code, int[] opts, byte[] key, byte[] iv, boolean flag)
    {
        // header layout: code, option count, then the options
        this.header = new int[opts.length+2];
        this.header[0] = code;
        this.header[1] = opts.length;
        for (int ii = 0; ii < opts.length; ii++)
        {
            this.header[2+ii] = opts[ii];
        }
        this.key = key;
        this.iv = iv;
        this.enabled = flag;
    }
}
