/*
 * Reports PadScheme2.X931_PAD as its default algorithm; the class is final, so this cannot be
 * overridden.
 */
package com.rsa.cryptoj.provider;

public final class FinalDefaultAlgorithm extends AbstractDefaultAlgorithm
        implements BlockTransform3
{

    public AlgorithmBase getDefaultAlgorithm()
    {
        return PadScheme2.X931_PAD;
    }

}
