package com.rsa.cryptoj.jce;

/** A crypto module could not be loaded. */
public class ModuleLoadException extends RuntimeException {

    public ModuleLoadException(String message) {
        super(message);
    }
}
