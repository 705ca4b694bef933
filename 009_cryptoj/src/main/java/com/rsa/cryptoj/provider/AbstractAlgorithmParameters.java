/*
 * Adapts the JCA AlgorithmParametersSpi contract onto an ECParamSet held in params. Each
 * engineInit form lets a subclass hook turn its input (a spec, BER bytes, or bytes plus a format
 * name) into a name written to a StringBuffer and an array of byte parts, then stores both with
 * params.setEncoded. engineGetEncoded asks checkFormat for the part name and returns the first
 * part that params.getParts gives back. A CryptoRuntimeException from the stored parameters is
 * reported as InvalidParameterSpecException or IOException, and an EmptySpec wipes params instead
 * of storing anything.
 */
package com.rsa.cryptoj.provider;

import java.io.IOException;
import java.io.Serializable;
import java.security.AlgorithmParametersSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

public abstract class AbstractAlgorithmParameters extends AlgorithmParametersSpi implements Serializable
{
	/**
	 * Set only by the constructor, and null when needEngine is false; every init, encode and wipe
	 * path reads it.
	 */
	protected ECParamSet params;
	
	private static final String SPEC_READ_ERROR = "Could not read the AlgorithmParameterSpec.";
	private static final String DATA_READ_ERROR = "Could not read the encoded data.";
	
	/**
	 * Subclass hook: converts the spec into byte parts and appends the part-set name to the
	 * buffer, which the caller passes with the parts to params.setEncoded.
	 */
	protected abstract byte[][] encodeSpec(AlgorithmParameterSpec paramAlgorithmParameterSpec, StringBuffer paramStringBuffer)
	throws InvalidParameterSpecException;
	
	/**
	 * Subclass hook with the same contract as encodeSpec, but for a BER encoding.
	 */
	protected abstract byte[][] decodeBer(byte[] paramArrayOfByte, StringBuffer paramStringBuffer)
	throws IOException;
	
	/**
	 * Subclass hook with the same contract as encodeSpec, for data in the named format.
	 */
	protected abstract byte[][] decodeFormatted(byte[] paramArrayOfByte, String paramString, StringBuffer paramStringBuffer)
	throws IOException;
	
	/**
	 * Maps a caller's format name, null when reached from engineGetEncoded(), to the name given to
	 * params.getParts.
	 */
	protected abstract String checkFormat(String paramString)
	throws IOException;
	
	protected abstract AlgorithmParameterSpec engineGetParameterSpec(Class paramClass)
	throws InvalidParameterSpecException;
	
	/**
	 * When needEngine is true an ECParamSet for algId is created through ImplementationSelector2
	 * with fipsContext; otherwise params stays null.
	 */
	public AbstractAlgorithmParameters(KeyAlgorithm algId, boolean needEngine, FipsContext fipsContext) {
		if (needEngine) {
			this.params = ImplementationSelector2.forSpec(algId).createInstance(fipsContext);
		}
		else    
			this.params = null;
	}
  
  protected void engineInit(AlgorithmParameterSpec paramAlgorithmParameterSpec)
  throws InvalidParameterSpecException
  {
  	// An EmptySpec clears the stored values rather than encoding anything.
  	if ((paramAlgorithmParameterSpec instanceof EmptySpec))
  	{
  		wipe();
  		return;
  	}
  	try {
  		// A new buffer per call starts empty, so the name comes only from this encodeSpec call.
  		StringBuffer localStringBuffer = new StringBuffer();
  		byte[][] arrayOfByte = encodeSpec(paramAlgorithmParameterSpec, localStringBuffer);
  		String str = localStringBuffer.toString();
  		this.params.setEncoded(str, arrayOfByte);
  	}
    catch (CryptoRuntimeException localCryptoRuntimeException)
    {
      // The fixed SPEC_READ_ERROR text is used; the CryptoRuntimeException is not attached as the
      // cause.
      throw new InvalidParameterSpecException("Could not read the AlgorithmParameterSpec.");
    }
  }
  
  protected void engineInit(byte[] paramArrayOfByte)
    throws IOException
  {
    try
    {
      StringBuffer localStringBuffer = new StringBuffer();
      byte[][] arrayOfByte = decodeBer(paramArrayOfByte, localStringBuffer);
      String str = localStringBuffer.toString();
      this.params.setEncoded(str, arrayOfByte);
    }
    catch (CryptoRuntimeException localCryptoRuntimeException)
    {
      throw new IOException("Could not read the encoded data.");
    }
  }
  
  protected void engineInit(byte[] data, String format)
    throws IOException
  {
    try
    {
      StringBuffer localStringBuffer = new StringBuffer();
      byte[][] arrayOfByte = decodeFormatted(data, format, localStringBuffer);
      String str = localStringBuffer.toString();
      this.params.setEncoded(str, arrayOfByte);
    }
    catch (CryptoRuntimeException localCryptoRuntimeException)
    {
      throw new IOException("Could not read the encoded data.");
    }
  }
  
  protected byte[] engineGetEncoded()
    throws IOException
  {
    // A null format lets checkFormat choose the default part name.
    return engineGetEncoded(null);
  }
  
  protected byte[] engineGetEncoded(String format) throws IOException {
    String str1 = checkFormat(format);
    try {
      byte[][] arrayOfByte = this.params.getParts(str1);
      // Only the first part is returned; any further parts are not included.
      return arrayOfByte[0];
    }
    catch (CryptoRuntimeException localCryptoRuntimeException) {
     
    }
    // Reached only when getParts threw CryptoRuntimeException, because the empty catch falls
    // through to here.
    throw new IOException("Could not return the parameters in the specified format.");
  }
  
  protected String engineToString()
  {
    // No text form is given; callers get null.
    return null;
  }
  
  protected void wipe()
  {
    ArrayWiper.wipe(this.params);
  }
}
