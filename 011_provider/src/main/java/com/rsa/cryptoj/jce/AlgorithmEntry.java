package com.rsa.cryptoj.jce;

/**
 * Which kind of crypto module serves an algorithm; the provider hands each SPI class a list of them
 * (the tree lacks this type; written from its callers, with 010's ModuleSpec and 011's ProviderEntry
 * joined into it).
 */
public enum AlgorithmEntry {
    JAVA, NATIVE, NATIVE_CONFIG, DEVICE
}
