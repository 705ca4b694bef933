/*
 * Gives ConstantsCipher a public no-argument constructor that passes CipherConstants.DEFAULT
 * upward.
 */
package com.rsa.cryptoj.provider;

public class ConstantsCipherImpl extends ConstantsCipher {

    /**
     *  Constructor.
     */
    public ConstantsCipherImpl() {
        super(CipherConstants.DEFAULT);
    }

}
