package com.rsa.cryptoj.provider;

/**
 * Class for the prime field factory.
 */
final class PrimeFieldFactory extends FieldType
{
    /**
     * Make a factory.
     * @param id the factory ID
     */
    PrimeFieldFactory(String id)
    {
        super(id);
    }

    /**
     * Create the field.
     * @return the field kind for this factory
     */
    FieldKind createField()
    {
        // Every instance reports the prime kind, whatever id it was built with.
        return FieldKind.PRIME;
    }
}
