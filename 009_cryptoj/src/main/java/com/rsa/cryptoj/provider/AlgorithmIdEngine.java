/*
 * AlgorithmIdBase preset with AlgorithmId2.DEFAULT by its no-argument constructor; it adds no
 * methods.
 */
package com.rsa.cryptoj.provider;

public class AlgorithmIdEngine
extends AlgorithmIdBase {
    
  
    /**
     * Public constructor.
     */
    public AlgorithmIdEngine() {
        super(AlgorithmId2.DEFAULT);
    }
}
