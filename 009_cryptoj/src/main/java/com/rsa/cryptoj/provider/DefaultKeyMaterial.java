/*
 * Key material fixed to CipherConstants.DEFAULT; KeyMaterialBase supplies all behaviour.
 */
package com.rsa.cryptoj.provider;

public class DefaultKeyMaterial extends KeyMaterialBase
{
    public DefaultKeyMaterial()
    {
        super(CipherConstants.DEFAULT);
    }
}
