package com.rsa.cryptoj.registry;

/**
 * Generates a prime of the requested size.
 */

class PrimeGenerator extends PrimeGeneratorBase
{
  PrimeGenerator(ProviderContext t1, RandomContext t2,
    KeySpecHolder t3, CipherContext t4,
    DigestContext t5, SignatureContext t6)
  {
    super(t1, t2, t3, t4, t5, t6);
  }


  ModularState generatePrime(int aw_len, BigNumberValue buffer,
    int len)
  {
    // The top bit is set below, so the candidate has exactly size bits.
    int size = BitLengthUtil.toBitSize(aw_len);

    BigNumber a1 = BigNumberFactory.create();
    a1.setBitSize(size);

    BigNumber p_1 = BigNumberFactory.create();
    p_1.assign(buffer, a1);
    p_1.setBit(size -1, 1);

    BigNumber a = BigNumberFactory.valueOf(1);
    // Retries until findPrime reports success, with no limit on attempts.
    while(! PrimalityTester.findPrime(p_1, null, null, a, 3,
      buffer, random));

    return BigNumberResult.getInstance().wrap(p_1);
  }
}
