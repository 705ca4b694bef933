/*
 * A TypeBoundEngine fixed to AlgorithmType2.DEFAULT, adding no behavior.
 */
package com.rsa.cryptoj.provider;

public class TypeBoundSpec extends TypeBoundEngine {
    public TypeBoundSpec() {
        super(AlgorithmType2.DEFAULT);
    }
}
