package com.rsa.cryptoj.provider;

/**
 * The kinds of field a FieldType makes (used by the FieldType subclasses; FieldType's file names it
 * FieldArithmetic).
 */
final class FieldKind extends AlgorithmBase {

    static final FieldKind NAMED = new FieldKind("Named");
    static final FieldKind PRIME = new FieldKind("Prime");
    static final FieldKind BINARY = new FieldKind("Binary");
    static final FieldKind ONB = new FieldKind("ONB");

    private FieldKind(String name) {
        super(name);
    }
}
