/*
 * Converts elliptic-curve keys and key specs between the standard Java forms and the forms the
 * inherited EcKeyParser handles. Each override checks for the Java EC type, wraps it in an adapter
 * or builds a standard spec, and otherwise defers to the superclass. Private specs are wrapped
 * when encoding and rebuilt from S and the curve parameters when requested, and public ones are
 * rebuilt from W and the parameters. The no-argument constructor uses the default context.
 */
package com.rsa.cryptoj.provider;

import java.security.Key;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.List;

public class ECKeySpecConverter extends EcKeyParser
{
  public ECKeySpecConverter()
  {
    this(DefaultRandom.getDefault());
  }

  public ECKeySpecConverter(FipsContext ctx)
  {
    super(ctx);
  }

  protected byte[][] encodeKeySpecWithName(KeySpec spec, StringBuffer name)
                                         throws InvalidKeySpecException
  {
    if (spec instanceof ECPrivateKeySpec) {
      // Wraps the Java private spec so the inherited encoder can read it.
      spec = new ECPrivateKeySpecAdapter((ECPrivateKeySpec)spec);
    }
    return super.encodeKeySpecWithName(spec, name);
  }

  protected byte[][] encodeKeyPrivate(Key key)
  {
    if (key instanceof ECPrivateKey) {
      // Wraps Java private keys into the form the inherited encoder reads.
      key = EcKeyConverter.wrapPrivateKey((ECPrivateKey)key);
    }
    return super.encodeKeyPrivate(key);
  }

  protected KeySpec keySpecOfName(Key key, String name)
                           throws InvalidKeySpecException
  {
    if (key instanceof ECPrivateKey) {
      ECPrivateKey pk = (ECPrivateKey)key;
      // The spec name is not consulted for Java private keys; the result is built from the scalar
      // S and the curve parameters.
      return new ECPrivateKeySpec(pk.getS(), pk.getParams());
    }
    return super.keySpecOfName(key, name);
  }

  protected List getSupportedSpecs()
  {
    // Built once and cached in the field, so every call returns the same list of the two
    // private-spec class names.
    if (supportedAlgorithms == null) {
      supportedAlgorithms = new ArrayList();
      supportedAlgorithms.add("java.security.spec.ECPrivateKeySpec");
      supportedAlgorithms.add("com.rsa.jsafe.provider.ec.ECPrivateKeySpec");
    }
    return supportedAlgorithms;
  }

  protected byte[][] encodeKeySpec(KeySpec spec)
                                          throws InvalidKeySpecException
  {
    if (spec instanceof ECPublicKeySpec) {
      // Java public specs are wrapped the same way before encoding.
      spec = new JavaEcPublicKeySpec((ECPublicKeySpec)spec);
    }
    return super.encodeKeySpec(spec);
  }

  protected byte[][] encodeKeyPublic(Key key)
  {
    if (key instanceof ECPublicKey) {
      key = EcKeyConverter.wrapPublicKey((ECPublicKey)key);
    }
    return super.encodeKeyPublic(key);
  }

  protected KeySpec keySpecOfClass(Key key) throws InvalidKeySpecException
  {
    if (key instanceof ECPublicKey) {
      ECPublicKey pk = (ECPublicKey)key;
      // A Java public key is rebuilt into a standard spec from its point W and curve parameters.
      return new ECPublicKeySpec(pk.getW(), pk.getParams());
    }
    else {
      return super.keySpecOfClass(key);
    }
  }

  protected String getAlgorithmName()
  {
    // Supplies the standard public-key spec class name to the inherited code.
    return "java.security.spec.ECPublicKeySpec";
  }
}
