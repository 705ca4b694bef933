package com.rsa.cryptoj.provider;

/**
 * Class for the binary field factory.
 */
final class BinaryFieldFactory extends FieldType
{
    /**
     * Make a factory.
     * @param id the factory ID.
     */
    BinaryFieldFactory(String id)
    {
        super(id);
    }

    /**
     * Create the field.
     * @return the field kind for this factory
     */
    FieldKind createField()
    {
        // Every instance reports the binary kind, whatever id it was built with.
        return FieldKind.BINARY;
    }
}
