/*
 * An AbstractSha1Prng that reports RandomAlgorithm.FIPS186_GENERAL_RANDOM and runs each
 * setBytesRange keystream read under the instance lock.
 */
package com.rsa.cryptoj.provider;

final class SynchronizedSha1Prng extends AbstractSha1Prng {
    SynchronizedSha1Prng() {
    }

    public AlgorithmBase getAlgorithm() {
        return RandomAlgorithm.FIPS186_GENERAL_RANDOM;
    }

    public synchronized void setBytesRange(byte[] bytes, int offset, int length) {
        super.readKeystream(bytes, offset, length);
    }
}
