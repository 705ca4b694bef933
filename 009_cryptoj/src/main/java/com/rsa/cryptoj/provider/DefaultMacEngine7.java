/*
 * Block engine base built with AlgorithmType2.DEFAULT by its constructor.
 */
package com.rsa.cryptoj.provider;

public class DefaultMacEngine7
    extends BaseBlockEngine
{

    public DefaultMacEngine7()
    {
        super(AlgorithmType2.DEFAULT);
    }

}
