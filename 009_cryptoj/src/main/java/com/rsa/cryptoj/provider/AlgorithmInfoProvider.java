/*
 * HuBase preset with AlgorithmInfo.DEFAULT by its no-argument constructor; it adds no methods.
 */
package com.rsa.cryptoj.provider;

public class AlgorithmInfoProvider extends HuBase {

    

    /**
     * Public constructor.
     */
    public AlgorithmInfoProvider(){
        super(AlgorithmInfo.DEFAULT);
    }
}
