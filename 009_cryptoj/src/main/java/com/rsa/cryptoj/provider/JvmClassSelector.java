package com.rsa.cryptoj.provider;

/**
 * Chooses the class a service is registered with, by the JVM it runs on. A subclass gives its
 * defaultClass() and, where another class serves a Java 6 or later JVM, java6Class(); a subclass
 * whose other class is for older JVMs (legacyClass()) has defaultClass() chosen. This library runs
 * on Java 17, so selectClass() always takes the Java 6 choice.
 */
public abstract class JvmClassSelector {

    protected abstract Class defaultClass();

    /**
     * Without a class of its own for Java 6 or later, the default class serves.
     */
    protected Class java6Class() {
        return defaultClass();
    }

    Class selectClass() {
        return java6Class();
    }
}
