/*
 * EC flavour of EcEngineBase. The constructor caches the curve order, the order's bit length and
 * the field length, which are later used to build signature values and to cut input bytes down to
 * the order's width. addPoints combines the generator and the public point with two scalars
 * through multiplyAdd and returns the affine x-coordinate, and it rejects the point at infinity.
 * The finally blocks pass intermediate points to ByteWiper.clear whether the computation succeeds
 * or throws.
 */
package com.rsa.cryptoj.registry;

public class EcPointEngine
  extends EcEngineBase
{
  private int fieldLength;
  private int orderBits;
  
  public EcPointEngine(EngineConfig paramEngineConfig, EcParameters paramEcParameters, SignatureContext paramSignatureContext)
    throws CryptoStateException
  {
    super(paramEcParameters, ParamSpecBase.EC_POINT, paramEngineConfig, paramSignatureContext);
    // Sets the inherited order field first, because orderBits is derived from it on the next line.
    order = paramEcParameters.getCurve().getOrder();
    orderBits = order.bitLength();
    fieldLength = paramEcParameters.getFieldLength();
  }
  
  protected BigNumber toAffine(ExtendedKeyInterface paramExtendedKeyInterface)
  {
    EcPoint localEcPoint = ((EcPublicKeyData)paramExtendedKeyInterface).getPoint();
    try
    {
      BigNumber localBigNumber2 = localEcPoint.normalized().getX();
      return localBigNumber2;
    }
    finally
    {
      ByteWiper.clear(localEcPoint);
    }
  }
  
  BigNumber extractPoint(TokenSink paramTokenSink)
  {
    return ((EcPrivateKeyData)paramTokenSink).getPrivateValue();
  }
  
  SignatureValue createPoint(BigNumber paramBigNumber1, BigNumber paramBigNumber2)
  {
    return new EcSignatureValue(paramBigNumber1, paramBigNumber2, fieldLength);
  }
  
  SignatureValue createPointFromBytes(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
    throws InvalidDataException, CryptoStateException
  {
    int i = ((EcParameters)parameters).getFieldLength();
    // The length runs from the offset to the end of the array, and paramInt2 and the context are
    // passed unchanged to EcSignatureValue.
    return new EcSignatureValue(paramArrayOfByte, paramInt1, paramArrayOfByte.length - paramInt1, i, paramInt2, context);
  }
  
  BigNumber addPoints(ExtendedKeyInterface paramExtendedKeyInterface, BigNumber paramBigNumber1, BigNumber paramBigNumber2)
    throws InvalidPointException, InvalidDataException
  {
    FieldElement localFieldElement1 = null;
    FieldElement localFieldElement2 = null;
    EcPoint localEcPoint1 = null;
    Object localObject = null;
    EcPoint localEcPoint2 = null;
    AffinePoint localAffinePoint = null;
    try
    {
      EcPoint localEcPoint3 = ((EcParameters)parameters).getGenerator();
      localEcPoint2 = ((EcPublicKeyData)paramExtendedKeyInterface).getPoint();
      localEcPoint1 = localEcPoint3.multiplyAdd(paramBigNumber1, localEcPoint2, paramBigNumber2);
      // A point at infinity has no affine x, so it is rejected before toAffinePoint is called.
      if (localEcPoint1.isInfinity()) {
        throw new InvalidPointException("Point at infinity");
      }
      localAffinePoint = localEcPoint1.toAffinePoint();
      return localAffinePoint.getX();
    }
    finally
    {
      ByteWiper.clear(localFieldElement1);
      ByteWiper.clear(localFieldElement2);
      ByteWiper.clear(localEcPoint1);
      ByteWiper.clear(localEcPoint2);
      ByteWiper.clear(localAffinePoint);
    }
  }
  
  void loadFieldBytes(byte[] paramArrayOfByte, int paramInt1, int paramInt2, BigNumber paramBigNumber)
  {
    // Use at most as many leading bytes as the order has bits.
    int i;
    if (paramInt2 * 8 < orderBits) {
      i = paramInt2;
    } else {
      // Rounds the order's bits up to whole bytes: a 521-bit order gives (521 + 7) / 8 = 66 bytes,
      // and a 256-bit order gives 32.
      i = (orderBits + 7) / 8;
    }
    paramBigNumber.setBytes(paramArrayOfByte, paramInt1, i);
    // When the bytes taken hold more bits than the order, alignBits receives the leftover bit
    // count. For a 521-bit order, 66 * 8 = 528 > 521, so alignBits(1) is called; for 256 bits, 32
    // * 8 is not greater than 256, so alignBits is skipped.
    if (i * 8 > orderBits) {
      paramBigNumber.alignBits(orderBits % 8);
    }
  }
}
