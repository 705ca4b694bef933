package com.rsa.cryptoj.registry.j;

import java.io.IOException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.spec.IvParameterSpec;

import com.rsa.cryptoj.provider.ASN1Codec;
import com.rsa.cryptoj.provider.AbstractAlgorithmParameters;
import com.rsa.cryptoj.provider.ArrayWiper;
import com.rsa.cryptoj.provider.BerElement;
import com.rsa.cryptoj.provider.BerException;
import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.cryptoj.provider.EmptySpec;
import com.rsa.cryptoj.provider.FipsContext;
import com.rsa.cryptoj.provider.IntArrays;
import com.rsa.cryptoj.provider.OctetStringContainer;

/**
 * Algorithm parameters for AES that hold the Initialization Vector. <p>
 * The parameters are encoded according to the following syntax,
 * using the distinguished encoding rules.
 *
 * <p style="white-space: pre; word-wrap: normal">
 * AESParameters::= iv
 *
 * iv::= OCTET STRING --at least 16 bytes long
 * </P>
 */
public class oT extends AbstractAlgorithmParameters
{
  /**
   * b holds the raw IV and c its DER encoding; wipe() wipes both.
   */
  private byte[] b;
  private byte[] c;

  private static final String d = "AESParameters";
  private static final String e = "Unknown encoding format";
  private static final String f = "Invalid IV BER encoding.";
  private static final String g ="Invalid AES BER encoding.";

  /**
   * Instantiates an object of type oT using DefaultRandom.getDefault().
   */
  public oT()
  {
    this(DefaultRandom.getDefault());
  }

  /**
   * Instantiates an object of type oT.
   * @param mode Mode object passed to the superclass
   */
  public oT(FipsContext mode)
  {
    super(null,false, mode);
  }

  /**
   * {@inheritDoc}
   */
  protected byte[][] encodeSpec(AlgorithmParameterSpec paramSpec,
                       StringBuffer format)
          throws InvalidParameterSpecException
  {
    byte[][] params = null;
    if(paramSpec instanceof javax.crypto.spec.IvParameterSpec)
    {
      // Any text already in format is replaced by AESParameters.
      format.setLength(0);
      format.insert(0, d);
      b = ((javax.crypto.spec.IvParameterSpec)paramSpec).getIV();
      params = new byte[1][];
      params[0] = IntArrays.cloneOf(b);
      // Encodes the IV; an IV shorter than 16 bytes throws here.
      c = a(b);
      return params;
    }
    else
    {
      throw new InvalidParameterSpecException("Inappropriate AlgorithmParameterSpec, IvParameterSpec expected.");
    }
  }

  /**
   * {@inheritDoc}
   */
  protected byte[][] decodeBer(byte[] encoded, StringBuffer format)
          throws IOException
  {
    // Null or empty input is rejected before any decoding.
    if(encoded == null ||
       encoded.length == 0)
    {
      throw new IOException(f);
    }
    c = IntArrays.cloneOf(encoded);
    format.setLength(0);
    format.insert(0, d);
    OctetStringContainer os = new OctetStringContainer(0);
    BerElement[] components = new BerElement[] { os };
    try
    {
      // Decodes c as one OCTET STRING and copies os.i bytes starting at offset os.h. A decode
      // error becomes IOException.
      ASN1Codec.berDecode(c, 0, components);
      b = new byte[os.length];
      System.arraycopy(os.data, os.offset, b, 0, os.length);
    } catch (BerException be)
    {
      throw new IOException(g);
    }
    return new byte[][]{IntArrays.cloneOf(b)};
  }

  /**
   * {@inheritDoc}
   */
  protected byte[][] decodeFormatted(byte[] encoded,
                       String format,
                       StringBuffer checkedFormat)
          throws IOException
  {
    // Only the AESParameters format name is accepted.
    if(!format.equals(d))
    {
      throw new IOException(e);
    }
    return decodeBer(encoded, checkedFormat);
  }

  /**
   * {@inheritdoc}
   */
  protected String checkFormat(String outputFormat)
          throws IOException
  {
    if(outputFormat != null && outputFormat.equals(d))
    {
      return d;
    }
    throw new IOException(e);
  }

  /**
   * {@inheritDoc}
   */
  protected AlgorithmParameterSpec engineGetParameterSpec(Class paramSpec)
          throws InvalidParameterSpecException
  {
    // Requesting EmptySpec wipes the stored parameters and returns null instead of a spec.
    if(paramSpec == EmptySpec.class)
    {
      wipe();
      return null;
    }
    String interfaceName = paramSpec.getName();
    // Matched by class name, not by Class identity.
    if(interfaceName.equals ("javax.crypto.spec.IvParameterSpec"))
    {
      return new IvParameterSpec(b);
    }
    throw new InvalidParameterSpecException("Could not build an AlgorithmParameterSpec. "
                                            + "Expected IVParameterSpec, but "
                                            + interfaceName + " was specified");
  }

  /**
   * {@inheritDoc}
   */
  protected void engineInit(AlgorithmParameterSpec paramSpec)
          throws InvalidParameterSpecException
  {
    // An EmptySpec clears the parameters rather than initializing them.
    if(paramSpec instanceof EmptySpec)
    {
      wipe();
      return;
    }
    encodeSpec(paramSpec, new StringBuffer());
  }

  /**
   * {@inheritDoc}
   */
  protected void engineInit(byte[] params)
          throws IOException
  {
    decodeBer(params, new StringBuffer());
  }

  /**
   * {@inheritDoc}
   */
  protected void engineInit(byte[] params, String format)
          throws IOException
  {
    decodeFormatted(params, format, new StringBuffer());
  }

  /**
   * {@inheritDoc}
   */
  protected byte[] engineGetEncoded(String mimeType)
          throws IOException
  {
    // mimeType is ignored; the stored DER encoding is always returned.
    return IntArrays.cloneOf(c);
  }

  private byte[] a(byte[] iv)
          throws InvalidParameterSpecException
  {
    // A 16-byte IV is accepted, and longer ones are too; an 8-byte IV is rejected.
    if(iv == null || iv.length < 16)
      throw new InvalidParameterSpecException("Cannot DER encode, invalid iv.");
    try
    {
      OctetStringContainer iVout = new OctetStringContainer(0, true, 0, iv,   0, iv.length);
      return ASN1Codec.berEncode(new BerElement[]{iVout});
    }
    catch (BerException be)
    {
      // An encoding failure yields null, which leaves c null.
      return null;
    }
  }

  /**
  * Clears the sensitive parameters from memory.
  */
  protected void wipe()
  {
    super.wipe();
    ArrayWiper.wipe(b);
    ArrayWiper.wipe(c);
  }
}
