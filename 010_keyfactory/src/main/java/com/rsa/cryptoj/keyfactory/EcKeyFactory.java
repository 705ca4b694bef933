/*
 * Converts between elliptic-curve key specs and this provider's EC key objects. buildEcParams
 * first turns a spec's curve into module parameters: prime-field curves equal to the stored P256
 * or P384 constants become named curves, and any other curve goes to keyBuilder as explicit
 * numbers with a chosen encoding type. The point or scalar is then attached and the key is
 * wrapped. Public keys made here, or decoded by the base class, pass through checkPublicKey, which
 * rejects a zero point and coordinates wider than the field. paramsFromGenSpec builds parameters
 * from a curve name instead.
 */
package com.rsa.cryptoj.keyfactory;

import com.rsa.crypto.CryptoModule;
import com.rsa.cryptoj.jce.AlgorithmEntry;
import com.rsa.cryptoj.jce.KeyWrapper;
import com.rsa.cryptoj.jce.ProviderContext;
import com.rsa.crypto.ECParams;
import com.rsa.crypto.ECPrivateKey;
import com.rsa.crypto.ECPublicKey;
import com.rsa.crypto.InvalidAlgorithmParameterException;
import com.rsa.crypto.KeyBuilder;
import com.rsa.jsafe.provider.ECExtendedParameterSpec;

import java.math.BigInteger;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.ECFieldF2m;
import java.security.spec.ECFieldFp;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.EllipticCurve;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.List;

public class EcKeyFactory extends KeyFactoryBase {

  /**
   * Encoding types handed to keyBuilder.newECParams. buildEcParams chooses STANDARD, EXTENDED or
   * MIXED; FULL is not set anywhere in this class.
   */
  public static final byte ENCODING_TYPE_STANDARD = 1;
  public static final byte ENCODING_TYPE_EXTENDED = 2;
  public static final byte ENCODING_TYPE_MIXED = 3;
  public static final byte ENCODING_TYPE_FULL = 4;
  public static final byte ENCODING_DEFAULT = ENCODING_TYPE_STANDARD;

  /**
   * Algorithm names accepted by supportsKey besides "EC"; they are compared ignoring case.
   */
  private static final String OID_EC_PUBLIC_KEY = "1.2.840.10045.2.1";
  private static final String OID_ECDH = "1.3.132.1.12";

  /**
   * Reference values for the P256 shortcut. isP256Curve needs the field prime, a, b, generator x
   * and y and order all equal, and a cofactor of 1, before the curve is replaced by the named
   * curve.
   */
  private static final BigInteger P256_PRIME =
      new BigInteger("ffffffff00000001000000000000000000000000ffffffffffffffffffffffff", 16);
  private static final BigInteger P256_A =
      new BigInteger("ffffffff00000001000000000000000000000000fffffffffffffffffffffffc", 16);
  private static final BigInteger P256_B =
      new BigInteger("5ac635d8aa3a93e7b3ebbd55769886bc651d06b0cc53b0f63bce3c3e27d2604b", 16);
  private static final BigInteger P256_GX =
      new BigInteger("6b17d1f2e12c4247f8bce6e563a440f277037d812deb33a0f4a13945d898c296", 16);
  private static final BigInteger P256_GY =
      new BigInteger("4fe342e2fe1a7f9b8ee7eb4a7c0f9e162bce33576b315ececbb6406837bf51f5", 16);
  private static final BigInteger P256_ORDER =
      new BigInteger("ffffffff00000000ffffffffffffffffbce6faada7179e84f3b9cac2fc632551", 16);

  /**
   * Same role for isP384Curve.
   */
  private static final BigInteger P384_PRIME =
      new BigInteger(
          "fffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffeffffffff0000000000000000ffffffff",
          16);
  private static final BigInteger P384_A =
      new BigInteger(
          "fffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffeffffffff0000000000000000fffffffc",
          16);
  private static final BigInteger P384_B =
      new BigInteger(
          "b3312fa7e23ee7e4988e056be3f82d19181d9c6efe8141120314088f5013875ac656398d8a2ed19d2a85c8edd3ec2aef",
          16);
  private static final BigInteger P384_GX =
      new BigInteger(
          "aa87ca22be8b05378eb1c71ef320ad746e1d3b628ba79b9859f741e082542a385502f25dbf55296c3a545e3872760ab7",
          16);
  private static final BigInteger P384_GY =
      new BigInteger(
          "3617de4a96262c6f5d9e98bf9292dc29f8f41dbd289a147ce9da3113b5f0b8c00a60b1ce1d7e819d7a431d7c90ea0e5f",
          16);
  private static final BigInteger P384_ORDER =
      new BigInteger(
          "ffffffffffffffffffffffffffffffffffffffffffffffffc7634d81f4372ddf581a0db248b0a77aecec196accc52973",
          16);

  /**
   * Passes no module, so the base class loads one from moduleSpecs.
   */
  public EcKeyFactory(ProviderContext providerConfig, List<AlgorithmEntry> moduleSpecs) {
    super("EC", providerConfig, moduleSpecs, null);
  }

  public EcKeyFactory(ProviderContext providerConfig, List<AlgorithmEntry> moduleSpecs,
      CryptoModule cryptoModule) {
    super("EC", providerConfig, moduleSpecs, cryptoModule);
  }

  @Override
  protected boolean supportsKey(Key key) {
    if (key == null)
      return false;
    return "EC".equals(key.getAlgorithm())
        || key.getAlgorithm().equalsIgnoreCase(OID_EC_PUBLIC_KEY)
        || key.getAlgorithm().equalsIgnoreCase(OID_ECDH);
  }

  @Override
  protected PublicKey makePublicKey(KeySpec spec) throws InvalidKeySpecException {
    ECParams params = null;
    ECPublicKey publicKey = null;
    if ((spec instanceof ECPublicKeySpec)) {
      ECPublicKeySpec ecSpec = (ECPublicKeySpec) spec;
      BigInteger x = ecSpec.getW().getAffineX();
      BigInteger y = ecSpec.getW().getAffineY();
      // intValue looks only at the low 32 bits of each coordinate. This early test catches the
      // (0,0) point before any module work; other points go on to the full-width check in
      // checkPublicKey.
      if (x.intValue() == 0 && y.intValue() == 0)
        throw new InvalidKeySpecException("Invalid EC key value.");
      try {
        // Curve parameters are built first because the module key constructor needs them alongside
        // the coordinates. A module InvalidAlgorithmParameterException is rewrapped so callers see
        // only InvalidKeySpecException.
        params = buildEcParams(ecSpec.getParams(), keyBuilder);
      } catch (InvalidAlgorithmParameterException ex) {
        throw new InvalidKeySpecException(ex);
      }
      try {
        // Coordinates go in as bytes; a NullPointerException from a missing part becomes
        // InvalidKeySpecException.
        publicKey = keyBuilder.newECPublicKey(BigIntegerUtil.toBytes(ecSpec.getW().getAffineX()),
            BigIntegerUtil.toBytes(ecSpec.getW().getAffineY()),
            params);
      } catch (NullPointerException ex) {
        throw new InvalidKeySpecException("Invalid key spec.");
      }
      // The range check runs on the assembled key before wrapping, so an out-of-range point is
      // never returned.
      checkPublicKey(publicKey);

      return KeyWrapper.wrapPublicKey(algorithm, publicKey, cryptoModule);
    }
    throw new InvalidKeySpecException("Invalid key spec.");
  }

  /**
   * Also runs for X.509-decoded keys through KeyFactoryBase.decodePublicKey. Coordinates are read
   * as unsigned magnitudes and their bit lengths are compared with the field size. With a field
   * size of 256, a 257-bit x fails; x = y = 0 gives two lengths of 0 and fails as the zero point.
   */
  @Override
  protected void checkPublicKey(com.rsa.crypto.PublicKey key) throws InvalidKeySpecException {
    ECPublicKey ecKey = (ECPublicKey) key;
    int xBits = new BigInteger(1, ecKey.getPublicPoint().getX()).bitLength();
    int yBits = new BigInteger(1, ecKey.getPublicPoint().getY()).bitLength();
    if (xBits == 0 && yBits == 0)
      throw new InvalidKeySpecException("Invalid EC public key.");
    if (xBits > ecKey.getParams().getFieldSize() || yBits > ecKey.getParams().getFieldSize())
      throw new InvalidKeySpecException("Invalid EC public key.");
  }

  /**
   * Resolves the spec's name through CurveNames and builds named parameters with the given
   * module's key builder. It returns null rather than throwing when the name is not recognised, so
   * callers must check.
   */
  public static ECParams paramsFromGenSpec(ECGenParameterSpec spec, CryptoModule cryptoModule) {
    String curveName = com.rsa.cryptoj.jce.CurveNames.resolve(spec.getName());
    if (curveName == null)
      return null;
    return cryptoModule.getKeyBuilder().newECParams(curveName);
  }

  /**
   * Seed and digest values are read only from an ECExtendedParameterSpec. encodingType becomes
   * EXTENDED (2) when both the generator and the curve carry seeds, MIXED (3) when only the
   * generator does, and otherwise stays STANDARD (1). For a plain spec, the curve digest is "SHA1"
   * when the curve has a seed and null otherwise.
   */
  public static ECParams buildEcParams(ECParameterSpec spec, KeyBuilder builder) {
    EllipticCurve curve = spec.getCurve();
    byte[] generatorSeed = null;
    String generatorDigest = null;
    String curveDigest = null;
    int encodingType = ENCODING_TYPE_STANDARD;
    if (spec instanceof ECExtendedParameterSpec) {
      ECExtendedParameterSpec extendedSpec = (ECExtendedParameterSpec) spec;
      generatorSeed = extendedSpec.getGeneratorVerifiable().getSeed();
      generatorDigest = extendedSpec.getGeneratorVerifiable().getDigest();
      curveDigest = extendedSpec.getCurveDigest();
      if ((generatorSeed != null) && (spec.getCurve().getSeed() != null))
        encodingType = ENCODING_TYPE_EXTENDED;
      else if (generatorSeed != null)
        encodingType = ENCODING_TYPE_MIXED;
    } else {
      curveDigest = spec.getCurve().getSeed() == null ? null : "SHA1";
    }
    byte[] pointFormat = new byte[1];
    // Prime fields try the two named curves first, so a spec spelling out the P256 numbers gives
    // the same call as the name "P256"; the named path ignores the seeds and encoding type
    // gathered above. Any other prime curve is sent as explicit p, a, b, seed, generator, cofactor
    // and order.
    if ((curve.getField() instanceof ECFieldFp)) {
      pointFormat[0] = 4;
      ECFieldFp field = (ECFieldFp) curve.getField();
      if (isP256Curve(field, curve, spec))
        return builder.newECParams("P256");
      if (isP384Curve(field, curve, spec))
        return builder.newECParams("P384");
      return builder.newECParams(BigIntegerUtil.toBytes(field.getP()),
          BigIntegerUtil.toBytes(curve.getA()), BigIntegerUtil.toBytes(curve.getB()),
          curve.getSeed(), BigIntegerUtil.toBytes(spec.getGenerator().getAffineX()),
          BigIntegerUtil.toBytes(spec.getGenerator().getAffineY()),
          spec.getCofactor(),
          BigIntegerUtil.toBytes(spec.getOrder()), curveDigest,
          encodingType, generatorSeed, generatorDigest);
    }

    // Non-prime fields are handled as characteristic-two fields: the degree m and the middle terms
    // of the reduction polynomial take the place of the prime p.
    ECFieldF2m field = (ECFieldF2m) curve.getField();
    int[] midTerms = com.rsa.cryptoj.jce.ByteUtils.copyInts(field.getMidTermsOfReductionPolynomial());
    return builder.newECParams(field.getM(), midTerms, BigIntegerUtil.toBytes(curve.getA()),
        BigIntegerUtil.toBytes(curve.getB()),
        curve.getSeed(),
        BigIntegerUtil.toBytes(spec.getGenerator().getAffineX()),
        BigIntegerUtil.toBytes(spec.getGenerator().getAffineY()),
        spec.getCofactor(),
        BigIntegerUtil.toBytes(spec.getOrder()), curveDigest,
        encodingType, generatorSeed, generatorDigest);
  }

  /**
   * All seven comparisons must hold. One differing value, such as a cofactor of 2, sends the curve
   * down the explicit-parameter path instead.
   */
  private static boolean isP256Curve(ECFieldFp field, EllipticCurve curve, ECParameterSpec spec) {
    if ((field.getP().compareTo(P256_PRIME) == 0) && (curve.getA().compareTo(P256_A) == 0)
        && (curve.getB().compareTo(P256_B) == 0)
        && (spec.getGenerator().getAffineX().compareTo(P256_GX) == 0)
        && (spec.getGenerator().getAffineY().compareTo(P256_GY) == 0)
        && (spec.getOrder().compareTo(P256_ORDER) == 0) && (spec.getCofactor() == 1))
      return true;
    return false;
  }

  private static boolean isP384Curve(ECFieldFp field, EllipticCurve curve, ECParameterSpec spec) {
    if ((field.getP().compareTo(P384_PRIME) == 0) && (curve.getA().compareTo(P384_A) == 0)
        && (curve.getB().compareTo(P384_B) == 0)
        && (spec.getGenerator().getAffineX().compareTo(P384_GX) == 0)
        && (spec.getGenerator().getAffineY().compareTo(P384_GY) == 0)
        && (spec.getOrder().compareTo(P384_ORDER) == 0) && (spec.getCofactor() == 1))
      return true;
    return false;
  }

  @Override
  protected PrivateKey makePrivateKey(KeySpec spec) throws InvalidKeySpecException {
    ECParams params = null;
    ECPrivateKey privateKey = null;

    // Mirrors makePublicKey, with the scalar s in place of the point and with no zero or range
    // test before wrapping.
    if ((spec instanceof ECPrivateKeySpec)) {
      ECPrivateKeySpec ecSpec = (ECPrivateKeySpec) spec;

      try {
        params = buildEcParams(ecSpec.getParams(), keyBuilder);
      } catch (InvalidAlgorithmParameterException ex) {
        throw new InvalidKeySpecException(ex);
      }
      try {
        privateKey = keyBuilder.newECPrivateKey(BigIntegerUtil.toBytes(ecSpec.getS()), params);
      } catch (NullPointerException ex) {
        throw new InvalidKeySpecException("Invalid key spec.");
      }

      return KeyWrapper.wrapPrivateKey(algorithm, privateKey, cryptoModule);
    }
    throw new InvalidKeySpecException("Invalid key spec.");
  }

  /**
   * The class comparison is exact, so only ECPublicKeySpec or ECPrivateKeySpec themselves are
   * produced, and each needs a key implementing the matching JCA EC interface. The point or scalar
   * and the params are passed on from the key as returned.
   */
  @Override
  protected KeySpec toKeySpec(Key key, Class specClass) throws InvalidKeySpecException {
    if (((key instanceof java.security.interfaces.ECPublicKey))
        && (specClass == ECPublicKeySpec.class))
      return new ECPublicKeySpec(((java.security.interfaces.ECPublicKey) key).getW(),
          ((java.security.interfaces.ECPublicKey) key)
              .getParams());
    if (((key instanceof java.security.interfaces.ECPrivateKey))
        && (specClass == ECPrivateKeySpec.class))
      return new ECPrivateKeySpec(((java.security.interfaces.ECPrivateKey) key).getS(),
          ((java.security.interfaces.ECPrivateKey) key)
              .getParams());
    // Also reached when the key and the requested spec class do not pair up, for example a public
    // key with ECPrivateKeySpec.
    throw new InvalidKeySpecException("Invalid key spec.");
  }
}
