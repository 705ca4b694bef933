package com.rsa.cryptoj.jce;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An ASN.1 <code>SEQUENCE</code> type.
 *
 * <h3>ASN.1 Value</h3>
 * The value of a <code>SEQUENCE</code> consists of an ordered list of
 * component values, given as a {@link List} or as an array.
 * It can contain null elements for default or optional components.
 *
 */
public final class SequenceType
extends Asn1Tag
{
  /**
   * Private copy of the constructor array, so later changes to the caller's array have no effect.
   */
  private final ComponentType[] components;

  /**
   * Maps each identifier to its index; identifiers must be unique.
   */
  private final Map indexByIdentifier = new HashMap();

  /**
   * Maps a tag to the first index carrying it; untagged components are absent.
   */
  private final Map indexByTag = new HashMap();

  /**
   * Constructs a sequence tag with a custom tag (for implicit tagging)
   * and name, containing the specified component types. Optional, default,
   * optional-or-default, and present value components should appear in
   * optional-last order, but we do not enforce this requirement.
   *
   * @param tagClass
   *        The tag class.
   * @param tagNumber
   *        The tag number.
   * @param name
   *        The name.
   * @param components
   *        The component types.
   */
  private SequenceType(int tagClass, int tagNumber, String name, ComponentType[] components)
  {
    super (tagClass, tagNumber, 16, name);
    if (components == null)
    {
      throw new IllegalArgumentException (
          "The componentTypes parameter is null.");
    }
    for (int i = 0; i < components.length; i++)
    {
      ComponentType ct = components[i];
      if (ct == null)
      {
        throw new IllegalArgumentException (
            "The componentTypes parameter contains a null element.");
      }
      // A duplicate identifier is rejected; the message gives both indices.
      Integer iIndex = i;
      Object conflict = this.indexByIdentifier.put (ct.getIdentifier (), iIndex);
      if (conflict != null)
      {
    	throw new Asn1Exception ("Two component types have the same identifier: "
          + ct.getIdentifier () + " (" + conflict + ", " + i + ")");
      }
      int tag = ct.getType().getTag ();
      // Types reporting tag -1 are left out of indexByTag, so indexOfTag cannot find them.
      if (tag != -1)
      {
        Integer iTag = tag;
        if (this.indexByTag.containsKey (iTag))
        {
          // A repeated tag is accepted only when its tag class is 0; the first index is kept.
          if (AsnBuilder.tagClass (tag) != 0)
          {
            throw new Asn1Exception ("Two component types have the same tag: "
              + AsnBuilder.tagToString (tag) + " (" + this.indexByTag.get (iTag) + ", " + i + ")");
          }
        }
        else
        {
          this.indexByTag.put (iTag, iIndex);
        }
      }
    }
    this.components = (ComponentType[]) components.clone ();
  }

  /**
   * Constructs a sequence tag with the specified component types and
   * no name.
   *
   * @param componentTypes
   *        The component types.
   *
   *        @see #SequenceType(int, int, String, ComponentType[])
   */
  public SequenceType(ComponentType[] componentTypes)
  {
	  this (-1, 16, null, componentTypes);
  }

  /** {@inheritDoc} */
  @Override
  public boolean isConstructed()
  {
    return true;
  }

  /** {@inheritDoc} */
  @Override
  public int getComponentCount()
  {
    return this.components.length;
  }

  /** {@inheritDoc} */
  @Override
  public int indexOfIdentifier (String identifier)
  {
    Integer result = (Integer) this.indexByIdentifier.get (identifier);
    if (result == null)
    {
      throw new Asn1Exception ("identifier not found: " + identifier);
    }
    return result.intValue ();
  }

  /** {@inheritDoc} */
  @Override
  public int indexOfTag (int tag)
  {
    Integer result = (Integer) this.indexByTag.get (tag);
    if (result == null)
    {
      throw new Asn1Exception ("tag not found: " + AsnBuilder.tagToString (tag));
    }
    return result.intValue ();
  }

  /** {@inheritDoc} */
  @Override
  public Asn1Tag getComponentType (int index)
  {
    // Unlike the other index checks, this one throws IllegalArgumentException, not Asn1Exception.
    if (index < 0 || index >= this.components.length)
    {
      throw new IllegalArgumentException ("The index parameter is out of bounds: "
        + index + " (0<=index<" + this.components.length + ")");
    }
    return this.components[index].getType ();
  }

  /** {@inheritDoc} */
  @Override
  public String getComponentIdentifier (int index)
  {
    if (index < 0 || index >= this.components.length)
    {
      throw new Asn1Exception ("The index parameter is out of bounds: "
        + index + " (0<=index<" + this.components.length + ")");
    }
    return this.components[index].getIdentifier ();
  }

  /**
   * Return the component at the given index.
   *
   * @param index
   * @return component
   */
  public ComponentType getComponent (int index)
  {
    if (index < 0 || index >= this.components.length)
    {
      throw new Asn1Exception ("The index parameter is out of bounds: "
        + index + " (0<=index<" + this.components.length + ")");
    }
    return this.components[index];
  }

  /** {@inheritDoc} */
  @Override
  Asn1Node fromValue (Object value)
  {
	List listValue = null;
    // Only a List or an Object[] is encoded here; null and any other value go to the base type.
    if (value != null && (value instanceof List))
    {
      listValue = (List) value;
    }
    else if (value != null && (value instanceof Object[]))
    {
    	// Arrays.asList wraps the array without copying it.
    	listValue = Arrays.asList((Object[])value);
    }
    else
    {
      return super.fromValue (value); // other values are handled by the base type
    }
    // Exactly one entry per component is required, so absent optional ones need null placeholders:
    // with three components and an optional middle one, pass [a, null, c].
    if (listValue.size () != this.components.length)
    {
      throw new Asn1Exception (
          "Incorrect number of values provided. (expected: "
            + this.components.length + ", was: " + listValue.size () + ")");
    }
    Asn1Node[] subValues = new Asn1Node [this.components.length];
    for (int i = 0; i < subValues.length; i++)
    {
      Object vi = listValue.get (i);
      ComponentType ct = this.components[i];
      // flags 1 and 2 mark default and optional components
      if (vi != null
        || ((ct.getFlags () & 3) == 0))
      {
        Asn1Tag tagi = ct.getType ();
        subValues[i] = tagi.fromValue (vi);
        // A value equal to the component's DEFAULT is left out, as DER requires.
        if (ct.getDefaultEncoding () != null && Arrays.equals (subValues[i].getEncoded (), ct.getDefaultEncoding ()))
        {
          subValues[i] = null;
        }
      }
    }
    return new AsnSequenceValue (this, subValues);
  }

  /**
   * Checks that the given tag is a <code>SequenceType </code> and
   * comprised of the same {@link ComponentType}s as this tag.
   * {@inheritDoc}
   */
  @Override
  boolean isCompatibleWith (Asn1Tag s)
  {
    if (!super.isCompatibleWith (s))
    {
      return false;
    }
    SequenceType rhs = (SequenceType) s;
    if (rhs.components.length != this.components.length)
    {
      return false;
    }
    for (int i = 0; i < this.components.length; i++)
    {
      ComponentType ctL = this.components[i];
      ComponentType ctR = rhs.components[i];
      // Flags are compared too, so an optional and a mandatory component never match.
      if (!ctL.getIdentifier ().equals (ctR.getIdentifier ())
        || !ctL.getType ().isCompatibleWith (ctR.getType ())
        || ctL.getFlags () != ctR.getFlags ())
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Constructs a sequence tag. That is identical to the new tag except
   * for the tag class, tag number and name.
   *
   * @param tagClass
   *        The class of the new tag.
   * @param tagNumber
   *        The new number.
   * @param name
   *        The new name.
   * @return A sequence tag.
   */
  @Override
  Asn1Tag withTagging (int tagClass, int tagNumber, String name)
  {
    // Goes through the full constructor, which validates again and copies the array.
    SequenceType result = new SequenceType (tagClass, tagNumber,
        name, this.components);
    return result;
  }

  /** {@inheritDoc} */
  @Override
  public int hashCode()
  {
    int hCode = 0;
    for (int i=0; i<this.components.length; ++i)
      hCode = 3 * hCode + components[i].hashCode();
    return super.hashCode() + hCode;
  }

  /** {@inheritDoc} */
  @Override
  public boolean equals (Object obj)
  {
    if (super.equals (obj) && obj instanceof SequenceType)
    {
      SequenceType s = (SequenceType) obj;

      if (this.components.length != s.components.length)
        return false;

      for (int i=0; i<this.components.length; ++i)
        if (! components[i].equals(s.components[i]))
          return false;

      return true;
    }

    return false;
  }

  /** {@inheritDoc} */
  @Override
  public String toString()
  {
    String result = "SEQUENCE {";
    for (int i = 0; i < components.length; i++)
    {
      ComponentType ct = components[i];
      String modifiers = "";
      if ((ct.getFlags () & 1) != 0)
      {
        modifiers += " DEFAULT";
      }
      if ((ct.getFlags () & 2) != 0)
      {
        modifiers += " OPTIONAL";
      }
      String code = ct.getType ().getTypeName ();
      if (i > 0)
      {
        result += ',';
      }
      result += '\n' + ct.getIdentifier () + '\t' + code + modifiers;
    }
    // replaceAll puts a tab before each component line, leaving the closing brace unindented.
    return super.toString () + result.replaceAll ("\n", "\n\t")
      + "\n}";
  }

  /** {@inheritDoc} */
  @Override
  Asn1Node decodeValue (AsnReader reader)
      throws IOException
  {
    if (!reader.isConstructed ())
    {
      throw new Asn1Exception ("Expected constructed, was primitive.");
    }

    Asn1Node[] subNodes = new Asn1Node [this.components.length];
    int actualIndex = 0;
    while (reader.hasMore ())
    {
      // Every component is used up but elements remain.
      if (actualIndex == this.components.length)
      {
        throw new Asn1Exception ("Actual tag does not match any remaining optional or default component types. (actual: "
          + AsnBuilder.tagToString (reader.getTag ()) + ")");
      }

      // now skip those entries whose tag does not match
      // and that are optional, default, or optional-or-default
      ComponentType ct = this.components[actualIndex];
      // Default or optional components whose tag does not match are skipped and stay null in
      // subNodes.
      while (! ct.getType().matchesTag(reader.getTag()))
      {
          if ((ct.getFlags () & 3) != 0)
          {
            ++actualIndex;
            // Skipping ran past the last component without finding a matching tag.
            if(actualIndex==this.components.length)
                throw new Asn1Exception("Actual tag does not match any remaining optional or default component types. (actual: "
                    + AsnBuilder.tagToString(reader.getTag()) + ")");
              ct=this.components[actualIndex];
          }
        else
        {
          // actual tag does not match & not DEFAULT and not OPTIONAL
          throw new Asn1Exception ("Actual tag does not match expected implicit tag. (expected: "
            + AsnBuilder.tagToString (ct.getType().getTag()) + ", actual: "
            + AsnBuilder.tagToString (reader.getTag()) + ")");
        }
      }

      // this may be anything from null for opt and def,
      // to a composite value, it should not matter to us
      subNodes[actualIndex] = ct.getType ().decode (reader);
      ++actualIndex;
    }

    // Components left after the input ends must all be default or optional.
    for (int i = actualIndex; i < subNodes.length; i++)
    {
      ComponentType ct = this.components[i];
      if ((ct.getFlags () & 3) == 0)
      {
        // type is mandatory, but we ran out of values
        throw new Asn1Exception ("No value for mandatory type at depth " + reader.getDepth());
      }
    }
    return new AsnSequenceValue (this, subNodes);
  }
}
