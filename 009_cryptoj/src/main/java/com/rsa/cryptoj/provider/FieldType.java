package com.rsa.cryptoj.provider;

import java.util.HashMap;
import java.util.Map;

/**
 * Indicates the type of field to model an EC curve over.
 * <p>
 * This class is <code>public</code>, so applications may
 * implement new types of fields.
 *
 */
public abstract class FieldType
    extends AlgorithmBase
{
    /**
     * Must stay above the constants: static fields are set in order, and each constant's
     * constructor adds itself here.
     */
    private static final Map registry =
        new HashMap();

    /**
     * Specifies a prime field.
     */
    public static final FieldType PRIME =
        new NamedAlgorithmEngine("Prime");

    /**
     * Specifies a binary field.
     */
    public static final FieldType BINARY =
        new BinaryFieldFactory("Binary");

    /**
     * Specifies a binary field optimal normal basis (ONB). 
     */
	public static final FieldType ONB =
		new OnbFieldType("ONB");

    static FieldType forName(String name)
    {
        // Returns null for a name that was never registered.
        return (FieldType) registry.get(name);
    }
	
    /**
     * Returns the field implementation for this type.
     */
    abstract FieldKind createField();

    /** The factory of this type's curve verifier (PadSchemeFactory's, bound in the order both declare theirs). */
    PadSchemeFactory getFactory()
    {
        return this == PRIME ? PadSchemeFactory.PSS_FACTORY : this == BINARY ? PadSchemeFactory.PKCS_FACTORY
            : this == ONB ? PadSchemeFactory.OAEP_FACTORY : PadSchemeFactory.NULL_FACTORY;
    }
    
    FieldType(String name)
    {
        super(name);

        // A later type with the same name replaces the earlier entry.
        registry.put(name, this);
    }
}
