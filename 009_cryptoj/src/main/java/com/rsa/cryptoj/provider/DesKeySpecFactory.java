package com.rsa.cryptoj.provider;

import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.spec.DESKeySpec;

public class DesKeySpecFactory extends AbstractSecretKeyFactory
{
  /**
   * Creates a new DesKeySpecFactory using the default context.
   */
  public DesKeySpecFactory() {
    // Delegates to the context constructor so both paths share one initialisation.
    this(DefaultRandom.getDefault());
  }

  /**
   * Creates a new DesKeySpecFactory using the specified context.
   */
  public DesKeySpecFactory(FipsContext context) {
    super ( CipherAlgorithm.DES, context );
  }

  /**
   * Returns the key bytes of the specified key specification.
   *
   * @param      spec   the key specification.
   * @return     the secret key from the desired key specification
   * @exception  InvalidKeySpecException  if the given key specification
   *               is inappropriate for this key factory to produce a secret
   *               key.
   */
  protected byte[] keyBytesFrom(KeySpec spec) throws InvalidKeySpecException {
    // DESKeySpec is read here; every other spec type goes to the parent's extraction.
    if(spec instanceof DESKeySpec) {
      return (((DESKeySpec)spec).getKey());
    }
    else {
      return (super.keyBytesFrom(spec));
    }
  }

  /**
   * Returns the KeySpec corresponding to the specified SecretKey.
   * DesKeySpecFactory only supports the DESKeySpec; for any other
   * class <code>null</code> is returned.
   */
  protected KeySpec keySpecFor( SecretKey key, Class spec )
  throws InvalidKeySpecException {
    // The class name is compared exactly, so subclasses of DESKeySpec do not match.
    if ( spec.getName().equals ( "javax.crypto.spec.DESKeySpec" ) ) {
      try {
        // DESKeySpec takes the first 8 bytes and throws InvalidKeyException when fewer are given.
        return new DESKeySpec ( key.getEncoded() );
      } catch(InvalidKeyException e) {
        throw new InvalidKeySpecException(
                "Key material is shorter than 8 bytes." );
      }
    } else {
      // Null means the requested spec class is unsupported, and callers must handle it.
      return null;
    }
  }
}
