/*
 * Shared JCA key-factory logic for subclasses such as the DSA and EC factories. The engine methods
 * sort each request into encoded forms (X.509 for public keys, PKCS#8 for private keys), which are
 * handled here through KeyEncoder, and algorithm-specific specs, which go to the subclass hooks
 * makePublicKey, makePrivateKey and toKeySpec. The crypto module and its key builder are fixed at
 * construction and used by every hook. supportsKey gates getKeySpec and translateKey,
 * checkPublicKey lets a subclass vet decoded public keys, and two static helpers turn any JCA key
 * into a module key for a given module.
 */
package com.rsa.cryptoj.keyfactory;

import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.InvalidAlgorithmParameterException;
import com.rsa.crypto.KeyBuilder;
import com.rsa.cryptoj.jce.AbstractPrivateKey;
import com.rsa.cryptoj.jce.AbstractPublicKey;
import com.rsa.cryptoj.jce.AlgorithmEntry;
import com.rsa.cryptoj.jce.KeyConverter;
import com.rsa.cryptoj.jce.KeyWrapper;
import com.rsa.cryptoj.jce.ModuleLoader;
import com.rsa.cryptoj.jce.ProviderContext;
import com.rsa.cryptoj.provider.ArrayWiper;

import java.io.Serializable;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.EncodedKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;

public abstract class KeyFactoryBase extends KeyFactorySpi implements Serializable {

  /**
   * Name that every decoded encoding's algorithm must contain; subclasses also give it to the keys
   * they build from specs.
   */
  protected final String algorithm;
  /**
   * Set together with keyBuilder by the constructor; both stay null when the constructor gets
   * neither a module nor module specs.
   */
  protected CryptoModule cryptoModule;

  protected KeyBuilder keyBuilder;

  private static final String UNKNOWN_KEY_MSG = "Unknown key.";
  static final String INVALID_KEY_SPEC_MSG = "Invalid key spec.";

  public KeyFactoryBase(String algorithmName, ProviderContext providerConfig, List<AlgorithmEntry> moduleSpecs,
      CryptoModule cryptoModule) {
    // An explicitly given module wins over moduleSpecs; if both are null, neither field is set.
    if (cryptoModule != null) {
      this.cryptoModule = cryptoModule;
      this.keyBuilder = this.cryptoModule.getKeyBuilder();
    } else if (moduleSpecs != null) {
      this.cryptoModule = ModuleLoader.getModule(moduleSpecs);
      this.keyBuilder = this.cryptoModule.getKeyBuilder();
    }

    algorithm = algorithmName;
  }

  @Override
  public PublicKey engineGeneratePublic(KeySpec spec) throws InvalidKeySpecException {
    // Encoded specs are accepted only in X.509 form. A PKCS8EncodedKeySpec here gets the error
    // below rather than reaching makePublicKey.
    if ((spec instanceof EncodedKeySpec)) {
      if ((spec instanceof X509EncodedKeySpec)) {
        return decodePublicKey((EncodedKeySpec) spec);
      }
      throw new InvalidKeySpecException("An X509EncodedKeySpec is required.");
    }
    return makePublicKey(spec);
  }

  protected abstract PublicKey makePublicKey(KeySpec spec) throws InvalidKeySpecException;

  protected abstract PrivateKey makePrivateKey(KeySpec spec) throws InvalidKeySpecException;

  @Override
  public PrivateKey engineGeneratePrivate(KeySpec spec) throws InvalidKeySpecException {
    // Private counterpart: only PKCS#8 is accepted among encoded specs, and every other spec goes
    // to the subclass.
    if ((spec instanceof EncodedKeySpec)) {
      if ((spec instanceof PKCS8EncodedKeySpec)) {
        return decodePrivateKey((EncodedKeySpec) spec);
      }
      throw new InvalidKeySpecException("An PKCS8EncodedKeySpec is required.");
    }
    return makePrivateKey(spec);
  }

  @Override
  public KeySpec engineGetKeySpec(Key key, Class specClass) throws InvalidKeySpecException {
    // The algorithm check comes first, so a foreign key fails here even when an encoded spec is
    // requested.
    if (!supportsKey(key)) {
      throw new InvalidKeySpecException("Key algorithm is not correct.");
    }
    if (specClass == X509EncodedKeySpec.class) {
      if (!(key instanceof PublicKey)) {
        throw new InvalidKeySpecException("Invalid key spec.");
      }
      // EncodedKeySpec copies the array it is given, so wiping the local bytes afterwards clears
      // only this copy and leaves the returned spec intact.
      byte[] encoded = key.getEncoded();
      X509EncodedKeySpec x509Spec = new X509EncodedKeySpec(encoded);
      ArrayWiper.INSTANCE.wipe(encoded);
      return x509Spec;
    }
    if (specClass == PKCS8EncodedKeySpec.class) {
      if (!(key instanceof PrivateKey)) {
        throw new InvalidKeySpecException("Invalid key spec.");
      }
      byte[] encoded = key.getEncoded();
      // An empty or null private encoding is refused before a spec is built from it.
      if (encoded == null || encoded.length == 0) {
        throw new InvalidKeySpecException("Invalid key spec.");
      }
      PKCS8EncodedKeySpec pkcs8Spec = new PKCS8EncodedKeySpec(encoded);
      ArrayWiper.INSTANCE.wipe(encoded);
      return pkcs8Spec;
    }

    return toKeySpec(key, specClass);
  }

  protected abstract KeySpec toKeySpec(Key key, Class specClass) throws InvalidKeySpecException;

  @Override
  public Key engineTranslateKey(Key key) throws InvalidKeyException {
    if (!supportsKey(key)) {
      throw new InvalidKeyException("Key does not have correct algorithm.");
    }
    try {
      // Keys already of this provider's types are cloned. Any other key is re-encoded and decoded,
      // which passes it through the algorithm test and checkPublicKey.
      if ((key instanceof PublicKey)) {
        if ((key instanceof AbstractPublicKey)) {
          return (Key) ((AbstractPublicKey) key).clone();
        }

        return decodePublicKey(new X509EncodedKeySpec(key.getEncoded()));
      }
      if (!(key instanceof PrivateKey)) {
        throw new InvalidKeyException("Unknown key.");
      }

      if ((key instanceof AbstractPrivateKey)) {
        return (Key) ((AbstractPrivateKey) key).clone();
      }

      return decodePrivateKey(new PKCS8EncodedKeySpec(key.getEncoded()));
    } catch (InvalidKeySpecException ex) {
      throw new InvalidKeyException("Unknown key.");
    } catch (CloneNotSupportedException ex) {
      throw new InvalidKeyException("Unknown key.");
    }
  }

  /**
   * Reads the algorithm name from the encoding and requires it to contain this factory's name. It
   * then parses the key with the shared module and lets the subclass check it. The key is wrapped
   * under the name read from the encoding, not the factory name.
   */
  PublicKey decodePublicKey(EncodedKeySpec spec) throws InvalidKeySpecException {
    byte[] encoded = spec.getEncoded();
    String keyAlgorithm = KeyEncoder.readAlgorithm(encoded, 0, true);
    if (!matchesAlgorithm(keyAlgorithm)) {
      throw new InvalidKeySpecException("Invalid " + algorithm + " public key encoding.");
    }
    try {
      com.rsa.crypto.PublicKey publicKey = KeyEncoder.parsePublicKey(encoded, 0, cryptoModule);
      checkPublicKey(publicKey);

      return KeyWrapper.wrapPublicKey(keyAlgorithm, publicKey, cryptoModule);
    } catch (InvalidAlgorithmParameterException ex) {
      throw new InvalidKeySpecException(ex.getMessage());
    }
  }

  /**
   * Substring test: for the algorithm "EC", a decoded name such as "ECDH" passes as well as "EC".
   */
  boolean matchesAlgorithm(String keyAlgorithm) {
    return keyAlgorithm.contains(algorithm);
  }

  /**
   * Empty hook, so decoded public keys are accepted unless a subclass overrides it.
   */
  protected void checkPublicKey(com.rsa.crypto.PublicKey key) throws InvalidKeySpecException {
  }

  PrivateKey decodePrivateKey(EncodedKeySpec spec) throws InvalidKeySpecException {
    byte[] encoded = spec.getEncoded();
    String keyAlgorithm = KeyEncoder.readAlgorithm(encoded, 0, false);
    // Same substring test as matchesAlgorithm, written with indexOf.
    if (keyAlgorithm.indexOf(algorithm) < 0) {
      throw new InvalidKeySpecException("Invalid " + algorithm + " private key encoding.");
    }

    try {
      return KeyWrapper.wrapPrivateKey(keyAlgorithm, KeyEncoder.parsePrivateKey(encoded, 0, cryptoModule),
          cryptoModule);
    } catch (InvalidAlgorithmParameterException ex) {
      throw new InvalidKeySpecException(ex.getMessage());
    }
  }

  protected abstract boolean supportsKey(Key key);

  /**
   * Produces a module public key for the given module. Provider keys are converted from their
   * native key; any other key is parsed from its X.509 encoding. Unlike matchesAlgorithm, the
   * encoded name must equal keyAlgorithm exactly. Parsing errors are reported as
   * InvalidKeyException.
   */
  public static com.rsa.crypto.PublicKey toCryptoPublicKey(PublicKey key, String keyAlgorithm,
      CryptoModule cryptoModule) throws InvalidKeyException {
    com.rsa.crypto.PublicKey cryptoKey;
    if ((key instanceof AbstractPublicKey)) {
      cryptoKey = (com.rsa.crypto.PublicKey) KeyConverter.convert(((AbstractPublicKey) key).getNativeKey(),
          cryptoModule);

      return cryptoKey;
    }
    byte[] encoded = key.getEncoded();
    try {
      if (!KeyEncoder.readAlgorithm(encoded, 0, true).equals(keyAlgorithm)) {
        throw new InvalidKeyException("Invalid Public Key");
      }
      cryptoKey = KeyEncoder.parsePublicKey(encoded, 0, cryptoModule);
      return cryptoKey;
    } catch (InvalidAlgorithmParameterException | InvalidKeySpecException ex) {
      throw new InvalidKeyException(ex.getMessage());
    }
  }

  /**
   * Private counterpart of toCryptoPublicKey. It reads the PKCS#8 encoding and also maps a module
   * InvalidKeyException raised during conversion to the JCA one.
   */
  public static com.rsa.crypto.PrivateKey toCryptoPrivateKey(PrivateKey key, String keyAlgorithm,
      CryptoModule cryptoModule) throws InvalidKeyException {
    com.rsa.crypto.PrivateKey cryptoKey;
    if ((key instanceof AbstractPrivateKey)) {
      cryptoKey = ((AbstractPrivateKey) key).getKey();
      try {
        com.rsa.crypto.PrivateKey converted = (com.rsa.crypto.PrivateKey) KeyConverter.convert(cryptoKey,
            cryptoModule);

        return converted;
      } catch (com.rsa.crypto.InvalidKeyException ex) {
        throw new InvalidKeyException(ex);
      }
    }

    byte[] encoded = key.getEncoded();
    try {
      if (!KeyEncoder.readAlgorithm(encoded, 0, false).equals(keyAlgorithm)) {
        throw new InvalidKeyException("Invalid Private Key");
      }
      cryptoKey = KeyEncoder.parsePrivateKey(encoded, 0, cryptoModule);
      return cryptoKey;
    } catch (InvalidAlgorithmParameterException | InvalidKeySpecException ex) {
      throw new InvalidKeyException(ex.getMessage());
    }
  }
}
