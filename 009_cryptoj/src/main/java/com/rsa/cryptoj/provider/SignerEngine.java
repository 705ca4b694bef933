package com.rsa.cryptoj.provider;

import java.math.BigInteger;

/**
 * The prime curve generator DrbgFactory makes (the tree lacks it; written from its factory and its
 * base AbstractEcKeyGenerator): each candidate is the field of a random prime of twice the
 * strength's bits (at least 160), so that an order of at least 2^(2 strength - 1), or 2^160, can
 * divide the curve's order. The prime is drawn from the random source and found by
 * java.math.BigInteger.
 */
final class SignerEngine extends AbstractEcKeyGenerator {

    SignerEngine(TxFactory generator, AlgorithmFactory3 pointCodec, PointHandler pointConverter,
            CurveOperations curveOps, KeyFilter validator, FipsContext configuration) {
        super(generator, pointCodec, pointConverter, curveOps, validator, configuration);
    }

    EcCurveParams createCandidate(int keyLength, ValueBuffer random, int attempts) {
        int bits = Math.max(2 * keyLength, 160) + 8;
        byte[] seed = random.getBytes((bits + 7) / 8);
        BigInteger start = new BigInteger(1, seed).mod(BigInteger.ONE.shiftLeft(bits)).setBit(bits - 1);
        ArrayWiper.wipe(seed);
        byte[] p = start.nextProbablePrime().toByteArray();
        return CipherFactory.getInstance().createEngine(new BigNum(p, 0, p.length));
    }
}
