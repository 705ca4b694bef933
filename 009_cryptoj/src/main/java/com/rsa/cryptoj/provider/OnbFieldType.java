package com.rsa.cryptoj.provider;

/**
 * The field type of a binary field in a normal basis (FieldType names it for FieldType.ONB, as
 * BinaryFieldFactory is FieldType.BINARY).
 */
final class OnbFieldType extends FieldType {

    OnbFieldType(String id) {
        super(id);
    }

    FieldKind createField() {
        return FieldKind.ONB;
    }
}
