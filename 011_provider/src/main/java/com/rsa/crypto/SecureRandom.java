/*
 * Seeds itself through autoseed or from caller bytes through setSeed, fills a whole array or a
 * from/howMany slice, and can make a further generator through newInstance.
 */
package com.rsa.crypto;

/** A crypto module's random generator. */
public interface SecureRandom {

    void clearSensitiveData();

    void autoseed();

    void setSeed(byte[] seed);

    void nextBytes(byte[] bytes);

    void nextBytes(byte[] bytes, int from, int howMany);

    void selfTest() throws SecurityException;

    void setOperationalParameters(AlgorithmParams input) throws InvalidAlgorithmParameterException;

    void setAlgorithmParams(AlgorithmParams input) throws InvalidAlgorithmParameterException;

    SecureRandom newInstance();
}
