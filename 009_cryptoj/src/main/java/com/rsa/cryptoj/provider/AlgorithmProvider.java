/*
 * Exposes an algorithm's name and the AlgorithmBase that describes it.
 */
package com.rsa.cryptoj.provider;

public interface AlgorithmProvider {
    String getName();

    AlgorithmBase getAlgorithmInfo();
}
