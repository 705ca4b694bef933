/*
 * Key engine fixed to the AlgorithmId2.DEFAULT algorithm identifier.
 */
package com.rsa.cryptoj.provider;

public class DefaultKeyEngine
    extends  AbstractKeyEngine
{
    public DefaultKeyEngine ()
    {
        super (AlgorithmId2.DEFAULT);
    }
}
