/*
 * Describes an ASN.1 SEQUENCE OF (universal tag 16) whose elements all share the single component
 * type given at construction. A SequenceOfValue is built from a List or Object[] by converting
 * each element through the component type. Decoding reads elements from constructed content until
 * the reader reports no further header. Re-tagged copies from withTagging, equality and
 * compatibility all carry the component type along.
 */
package com.rsa.cryptoj.jce;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SequenceOfType extends Asn1Tag
{
    
    /**
     * A null component type is rejected here, so every later method can use it without checks.
     */
    private SequenceOfType(int tagClass, int tagNumber, String name, Asn1Tag componentType)
    {
        super(tagClass, tagNumber, 16, name);
        if (componentType == null)
            throw new IllegalArgumentException("The componentType parameter is null.");
        this.componentType = componentType;
    }

    public SequenceOfType(Asn1Tag componentType)
    {
        this(-1, 16, null, componentType);
    }

    @Override
    public boolean isConstructed()
    {
        return true;
    }

    @Override
    public int getComponentCount()
    {
        return 1;
    }

    /**
     * Elements of a SEQUENCE OF have no identifiers, so lookup by name throws in every case.
     */
    @Override
    public int indexOfIdentifier(String identifier)
    {
        throw new Asn1Exception("Cannot get component type index by identifier for a SEQUENCE OF.");
    }

    /**
     * Only the component type's tag is valid, and it maps to index 0, the sole component.
     */
    @Override
    public int indexOfTag(int tag)
    {
        if (tag != this.componentType.getTag())
            throw new Asn1Exception("tag not found: " + AsnBuilder.tagToString(tag));
        return 0;
    }

    @Override
    public Asn1Tag getComponentType(int index)
    {
        if ((index < 0) || (index >= 1))
            throw new IllegalArgumentException("The index parameter is out of bounds: " + index + " (0<=index<" + 1 + ")");
        return this.componentType;
    }

    @Override
    public String getComponentIdentifier(int index)
    {
        throw new Asn1Exception("Cannot get component identifier for a SEQUENCE OF.");
    }

    @Override
    Asn1Node fromValue(Object value)
    {
        List list = null;
        // Any value that is neither a List nor an Object[], including null, goes to the parent's
        // fromValue. An array is viewed as a list without copying, and empty input gives an empty
        // sequence.
        if ((value == null) || (!(value instanceof List)))
        {
            if ((value == null) || (!(value instanceof Object[])))
                return super.fromValue(value);
            list = Arrays.asList((Object[])value);
        }
        else
        {
            list = (List)value;
        }
        Asn1Node[] components = new Asn1Node[list.size()];
        for (int i = 0; i < components.length; i++)
        {
            Object element = list.get(i);
            components[i] = this.componentType.fromValue(element);
        }
        return new SequenceOfValue(this, components);
    }

    @Override
    boolean isCompatibleWith(Asn1Tag other)
    {
        // Compatibility also requires the component types to be compatible with each other.
        if (!super.isCompatibleWith(other))
            return false;
        SequenceOfType otherType = (SequenceOfType)other;
        return this.componentType.isCompatibleWith(otherType.componentType);
    }

    @Override
    Asn1Tag withTagging(int tagClass, int tagNumber, String name)
    {
        return new SequenceOfType(tagClass, tagNumber, name, this.componentType);
    }

    @Override
    public int hashCode()
    {
        return super.hashCode() + this.componentType.hashCode();
    }

    @Override
    public boolean equals(Object other)
    {
        if (!super.equals(other))
            return false;
        if (!(other instanceof SequenceOfType))
            return false;
        SequenceOfType otherType = (SequenceOfType)other;
        return this.componentType.equals(otherType.componentType);
    }

    @Override
    public String toString()
    {
        return super.toString() + "SEQUENCE OF " + this.componentType.getTypeName();
    }

    @Override
    Asn1Node decodeValue(AsnReader reader)
        throws IOException
    {
        // Primitive content is rejected before any element is read, since elements are read only
        // from constructed content.
        if (!reader.isConstructed())
            throw new Asn1Exception("Expected constructed, was primitive.");
        ArrayList elements = new ArrayList();
        while (reader.readHeader())
            elements.add(this.componentType.decode(reader));
        return fromValue(elements);
    }

    private final Asn1Tag componentType;
}
