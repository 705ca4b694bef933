/*
 * Stores GCM or plain IV parameters as one byte array and converts it to and from IvParameterSpec
 * or GCMParameterSpec. An IvParameterSpec is stored as the bare IV, while a GCMParameterSpec is
 * packed as a tag length byte, an 8-byte authenticated data length written by
 * BigIntegerCodec.writeLong, then the IV. The array carries no marker of which layout it holds, so
 * the class the caller asks for in engineGetParameterSpec decides how it is read. RAW is the only
 * encoding format accepted, and it is the stored array itself.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.GCMParameterSpec;

import java.io.IOException;
import java.security.AlgorithmParametersSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.spec.IvParameterSpec;

public class GcmParameters extends AlgorithmParametersSpi
{
	/**
	 * Null until an engineInit call stores something; only the init methods assign it.
	 */
	private byte[] encoded;
  
	private static final String WRONG_SPEC_MESSAGE = "ParameterSpec requested does not match the algorithm.";
	private static final String UNKNOWN_FORMAT = "Unknown encoding format";
	
	public GcmParameters() 
	{
		this(DefaultRandom.getDefault());
	}
  
	/**
	 * The context is not used; nothing is set up until engineInit.
	 */
	public GcmParameters(FipsContext fipsContext) 
	{
	}
  
	protected AlgorithmParameterSpec engineGetParameterSpec(Class paramClass)
			throws InvalidParameterSpecException 
	{
		String str = paramClass.getName();
		
		// Classes are matched by exact name, so a Class object for a subclass of either spec falls
		// through to the exception.
		if (str.equals("javax.crypto.spec.IvParameterSpec")) {
      return new IvParameterSpec(IntArrays.cloneOf(this.encoded));
    }
    if (str.equals("com.rsa.jsafe.provider.GCMParameterSpec"))
    {
      // Layout: tag length (1 byte), authenticated data length (8 bytes), IV.
      byte b1 = this.encoded[0];
      // Bytes 1 to 8 hold the authenticated data length.
      long l = BigIntegerCodec.readLong(this.encoded, 1, 8);
      
      // For a 12-byte IV the array is 21 bytes long and the IV is copied from index 9; an array
      // shorter than 9 bytes gives a negative size and the allocation throws
      // NegativeArraySizeException.
      byte[] arrayOfByte = new byte[this.encoded.length - 9];
      System.arraycopy(this.encoded, 9, arrayOfByte, 0, arrayOfByte.length);
      
      return new GCMParameterSpec(b1, l, arrayOfByte);
    }
    throw new InvalidParameterSpecException("Could not build an AlgorithmParameterSpec.");
  }
  
  protected byte[] engineGetEncoded()
    throws IOException
  {
    return IntArrays.cloneOf(this.encoded);
  }
  
  protected byte[] engineGetEncoded(String paramString)
    throws IOException
  {
    // The format is compared ignoring case; a null format is not RAW and ends in the IOException.
    if ("RAW".equalsIgnoreCase(paramString)) {
      return engineGetEncoded();
    }
    throw new IOException(UNKNOWN_FORMAT);
  }
  
  protected void engineInit(AlgorithmParameterSpec paramAlgorithmParameterSpec)
    throws InvalidParameterSpecException
  {
    // A null spec leaves the stored array unchanged.
    if (paramAlgorithmParameterSpec == null) {
      return;
    }
    if ((paramAlgorithmParameterSpec instanceof EmptySpec))
    {
      // The stored array is passed to ArrayWiper.wipe, but the encoded field keeps pointing to it.
      wipe();
      return;
    }
    if ((paramAlgorithmParameterSpec instanceof IvParameterSpec))
    {
      this.encoded = IntArrays.cloneOf(((IvParameterSpec)paramAlgorithmParameterSpec).getIV());
      
      return;
    }
    if ((paramAlgorithmParameterSpec instanceof GCMParameterSpec))
    {
      GCMParameterSpec localGCMParameterSpec = (GCMParameterSpec)paramAlgorithmParameterSpec;
      
      // Nine header bytes precede the IV, so a 12-byte IV gives a 21-byte array.
      this.encoded = new byte[localGCMParameterSpec.getInitializationVector().length + 9];
      
      // The cast keeps only the low 8 bits of the tag length.
      this.encoded[0] = ((byte)localGCMParameterSpec.getTagLength());
      BigIntegerCodec.writeLong(localGCMParameterSpec.getAuthenticatedDataLength(), this.encoded, 1);
      System.arraycopy(localGCMParameterSpec.getInitializationVector(), 0, this.encoded, 9, localGCMParameterSpec.getInitializationVector().length);
      
      return;
    }
    throw new InvalidParameterSpecException("ParameterSpec requested does not match the algorithm.");
  }
  
  private void wipe()
  {
    ArrayWiper.wipe(this.encoded);
  }
  
  protected void engineInit(byte[] paramArrayOfByte)
    throws IOException
  {
    // Raw input is stored without any length or layout check.
    this.encoded = IntArrays.cloneOf(paramArrayOfByte);
  }
  
  protected void engineInit(byte[] paramArrayOfByte, String paramString)
    throws IOException
  {
    if ("RAW".equalsIgnoreCase(paramString)) {
      engineInit(paramArrayOfByte);
      return;
    }
    throw new IOException(UNKNOWN_FORMAT);
  }
  
  protected String engineToString()
  {
    // Shows the stored array as hex, whichever layout it holds.
    return ByteUtil.toHexString(this.encoded);
  }
}
