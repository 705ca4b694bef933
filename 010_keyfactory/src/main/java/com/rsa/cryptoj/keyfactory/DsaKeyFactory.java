/*
 * Converts between DSA key specs and this provider's key objects. makePublicKey and makePrivateKey
 * build p, q and g parameters plus the y or x value through the inherited keyBuilder, then wrap
 * the module key for the caller. toKeySpec reads the same four numbers back out of a JCA DSA key.
 * Encoded specs and the algorithm check are handled by KeyFactoryBase before these hooks are
 * reached.
 */
package com.rsa.cryptoj.keyfactory;

import com.rsa.crypto.CryptoModule;
import com.rsa.cryptoj.jce.AlgorithmEntry;
import com.rsa.cryptoj.jce.KeyWrapper;
import com.rsa.cryptoj.jce.ProviderContext;
import com.rsa.crypto.DSAPrivateKey;
import com.rsa.crypto.DSAPublicKey;
import com.rsa.crypto.PQGParams;

import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.DSAPrivateKeySpec;
import java.security.spec.DSAPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.List;

public class DsaKeyFactory extends KeyFactoryBase {

  public DsaKeyFactory(ProviderContext providerConfig, List<AlgorithmEntry> moduleSpecs,
      CryptoModule cryptoModule) {
    // Passes the name "DSA", which the base class uses as the text that decoded key encodings must
    // contain and as the name given to keys built here.
    super("DSA", providerConfig, moduleSpecs, cryptoModule);
  }

  @Override
  protected boolean supportsKey(Key key) {
    if (key == null)
      return false;
    // Exact, case-sensitive match, so a key reporting any other spelling is refused by
    // engineGetKeySpec and engineTranslateKey.
    return key.getAlgorithm().equals("DSA");
  }

  @Override
  protected PublicKey makePublicKey(KeySpec spec) throws InvalidKeySpecException {
    DSAPublicKey publicKey = null;

    if ((spec instanceof DSAPublicKeySpec)) {
      try {
        DSAPublicKeySpec dsaSpec = (DSAPublicKeySpec) spec;
        // Each BigInteger is turned into bytes before it reaches keyBuilder. A spec holding a null
        // component throws NullPointerException here, and the catch below reports it as an invalid
        // spec.
        PQGParams params = keyBuilder.newPQGParams(BigIntegerUtil.toBytes(dsaSpec.getP()),
            BigIntegerUtil.toBytes(dsaSpec.getQ()),
            BigIntegerUtil.toBytes(dsaSpec.getG()));
        publicKey = keyBuilder.newDSAPublicKey(BigIntegerUtil.toBytes(dsaSpec.getY()), params);
      } catch (NullPointerException ex) {
        throw new InvalidKeySpecException("Invalid key spec.");
      }

      // The wrapper takes the factory's algorithm name, so every key made here reports "DSA".
      return KeyWrapper.wrapPublicKey(algorithm, publicKey, cryptoModule);
    }
    // Reached for any spec that is neither encoded nor a DSAPublicKeySpec, including null.
    throw new InvalidKeySpecException("Invalid key spec.");
  }

  @Override
  protected PrivateKey makePrivateKey(KeySpec spec) throws InvalidKeySpecException {
    DSAPrivateKey privateKey = null;

    if ((spec instanceof DSAPrivateKeySpec)) {
      try {
        DSAPrivateKeySpec dsaSpec = (DSAPrivateKeySpec) spec;
        PQGParams params = keyBuilder.newPQGParams(BigIntegerUtil.toBytes(dsaSpec.getP()),
            BigIntegerUtil.toBytes(dsaSpec.getQ()),
            BigIntegerUtil.toBytes(dsaSpec.getG()));
        // Same parameter path as the public key, with the secret value x in place of y.
        privateKey = keyBuilder.newDSAPrivateKey(BigIntegerUtil.toBytes(dsaSpec.getX()), params);

      } catch (NullPointerException ex) {
        throw new InvalidKeySpecException("Invalid key spec.");
      }

      return KeyWrapper.wrapPrivateKey(algorithm, privateKey, cryptoModule);
    }
    throw new InvalidKeySpecException("Invalid key spec.");
  }

  @Override
  protected KeySpec toKeySpec(Key key, Class specClass) throws InvalidKeySpecException {
    // The class match is exact (==), so a subclass of DSAPrivateKeySpec is refused and falls
    // through to the error at the end.
    if (((key instanceof java.security.interfaces.DSAPrivateKey)) && (specClass == DSAPrivateKeySpec.class)) {
      java.security.interfaces.DSAPrivateKey dsaKey = (java.security.interfaces.DSAPrivateKey) key;
      return new DSAPrivateKeySpec(dsaKey.getX(),
          dsaKey.getParams().getP(),
          dsaKey.getParams().getQ(),
          dsaKey.getParams().getG());
    }
    if (((key instanceof java.security.interfaces.DSAPublicKey))
        && (specClass == DSAPublicKeySpec.class)) {
      java.security.interfaces.DSAPublicKey dsaKey = (java.security.interfaces.DSAPublicKey) key;
      // Mirrors the private branch with y in place of x; these are the same four numbers
      // makePublicKey reads, so a spec taken from a key can be fed back in.
      return new DSAPublicKeySpec(dsaKey.getY(),
          dsaKey.getParams().getP(),
          dsaKey.getParams().getQ(),
          dsaKey.getParams().getG());
    }
    throw new InvalidKeySpecException("Invalid key spec.");
  }

}
