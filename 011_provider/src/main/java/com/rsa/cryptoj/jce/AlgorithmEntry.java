package com.rsa.cryptoj.jce;

/**
 * Which kind of crypto module serves an algorithm; the provider hands each SPI class a list of them.
 */
public enum AlgorithmEntry {
    JAVA, NATIVE, NATIVE_CONFIG, DEVICE
}
