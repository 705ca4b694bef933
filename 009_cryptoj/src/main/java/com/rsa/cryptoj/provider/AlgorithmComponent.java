package com.rsa.cryptoj.provider;

/**
 * What every engine tells about itself: its name, and the modes it is approved in, a bit mask ANDed
 * with FipsContext.getFlags() by FipsAlgorithmChecker.
 */
public interface AlgorithmComponent {

    String getName();

    long getCapabilities();
}
