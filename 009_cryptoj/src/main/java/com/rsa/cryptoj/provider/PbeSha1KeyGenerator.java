/*
 * Constructs its parent with the shared CipherConstants.INSTANCE and adds nothing else.
 */
package com.rsa.cryptoj.provider;

public class PbeSha1KeyGenerator extends PaddingBase {
    /**
     * Class constructor
     */
    public PbeSha1KeyGenerator() {
        super(CipherConstants.INSTANCE);
    }

}
