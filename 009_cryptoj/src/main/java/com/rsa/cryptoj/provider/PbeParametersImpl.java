/*
 * Keeps PBE parameters, an iteration count and a salt, in three forms kept in step: fields, named
 * parts and a DER encoding. encodeSpec takes them from a PBEParameterSpec, validates and encodes
 * them through encodeIterationsAndSalt, and returns the parts as a 4-byte big-endian count plus a
 * salt copy. decodeBer parses an encoding into the same fields and parts. engineGetParameterSpec
 * rebuilds a spec from the fields, and engineGetEncoded returns a copy of the stored encoding.
 * "PBEParameters" is the only format name accepted.
 */
package com.rsa.cryptoj.provider;

import java.io.IOException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.spec.PBEParameterSpec;

public class PbeParametersImpl extends AbstractAlgorithmParameters
{
  private static final String PBE_PARAMS_NAME = "PBEParameters";
  private static final String UNKNOWN_ENCODING_MESSAGE = "Unknown encoding format";
  private static final String BUILD_SPEC_ERROR_MESSAGE = "Could not build an AlgorithmParameterSpec.";
  private static final String READ_SPEC_ERROR_MESSAGE = "Could not read the AlgorithmParameterSpec.";
  private int iterationCount;
  private byte[] salt;
  private byte[] encodedParams;

  public PbeParametersImpl()
  {
    this(DefaultRandom.getDefault());
  }

  public PbeParametersImpl(FipsContext paramFipsContext)
  {
    super(null, false, paramFipsContext);
  }

  protected byte[][] encodeSpec(AlgorithmParameterSpec paramAlgorithmParameterSpec, StringBuffer paramStringBuffer)
    throws InvalidParameterSpecException
  {
    if ((paramAlgorithmParameterSpec instanceof PBEParameterSpec))
    {
      paramStringBuffer.setLength(0);
      paramStringBuffer.insert(0, "PBEParameters");

      // The count and salt are assigned before encodeIterationsAndSalt validates them, so a
      // rejected spec still leaves them changed.
      this.iterationCount = ((PBEParameterSpec)paramAlgorithmParameterSpec).getIterationCount();
      byte[] arrayOfByte1 = new byte[4];

      int i = 3; for (int j = 0; i >= 0; j += 8)
      {
        // Example: a count of 2048 gives the bytes 0x00 0x00 0x08 0x00.
        arrayOfByte1[i] = ((byte)(this.iterationCount >>> j));

        i--;
      }
      this.salt = ((PBEParameterSpec)paramAlgorithmParameterSpec).getSalt();

      // The returned part holds a copy, not the salt array itself.
      byte[][] arrayOfByte = { arrayOfByte1, IntArrays.cloneOf(this.salt) };

      this.encodedParams = encodeIterationsAndSalt(this.iterationCount, this.salt);

      return arrayOfByte;
    }
    throw new InvalidParameterSpecException("Could not read the AlgorithmParameterSpec.");
  }

  protected byte[][] decodeBer(byte[] paramArrayOfByte, StringBuffer paramStringBuffer)
    throws IOException
  {
    // encodedParams is replaced with a copy of the input before parsing, so it changes even when
    // decoding then fails.
    this.encodedParams = IntArrays.cloneOf(paramArrayOfByte);
    paramStringBuffer.setLength(0);
    paramStringBuffer.insert(0, "PBEParameters");

    IntegerElement localIntegerElement = new IntegerElement(0);
    SecureRandomEngineD localSecureRandomEngineD = new SecureRandomEngineD();
    OctetStringContainer localOctetStringContainer = new OctetStringContainer(0);
    IntegerValueElement localIntegerValueElement = new IntegerValueElement(0);
    // The element order mirrors encodeIterationsAndSalt, so the octet string yields the salt and
    // the integer value element yields the count.
    BerElement[] arrayOfBerElement = { localIntegerElement, localOctetStringContainer, localIntegerValueElement, localSecureRandomEngineD };

    int i = 0;
    try
    {
      // A decode failure throws IOException before the count and salt are replaced.
      ASN1Codec.berDecode(paramArrayOfByte, 0, arrayOfBerElement);

      i = localIntegerValueElement.getValue();
      this.iterationCount = i;
    } catch (BerException localBerException) {
      throw new IOException("Invalid PBE parameters BER encoding.");
    }

    byte[] arrayOfByte = new byte[4];

    int k = 0;

    // Re-encodes the count big-endian, in the same layout as encodeSpec, filling from the last
    // byte.
    for (int m = arrayOfByte.length - 1; m >= 0; m--)
    {
      arrayOfByte[m] = ((byte)(i >>> k));

      k += 8;
    }

    this.salt = new byte[localOctetStringContainer.length];
    // The salt is copied out of the container's data window, from its offset for its length.
    System.arraycopy(localOctetStringContainer.data, localOctetStringContainer.offset, this.salt, 0, localOctetStringContainer.length);

    return new byte[][] { arrayOfByte, IntArrays.cloneOf(this.salt) };
  }

  protected byte[][] decodeFormatted(byte[] paramArrayOfByte, String paramString, StringBuffer paramStringBuffer)
    throws IOException
  {
    if (!paramString.equals("PBEParameters"))
    {
      // Any name other than "PBEParameters" raises IOException.
      throw new IOException("Unknown encoding format");
    }
    return decodeBer(paramArrayOfByte, paramStringBuffer);
  }

  protected String checkFormat(String paramString)
    throws IOException
  {
    // Unlike the DH parameters, there is no default format here; the name must match exactly.
    if (!paramString.equals("PBEParameters"))
    {
      throw new IOException("Unknown encoding format");
    }
    return "PBEParameters";
  }

  protected AlgorithmParameterSpec engineGetParameterSpec(Class paramClass)
    throws InvalidParameterSpecException
  {
    if (paramClass == EmptySpec.class)
    {
      // Requesting EmptySpec wipes the stored values and returns null.
      wipe();
      return null;
    }
    if (paramClass.getName().equals("javax.crypto.spec.PBEParameterSpec"))
    {
      return new PBEParameterSpec(this.salt, this.iterationCount);
    }
    throw new InvalidParameterSpecException("Could not build an AlgorithmParameterSpec.");
  }

  protected void engineInit(AlgorithmParameterSpec paramAlgorithmParameterSpec)
    throws InvalidParameterSpecException
  {
    if ((paramAlgorithmParameterSpec instanceof EmptySpec))
    {
      // Any other spec goes through encodeSpec only to fill the fields and encoding; its returned
      // parts are discarded.
      wipe();
    }
    else
      encodeSpec(paramAlgorithmParameterSpec, new StringBuffer());
  }

  protected void engineInit(byte[] paramArrayOfByte)
    throws IOException
  {
    // Only the fields and encoding set by decodeBer are kept; the returned parts are used just for
    // the emptiness check.
    byte[][] arrayOfByte = decodeBer(paramArrayOfByte, new StringBuffer());
    if ((arrayOfByte == null) || (arrayOfByte.length == 0))
    {
      throw new IOException("The init(byte[]) API is not supported, use init(PBEParameterSpec) instead");
    }
  }

  protected void engineInit(byte[] paramArrayOfByte, String paramString)
    throws IOException
  {
    decodeFormatted(paramArrayOfByte, paramString, new StringBuffer());
  }

  protected byte[] engineGetEncoded(String paramString)
    throws IOException
  {
    if (paramString == null)
    {
      // Both branches return a copy of the stored encoding whatever format name is given, so
      // callers cannot alter it.
      return IntArrays.cloneOf(this.encodedParams);
    }
    return IntArrays.cloneOf(this.encodedParams);
  }

  protected void wipe()
  {
    super.wipe();

    // The salt and encoding are wiped, but iterationCount keeps its value.
    ArrayWiper.wipe(this.salt);
    ArrayWiper.wipe(this.encodedParams);
  }

  private byte[] encodeIterationsAndSalt(int paramInt, byte[] paramArrayOfByte)
    throws InvalidParameterSpecException
  {
    // The count must be at least 1, so 0 is rejected along with negatives; a salt shorter than 8
    // bytes, such as 7, is rejected too.
    if (paramInt < 1)
    {
      throw new InvalidParameterSpecException("Cannot DER encode PKCS #5 PBE, iteration count negative.");
    }
    if ((paramArrayOfByte == null) || (paramArrayOfByte.length < 8))
    {
      throw new InvalidParameterSpecException("Cannot DER encode PKCS #5 PBE, invalid salt.");
    }
    try
    {
      IntegerElement localIntegerElement = new IntegerElement(0, true, 0);
      SecureRandomEngineD localSecureRandomEngineD = new SecureRandomEngineD();
      OctetStringContainer localOctetStringContainer = new OctetStringContainer(0, true, 0, paramArrayOfByte, 0, paramArrayOfByte.length);
      IntegerValueElement localIntegerValueElement = new IntegerValueElement(0, true, 0, paramInt);

      BerElement[] arrayOfBerElement = { localIntegerElement, localOctetStringContainer, localIntegerValueElement, localSecureRandomEngineD };

      return ASN1Codec.berEncode(arrayOfBerElement);
    }
    catch (BerException localBerException)
    {
      // Encoder failures surface as InvalidParameterSpecException carrying the exception's text.
      throw new InvalidParameterSpecException(localBerException.toString());
    }
  }
}
