/*
 * Builds and inspects elliptic-curve keys for a KeyFactory built on KeyFactoryBase. Public and
 * private key specs have their domain parameters turned into ECParams by toECParams, and then the
 * inherited KeyBuilder makes the key. KeyWrapper wraps the result with this factory's algorithm
 * and CryptoModule, and public keys pass checkPublicKey first. toKeySpec goes the other way and
 * reads the point or scalar and parameters from the standard EC key interfaces.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.ECParams;
import com.rsa.crypto.ECPrivateKey;
import com.rsa.crypto.ECPublicKey;
import com.rsa.crypto.KeyBuilder;
import com.rsa.cryptoj.keyfactory.KeyFactoryBase;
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

public class ECKeyFactory extends KeyFactoryBase {
   public static final byte POINT_FORMAT_COMPRESSED_EVEN = 1;
   public static final byte POINT_FORMAT_COMPRESSED_ODD = 2;
   public static final byte POINT_FORMAT_HYBRID_EVEN = 3;
   public static final byte POINT_FORMAT_UNCOMPRESSED = 4;
   public static final byte DEFAULT_POINT_FORMAT = 1;
   /**
    * supportsKey accepts keys whose algorithm is "EC" or either of these dotted identifiers.
    */
   private static final String OID_EC_PUBLIC_KEY = "1.2.840.10045.2.1";
   private static final String OID_EC_DH = "1.3.132.1.12";

   public ECKeyFactory(ProviderContext context, List<AlgorithmEntry> entries) {
      super("EC", context, entries, null);
   }

   @Override
   protected boolean supportsKey(Key key) {
      if (key == null) {
         return false;
      } else {
         // "EC" must match exactly, while the two identifiers match in any letter case.
         return "EC".equals(key.getAlgorithm()) || key.getAlgorithm().equalsIgnoreCase("1.2.840.10045.2.1") || key.getAlgorithm().equalsIgnoreCase("1.3.132.1.12");
      }
   }

   @Override
   protected PublicKey makePublicKey(KeySpec keySpec) throws InvalidKeySpecException {
      // Only ECPublicKeySpec is accepted. The affine coordinates reach the builder as
      // BigInteger.toByteArray output, which is two's complement and may start with a zero byte.
      if (keySpec instanceof ECPublicKeySpec) {
         ECPublicKeySpec publicSpec = (ECPublicKeySpec)keySpec;
         BigInteger affineX = publicSpec.getW().getAffineX();
         BigInteger affineY = publicSpec.getW().getAffineY();
         if (affineX.intValue() == 0 && affineY.intValue() == 0) {
            throw new InvalidKeySpecException("Invalid EC key value.");
         } else {
            ECParams params = this.toECParams(publicSpec.getParams(), this.keyBuilder);
            ECPublicKey publicKey = this.keyBuilder.newECPublicKey(publicSpec.getW().getAffineX().toByteArray(), publicSpec.getW().getAffineY().toByteArray(), params);
            this.checkPublicKey(publicKey);
            return KeyWrapper.wrapPublicKey(this.algorithm, publicKey, this.cryptoModule);
         }
      } else {
         throw new InvalidKeySpecException("Key spec does not match the key.");
      }
   }

   @Override
   protected void checkPublicKey(com.rsa.crypto.PublicKey key) throws InvalidKeySpecException {
      ECPublicKey publicKey = (ECPublicKey)key;
      // Coordinates are read as unsigned magnitudes (signum 1), so a leading zero byte does not
      // change bitLength. bitLength is 0 only for zero, which is how the (0, 0) point is caught.
      // For a 256-bit field, a 257-bit X fails.
      BigInteger pointX = new BigInteger(1, publicKey.getPublicPoint().getX());
      BigInteger pointY = new BigInteger(1, publicKey.getPublicPoint().getY());
      int bitLengthX = pointX.bitLength();
      int bitLengthY = pointY.bitLength();
      if (bitLengthX == 0 && bitLengthY == 0) {
         throw new InvalidKeySpecException("Invalid EC public key.");
      } else {
         // Both coordinates must fit in the field size of the curve.
         if (bitLengthX > publicKey.getParams().getFieldSize() || bitLengthY > publicKey.getParams().getFieldSize()) {
            throw new InvalidKeySpecException("Invalid EC public key.");
         }

      }
   }

   /**
    * Resolves the spec's name through CurveNames.resolve and asks the module's KeyBuilder for that
    * curve. A name that does not resolve returns null rather than throwing, so callers must check
    * for it.
    */
   public static ECParams getNamedCurveParams(ECGenParameterSpec spec, CryptoModule module) {
      String curveName = CurveNames.resolve(spec.getName());
      return curveName == null ? null : module.getKeyBuilder().newECParams(curveName);
   }

   /**
    * Translates a JCE ECParameterSpec into builder parameters, picking the prime-field or
    * binary-field builder call by field type. Seed, digest and verification type come from
    * ECExtendedParameterSpec when the spec is one; for a plain spec only the curve seed is
    * consulted.
    */
   public static ECParams toECParams(ECParameterSpec spec, KeyBuilder builder) {
      EllipticCurve curve = spec.getCurve();
      byte[] generatorSeed = null;
      String generatorDigest = null;
      String curveDigest = null;
      // Stays 1 unless an extended spec supplies a generator seed: 2 when the curve also has a
      // seed, 3 when it does not.
      int verificationType = 1;
      if (spec instanceof ECExtendedParameterSpec) {
         ECExtendedParameterSpec extendedSpec = (ECExtendedParameterSpec)spec;
         generatorSeed = extendedSpec.getGeneratorVerifiable().getSeed();
         generatorDigest = extendedSpec.getGeneratorVerifiable().getDigest();
         curveDigest = extendedSpec.getCurveDigest();
         if (generatorSeed != null && spec.getCurve().getSeed() != null) {
            verificationType = 2;
         } else if (generatorSeed != null) {
            verificationType = 3;
         }
      } else {
         // A plain spec names a digest, "SHA1", only when the curve carries a seed; otherwise
         // curveDigest stays null.
         curveDigest = spec.getCurve().getSeed() == null ? null : "SHA1";
      }

      byte[] pointFormat = new byte[1];
      // Prime fields pass P. Any other field is cast to ECFieldF2m and passes its degree m and the
      // middle exponents of the reduction polynomial.
      if (curve.getField() instanceof ECFieldFp) {
         pointFormat[0] = 4;
         return builder.newECParams(((ECFieldFp)curve.getField()).getP().toByteArray(), curve.getA().toByteArray(), curve.getB().toByteArray(), curve.getSeed(), spec.getGenerator().getAffineX().toByteArray(), spec.getGenerator().getAffineY().toByteArray(), spec.getCofactor(), spec.getOrder().toByteArray(), curveDigest, verificationType, generatorSeed, generatorDigest);
      } else {
         ECFieldF2m field = (ECFieldF2m)curve.getField();
         int[] midTerms = ByteUtils.copyInts(field.getMidTermsOfReductionPolynomial());
         return builder.newECParams(field.getM(), midTerms, curve.getA().toByteArray(), curve.getB().toByteArray(), curve.getSeed(), spec.getGenerator().getAffineX().toByteArray(), spec.getGenerator().getAffineY().toByteArray(), spec.getCofactor(), spec.getOrder().toByteArray(), curveDigest, verificationType, generatorSeed, generatorDigest);
      }
   }

   @Override
   protected PrivateKey makePrivateKey(KeySpec keySpec) throws InvalidKeySpecException {
      // Only ECPrivateKeySpec is accepted. The scalar S goes to the builder as toByteArray bytes,
      // with parameters from toECParams.
      if (!(keySpec instanceof ECPrivateKeySpec)) {
         throw new InvalidKeySpecException("KeySpec not valid for EC public key");
      } else {
         ECPrivateKeySpec privateSpec = (ECPrivateKeySpec)keySpec;
         ECParams params = this.toECParams(privateSpec.getParams(), this.keyBuilder);
         ECPrivateKey privateKey = this.keyBuilder.newECPrivateKey(privateSpec.getS().toByteArray(), params);
         return KeyWrapper.wrapPrivateKey(this.algorithm, privateKey, this.cryptoModule);
      }
   }

   @Override
   protected KeySpec toKeySpec(Key key, Class specClass) throws InvalidKeySpecException {
      // The spec class must match exactly, so subclasses of ECPublicKeySpec or ECPrivateKeySpec
      // are refused. The key only has to implement the matching java.security.interfaces EC type.
      if (key instanceof java.security.interfaces.ECPublicKey && specClass == ECPublicKeySpec.class) {
         return new ECPublicKeySpec(((java.security.interfaces.ECPublicKey)key).getW(), ((java.security.interfaces.ECPublicKey)key).getParams());
      } else if (key instanceof java.security.interfaces.ECPrivateKey && specClass == ECPrivateKeySpec.class) {
         return new ECPrivateKeySpec(((java.security.interfaces.ECPrivateKey)key).getS(), ((java.security.interfaces.ECPrivateKey)key).getParams());
      } else {
         throw new InvalidKeySpecException("KeySpec not valid for given key.");
      }
   }
}
