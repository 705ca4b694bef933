package com.rsa.cryptoj.provider;

final class SymmetricKeyInfo extends AbstractKeyInfo {

    SymmetricKeyInfo() {
        // Every instance has the same fixed size; the constructor takes no argument.
        size = 10;
    }

    /**
     * Gets key algorithm.
     *
     * @return <i>AlgorithmBase</i> algorithm instance associated with this
     *         key's type.
     */
    public AlgorithmBase getType() {
        return AlgorithmId3.SYMMETRIC;
    }

    /**
     * Gets key algorithm name.
     *
     * @return <i>String</i> representing this key's type.
     */
    public String getName() {
        // The name always comes from AlgorithmId3.SYMMETRIC, through getType().
        return getType().getName();
    }

}
