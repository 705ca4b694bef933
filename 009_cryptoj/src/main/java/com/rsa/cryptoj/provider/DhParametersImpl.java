/*
 * Converts Diffie-Hellman parameters between DHParameterSpec and named byte parts. encodeSpec
 * splits a spec into p, g and a 4-byte big-endian private-value length under the name
 * "DHParameters". engineGetParameterSpec reads the parts stored under that name back from params
 * and rebuilds the spec. BER input is passed through whole, unparsed, under "DHParametersBER", the
 * only format name that checkFormat and decodeFormatted accept.
 */
package com.rsa.cryptoj.provider;

import java.io.IOException;
import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.spec.DHParameterSpec;

public class DhParametersImpl extends AbstractAlgorithmParameters
{
  private static final String DH_PARAMS_NAME = "DHParameters";
  private static final String DH_PARAMS_BER_NAME = "DHParametersBER";
  private static final String UNKNOWN_ENCODING_MESSAGE = "Unknown encoding format";

  public DhParametersImpl()
  {
    // Delegates to the context constructor with DefaultRandom.getDefault().
    this(DefaultRandom.getDefault());
  }

  public DhParametersImpl(FipsContext paramFipsContext)
  {
    super(KeyAlgorithm.DH, true, paramFipsContext);
  }

  protected byte[][] encodeSpec(AlgorithmParameterSpec paramAlgorithmParameterSpec, StringBuffer paramStringBuffer)
    throws InvalidParameterSpecException
  {
    if ((paramAlgorithmParameterSpec instanceof DHParameterSpec))
    {
      // The name buffer is cleared and refilled, so the caller learns the name under which the
      // parts are filed.
      paramStringBuffer.setLength(0);
      paramStringBuffer.insert(0, "DHParameters");

      BigInteger localBigInteger1 = ((DHParameterSpec)paramAlgorithmParameterSpec).getP();
      BigInteger localBigInteger2 = ((DHParameterSpec)paramAlgorithmParameterSpec).getG();

      int i = ((DHParameterSpec)paramAlgorithmParameterSpec).getL();
      // An L of 0 is stored as 160, so decoding such parameters later yields L = 160, not 0.
      if (i == 0)
      {
        i = 160;
      }
      byte[] arrayOfByte1 = BigIntegerCodec.toBytes(localBigInteger1);
      byte[] arrayOfByte2 = BigIntegerCodec.toBytes(localBigInteger2);
      byte[] arrayOfByte3 = new byte[4];

      // big-endian encoding of the private value length
      int j = 3; for (int k = 0; j >= 0; k += 8)
      {
        // For 160, j runs from 3 down to 0 while the shift grows 0, 8, 16, 24, giving 0x00 0x00
        // 0x00 0xA0.
        arrayOfByte3[j] = ((byte)(i >>> k));

        j--;
      }

      return new byte[][] { arrayOfByte1, arrayOfByte2, arrayOfByte3 };
    }
    // Any other spec type, and null, ends here.
    throw new InvalidParameterSpecException("Could not read the AlgorithmParameterSpec.");
  }

  protected byte[][] decodeBer(byte[] paramArrayOfByte, StringBuffer paramStringBuffer)
    throws IOException
  {
    paramStringBuffer.setLength(0);
    paramStringBuffer.insert(0, "DHParametersBER");

    // The BER bytes become a single part and are not checked here.
    return new byte[][] { paramArrayOfByte };
  }

  protected byte[][] decodeFormatted(byte[] paramArrayOfByte, String paramString, StringBuffer paramStringBuffer) throws IOException
  {
    if (paramString.compareTo("DHParametersBER") != 0)
    {
      throw new IOException("Unknown encoding format");
    }
    return decodeBer(paramArrayOfByte, paramStringBuffer);
  }

  protected String checkFormat(String paramString)
    throws IOException
  {
    if (paramString == null)
    {
      // A null format name selects the BER format.
      return "DHParametersBER";
    }
    if (paramString.compareTo("DHParametersBER") != 0)
    {
      throw new IOException("Unknown encoding format");
    }
    return "DHParametersBER";
  }

  protected AlgorithmParameterSpec engineGetParameterSpec(Class paramClass)
    throws InvalidParameterSpecException
  {
    if (paramClass == EmptySpec.class)
    {
      // Requesting EmptySpec wipes the parameters and returns null instead of a spec.
      wipe();
      return null;
    }
    try
    {
      // The class is matched by its name string rather than by class identity.
      if (paramClass.getName().compareTo("javax.crypto.spec.DHParameterSpec") != 0)
      {
        throw new InvalidParameterSpecException("ParameterSpec requested does not match the algorithm.");
      }

      byte[][] arrayOfByte = this.params.getParts("DHParameters");

      BigInteger localBigInteger1 = new BigInteger(1, arrayOfByte[0]);
      BigInteger localBigInteger2 = new BigInteger(1, arrayOfByte[1]);

      int i = 0; int j = 0;

      // Rebuilds L from the third part, last byte lowest: 0x00 0x00 0x00 0xA0 gives 160.
      for (int k = arrayOfByte[2].length - 1; k >= 0; k--)
      {
        i |= (arrayOfByte[2][k] & 0xFF) << j;

        j += 8;
      }

      return new DHParameterSpec(localBigInteger1, localBigInteger2, i);
    } catch (CryptoRuntimeException localCryptoRuntimeException) {
      // A CryptoRuntimeException raised while reading the parts is reported as
      // InvalidParameterSpecException.
      throw new InvalidParameterSpecException("Could not build an AlgorithmParameterSpec.");
    }
  }

  protected void wipe()
  {
    super.wipe();
  }
}
