package com.rsa.cryptoj.jce;

import com.rsa.crypto.InvalidAlgorithmParameterException;

import java.io.IOException;
import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.spec.DHParameterSpec;

/**
 * AlgorithmParameters implementation for DiffieHellman key agreement.
 */
public class DHAlgParameters extends AlgParamsSpi {

  /** Name */
  private final static String DH_ALG_NAME = "DHParametersBER";

  /** Wrapped parameters: p, g and the optional private value length */
  private final byte[][] encodedParams = new byte[3][];

  /**
   * Returns the algorithm name.
   * @see com.rsa.cryptoj.jce.AlgParamsSpi#getAlgorithmName()
   */
  protected String getAlgorithmName() {
    return DH_ALG_NAME;
  }

  /**
   * Convert to a parameter spec
   * @param spec The spec class to use.
   * @return The specification
   * @throws InvalidParameterSpecException if the class is unsupported.
   */
  protected AlgorithmParameterSpec engineGetParameterSpec(Class spec)
      throws InvalidParameterSpecException {
    // Class identity test: only DHParameterSpec itself matches, not a subclass of it.
    if (spec == CustomParamSpec.class) {
      // A request to destroy data
      clearKeys();
    } else if (spec == DHParameterSpec.class) {
      // The stored bytes are read as unsigned magnitudes, so a leading high bit never gives a
      // negative p or g.
      BigInteger p = new BigInteger(1, encodedParams[0]);
      BigInteger g = new BigInteger(1, encodedParams[1]);
      // Slot 2 is null when no private value length was set, and then the two-argument spec is
      // built.
      if (encodedParams[2] != null) {
        int l = ByteReader.toInt(encodedParams[2]);
        return new DHParameterSpec(p, g, l);
      }
      return new DHParameterSpec(p, g);
    } else {
      throw new InvalidParameterSpecException(
          "Invalid AlgorithmParameterSpec.");
    }

    // Reached only after a destroy request, which hands back null instead of a spec.
    return null;
  }

  /**
   * Setup from a parameters specification
   * @param spec The parameters specification
   * @throws InvalidParameterSpecException if the class is unsupported.
   */
  protected void engineInit(AlgorithmParameterSpec spec)
      throws InvalidParameterSpecException {
    if (spec instanceof CustomParamSpec) {
      // A request to destroy data
      clearKeys();
    } else if (spec instanceof DHParameterSpec) {
      DHParameterSpec dhSpec = (DHParameterSpec) spec;
      encodedParams[0] = ByteReader.toBytes(dhSpec.getP());
      encodedParams[1] = ByteReader.toBytes(dhSpec.getG());
      int l = dhSpec.getL();
      // A length of 0 from getL() means none was given, so slot 2 is cleared rather than holding a
      // zero.
      if (l != 0) {
        encodedParams[2] = ByteReader.toBytes(l);
      } else {
        encodedParams[2] = null;
      }
    } else {
      throw new InvalidParameterSpecException(
          "Invalid AlgorithmParameterSpec.");
    }
  }

  /**
   * Encode as a byte array
   * @return A byte array
   */
  byte[] encodeDER() {
    return ParamCodec.encode("DH", encodedParams);
  }

  /**
   * Decode BER-encoded parameters.
   * @param encodedParams The parameters
   * @throws IOException if the encoding is invalid
   */
  void decodeBER(byte[] encodedParams) throws IOException {
    byte[][] params = null;
    try {
      params = ParamCodec.decode(encodedParams, 0, true);
    } catch (InvalidAlgorithmParameterException e) {
      throw new IOException("Invalid BER encoding.");
    }
    // All three slots are overwritten, so nothing from an earlier init survives a decode.
    this.encodedParams[0] = params[0];
    this.encodedParams[1] = params[1];
    this.encodedParams[2] = params[2];
  }

  /**
   * Destroy state data
   */
  void clearKeys() {
    // Wipes the arrays held in all three slots.
    com.rsa.cryptoj.provider.ArrayWiper.INSTANCE.wipe(encodedParams);
  }

}
