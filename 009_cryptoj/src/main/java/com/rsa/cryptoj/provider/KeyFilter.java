/*
 * Callback that decides, from an algorithm code and an AlgorithmSpec, whether to accept.
 */
package com.rsa.cryptoj.provider;

public interface KeyFilter {
    public boolean accept(int algorithm, AlgorithmSpec context);
}
