/*
 * AlgorithmIdBase2 preset with AlgorithmId2.DEFAULT by its no-argument constructor; it adds no
 * methods.
 */
package com.rsa.cryptoj.provider;

public class AlgorithmIdEngine2
    extends AlgorithmIdBase2 {

    
    /**
     * Class constructor.
     */
    public AlgorithmIdEngine2() {
        super(AlgorithmId2.DEFAULT);
    }
}
