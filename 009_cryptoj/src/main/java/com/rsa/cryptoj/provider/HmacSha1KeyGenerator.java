/*
 * Key generator whose inherited behaviour is bound to DefaultRandom.getDefault().
 */
package com.rsa.cryptoj.provider;

public class HmacSha1KeyGenerator extends DhParameterSpecs {
    public HmacSha1KeyGenerator() 
    {
        super(DefaultRandom.getDefault());
    }


}
