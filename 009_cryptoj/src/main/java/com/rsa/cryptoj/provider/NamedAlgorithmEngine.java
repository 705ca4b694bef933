package com.rsa.cryptoj.provider;

/**
 * A name-built field type whose createField always returns FieldKind.NAMED.
 */
final class NamedAlgorithmEngine extends FieldType
{
    NamedAlgorithmEngine(String s)
    {
        super(s);
    }

    FieldKind createField() {
        return FieldKind.NAMED;
    }
}
