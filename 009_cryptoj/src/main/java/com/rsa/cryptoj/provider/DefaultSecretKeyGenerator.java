/*
 * SecretKeyGeneratorDefault bound to the default context, DefaultRandom.getDefault(); it adds no
 * methods.
 */
package com.rsa.cryptoj.provider;

public class DefaultSecretKeyGenerator
extends SecretKeyGeneratorDefault 
{

    /**
     * Public constructor.
     */
    public DefaultSecretKeyGenerator(){
        super(DefaultRandom.getDefault());
    }
}
