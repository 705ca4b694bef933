package com.rsa.cryptoj.jce;

/** A crypto module could not be loaded (the tree lacks this class; written from its callers). */
public class ModuleLoadException extends RuntimeException {

    public ModuleLoadException(String message) {
        super(message);
    }
}
