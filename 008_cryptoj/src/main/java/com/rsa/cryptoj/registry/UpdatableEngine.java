/*
 * A signature engine backed by a Pkcs11DsaSignature delegate that the constructor sets, and it
 * reports itself as streamable and of PKCS11 kind. updateData feeds bytes to the delegate's
 * signing side, and updateSecond feeds them to its verifying side. Both methods cast delegate, so
 * they depend on it still being a Pkcs11DsaSignature.
 */
package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.CryptoStateException;
import com.rsa.cryptoj.provider.ImplementationType;
import com.rsa.cryptoj.provider.InvalidDataException;

public class UpdatableEngine
  extends SignatureEngineBase
{
  UpdatableEngine()
  {
    delegate = new Pkcs11DsaSignature();
  }
  
  public boolean isStreamable()
  {
    return true;
  }
  
  public ImplementationType getKind()
  {
    return ImplementationType.PKCS11;
  }
  
  public void updateData(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
    throws CryptoStateException, InvalidDataException
  {
    Pkcs11DsaSignature localPkcs11DsaSignature = (Pkcs11DsaSignature)delegate;
    localPkcs11DsaSignature.updateSign(paramArrayOfByte, paramInt1, paramInt2);
  }
  
  public void updateSecond(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
    throws CryptoStateException, InvalidDataException
  {
    Pkcs11DsaSignature localPkcs11DsaSignature = (Pkcs11DsaSignature)delegate;
    localPkcs11DsaSignature.updateVerify(paramArrayOfByte, paramInt1, paramInt2);
  }
}
