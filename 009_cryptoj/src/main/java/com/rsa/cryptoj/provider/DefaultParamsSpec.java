/*
 * Builds ParamsBase with CipherConstants.DEFAULT; all behaviour comes from ParamsBase.
 */
package com.rsa.cryptoj.provider;

public class DefaultParamsSpec extends ParamsBase {

    public DefaultParamsSpec()
    {
        super(CipherConstants.DEFAULT);
    }
}
