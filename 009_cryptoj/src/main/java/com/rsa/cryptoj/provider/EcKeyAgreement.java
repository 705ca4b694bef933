package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.ec.ECGenParameterSpec;
import com.rsa.jsafe.provider.ec.ECKey;
import com.rsa.jsafe.provider.ec.ECParameterSpec;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

public class EcKeyAgreement
  extends KeyAgreementBase
{
  private static final String BAD_PARAMETERS_MESSAGE = "Bad EC parameters.";
  private static final String EC_PARAMETERS_FORMAT = "ECParameters";
  private static final String EC_PUBLIC_KEY_FORMAT = "ECPublicKey";
  
  public EcKeyAgreement()
  {
    this(DefaultRandom.getDefault());
  }
  
  public EcKeyAgreement(FipsContext context)
  {
    super(CurveDefaults.ECDH, "EC", context);
  }
  
  protected EcKeyAgreement(CurveDefaults curves, String algorithm, FipsContext context)
  {
    super(curves, algorithm, context);
  }
  
  protected ECParamSet generateParams(AlgorithmParameterSpec spec)
    throws InvalidAlgorithmParameterException
  {
    try
    {
      // A null spec returns null rather than throwing, so callers must accept a missing parameter
      // set.
      if (spec == null) {
        return null;
      }
      if ((spec instanceof ECParameterSpec))
      {
        // An explicit curve is encoded into the block array that the "ECParameters" format reads.
        byte[][] encodedCurve = EcAlgorithmParameters.encodeCurve((ECParameterSpec)spec);
        
        ECParamSet paramSet = ImplementationSelector2.forSpec(KeyAlgorithm.EC).createInstance(options);
        
        paramSet.setEncoded("ECParameters", encodedCurve);
        return paramSet;
      }
      if (!(spec instanceof ECGenParameterSpec)) {
        throw new InvalidAlgorithmParameterException("System parameters not for ECDH.");
      }
      // A named curve is looked up by name; every other spec type is rejected just above.
      return EcAlgorithmParameters.createNamedCurve(((ECGenParameterSpec)spec).getName(), options);
    }
    catch (InvalidStateException e)
    {
      // The cause and its message are dropped; callers see only this fixed text.
      throw new InvalidAlgorithmParameterException("Bad EC parameters.");
    }
  }
  
  protected AlgorithmParameterSpec toParamSpec(Key key)
    throws InvalidAlgorithmParameterException
  {
    if ((key instanceof ECKey)) {
      return ((ECKey)key).getJsafeJCEParams();
    }
    throw new InvalidAlgorithmParameterException("The input key is not a EC key.");
  }
  
  protected AbstractEncodedPublicKey deriveSecret(ECParamSet paramSet, byte[] publicPoint, int offset, int length)
    throws InvalidKeyException
  {
    try
    {
      byte[][] curveData = paramSet.getParts("ECParameters");
      
      // Copies only the given slice, so the key holds no bytes outside offset..offset+length.
      byte[] pointBytes = new byte[length];
      System.arraycopy(publicPoint, offset, pointBytes, 0, length);
      
      // curve components followed by the public point in the last slot
      byte[][] keyData = new byte[10][];
      System.arraycopy(curveData, 0, keyData, 0, curveData.length);
      keyData[(keyData.length - 1)] = pointBytes;
      
      PublicKeyParams publicKeyParams = SecurityFactory.forAlgorithm(KeyType.EC, ImplementationType.JAVA).create(options);
      
      publicKeyParams.setComponents("ECPublicKey", keyData);
      
      AlgorithmFactory2 keyFactory = AlgorithmFactory2.getInstance(KeyType.EC);
      
      return keyFactory.create(publicKeyParams);
    }
    catch (InvalidStateException e)
    {
      throw new InvalidKeyException(e.getMessage());
    }
  }
  
  protected void setParams(ECParamSet paramSet)
  {
    // The first parameter set is kept; any later one is cleared with Zeroizer instead of replacing
    // it.
    if (params == null) {
      params = paramSet;
    } else {
      ArrayWiper.wipe(paramSet);
    }
  }
}
