package com.rsa.cryptoj.provider;

/**
 * Generates a prime of the requested size.
 */

class SignerEngine extends AbstractEcKeyGenerator
{
  SignerEngine(TxFactory t1, AlgorithmFactory3 t2,
    PointHandler t3, CurveOperations t4,
    KeyFilter t5, FipsContext t6)
  {
    super(t1, t2, t3, t4, t5, t6);
  }


  EcCurveParams createCandidate(int aw_len, ValueBuffer buffer,
    int len)
  {
    // The top bit is set below, so the candidate has exactly size bits.
    int size = BitLengthUtil.toBitSize(aw_len);

    BigNum a1 = numberFactory.createPoint();
    a1.setPowerOfTwo(size);

    BigNum p_1 = numberFactory.createPoint();
    p_1.assign(buffer, a1);
    p_1.setBit(size -1);

    BigNum a = numberFactory.createPointFromInt(1);
    FipsContext random = configuration;
    // Retries until findPrime reports success, with no limit on attempts.
    while(! PrimalityTester.findPrime(p_1, null, null, a, 3,
      buffer, random));

    return CipherFactory.getInstance().createEngine(p_1);
  }
}
