/*
 * Holds PSS parameters as either explicit salt bytes or a salt length taken from a
 * PSSParameterSpec. Only spec-based init and getParameterSpec work; every encoding, decoding and
 * getEncoded path throws. Passing an EmptySpec to init, or asking getParameterSpec for EmptySpec,
 * wipes the salt instead.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.PSSParameterSpec;

import java.io.IOException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

public class PssParameters
  extends AbstractAlgorithmParameters
{
  /**
   * When non-null, these bytes take precedence over saltLength in getParameterSpec.
   */
  byte[] salt;
  int saltLength;
  private static final String UNSUPPORTED_MSG = "Not supported.";
  private static final String FORMAT_NAME = "PSSParameters";
  private static final String UNKNOWN_FORMAT_MSG = "Unknown encoding format.";
  private static final String READ_FAILED_MSG = "Could not read the AlgorithmParameterSpec.";
  
  public PssParameters()
  {
    this(DefaultRandom.getDefault());
  }
  
  public PssParameters(FipsContext context) {
    super(null, false, context);
  }
  
  protected byte[][] encodeSpec(AlgorithmParameterSpec spec, StringBuffer buffer)
    throws InvalidParameterSpecException
  {
    throw new InvalidParameterSpecException("Could not read the AlgorithmParameterSpec.");
  }
  
  protected byte[][] decodeBer(byte[] encoded, StringBuffer buffer) throws IOException
  {
    throw new IOException("Not supported.");
  }
  
  protected byte[][] decodeFormatted(byte[] encoded, String format, StringBuffer buffer) throws IOException
  {
    throw new IOException("Not supported.");
  }
  
  /**
   * Accepts only the exact name PSSParameters; a null format throws NullPointerException from
   * equals.
   */
  protected String checkFormat(String format) throws IOException
  {
    if (!format.equals("PSSParameters"))
    {
      throw new IOException("Unknown encoding format.");
    }
    return "PSSParameters";
  }
  
  protected AlgorithmParameterSpec engineGetParameterSpec(Class specClass) throws InvalidParameterSpecException
  {
    // Asking for EmptySpec wipes the state and returns null rather than a spec.
    if (specClass == EmptySpec.class)
    {
      wipe();
      return null;
    }
    // Matches on the class name string rather than on class identity.
    if (specClass.getName().equals("com.rsa.jsafe.provider.PSSParameterSpec"))
    {
      PSSParameterSpec pssSpec;
      if (this.salt != null) {
        pssSpec = new PSSParameterSpec(this.salt);
      } else {
        pssSpec = new PSSParameterSpec(this.saltLength);
      }
      return pssSpec;
    }
    throw new InvalidParameterSpecException("Could not build an AlgorithmParameterSpec.");
  }
  
  protected void engineInit(AlgorithmParameterSpec spec)
    throws InvalidParameterSpecException
  {
    if ((spec instanceof EmptySpec))
    {
      wipe();
    } else if ((spec instanceof PSSParameterSpec))
    {
      this.saltLength = ((PSSParameterSpec)spec).getSaltLength();
      this.salt = ((PSSParameterSpec)spec).getSalt();
    } else {
      throw new InvalidParameterSpecException("Could not read the AlgorithmParameterSpec.");
    }
  }
  
  protected void engineInit(byte[] encoded) throws IOException
  {
    throw new IOException("The init(byte[]) API is not supported, use init(PSSParameterSpec) instead");
  }
  
  protected void engineInit(byte[] encoded, String format) throws IOException
  {
    throw new IOException("The init(byte[], String) API is not supported, use init(PSSParameterSpec) instead");
  }
  
  protected byte[] engineGetEncoded(String format) throws IOException
  {
    throw new IOException("Not supported.");
  }
  
  /**
   * Clears the base state, then the salt bytes through ArrayWiper.
   */
  protected void wipe() {
    super.wipe();
    ArrayWiper.wipe(this.salt);
  }
}
