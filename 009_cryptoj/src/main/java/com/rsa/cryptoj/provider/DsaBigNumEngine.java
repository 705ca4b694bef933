package com.rsa.cryptoj.provider;

/**
 * DSA engine that takes three domain values from the key parameters and works with modular
 * arithmetic on BigNum values.
 */
public class DsaBigNumEngine extends AbstractEcdsaEngine
{
  BigNum generator;
  BigNum modulus2;

  public DsaBigNumEngine(KeyFactoryBase factory, ECParamSet keyParams, FipsContext ctx)
          throws ProviderException2
  {
    super(keyParams, Algorithms.DSA, factory, ctx);
    // Exactly three values are required, and a null or any other count fails construction. Index 0
    // goes to generator, 1 to modulus and 2 to modulus2.
    byte[][] gpys = keyParams.getParts();
    if ((gpys != null) && (gpys.length == 3)) {
      this.generator = this.pool.createPoint();
      this.modulus = this.pool.createPoint();
      this.modulus2 = this.pool.createPoint();

      this.generator.setBytes(gpys[0], 0, gpys[0].length);
      this.modulus.setBytes(gpys[1], 0, gpys[1].length);
      this.modulus2.setBytes(gpys[2], 0, gpys[2].length);
    } else {
      throw new ProviderException2("DSA Parameters not valid");
    }
  }

  BigNum toPoint(PublicKeyParams key)
  {
    byte[][] bs = key.getComponents("DSAPublicValue");
    BigNum point = this.pool.createPoint();
    point.setBytes(bs[0], 0, bs[0].length);
    return point;
  }

  BigNum toPointFromPrivate(CipherMarker privateKey)
  {
    BigNum p = this.pool.createPoint();
    // The array obtained here is cleared once it has been copied into the number.
    byte[][] ii = privateKey.getComponents("DSAPrivateValue");
    p.setBytes(ii[0], 0, ii[0].length);
    ArrayWiper.clear(ii[0]);
    return p;
  }

  BlockTransform2 combine(BigNum x, BigNum y)
  {
    return new FeedbackCipher(x, y, this.modulus.bitLength());
  }

  /**
   * Parses from offset to the end of encoded.
   */
  public BlockTransform2 decodePoint(byte[] encoded, int offset, int algorithm)
          throws CryptoException, ProviderException2
  {
    return new FeedbackCipher(encoded, offset, encoded.length - offset, this.modulus.bitLength(), algorithm, this.pool);
  }

  /**
   * Temporaries are cleared in finally, so they are wiped even on failure. Only retVal leaves the
   * method.
   */
  BigNum mulAdd(PublicKeyParams key, BigNum g1, BigNum g2)
          throws ProviderException3, CryptoException
  {
    BigNum retVal = this.pool.createPoint();
    BigNum temp = this.pool.createPoint();
    BigNum h = this.pool.createPoint();
    BigNum mulInput = this.pool.createPoint();
    try
    {
      this.modulus2.modPow(g1, this.generator, temp);

      byte[][] ii = key.getComponents("DSAPublicValue");
      mulInput.setBytes(ii[0], 0, ii[0].length);

      mulInput.modPow(g2, this.generator, h);

      temp.modMultiply(h, this.generator, retVal);
      return retVal;
    } finally {
      ArrayWiper.wipe(mulInput);
      ArrayWiper.wipe(h);
      ArrayWiper.wipe(temp);
    }
  }

  void loadPoint(byte[] encoded, int offset, int length, BigNum point)
  {
    // A digest longer than q is cut to q's byte length, its leftmost bytes (FIPS 186-3), as the
    // ECDSA engine cuts it to its order's.
    int qBytes = (this.modulus.bitLength() + 7) / 8;
    point.setBytes(encoded, offset, Math.min(length, qBytes));
  }
}
