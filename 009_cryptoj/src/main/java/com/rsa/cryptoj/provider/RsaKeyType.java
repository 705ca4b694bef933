/*
 * Names the RSA key types as shared constants and registers each in a static map by name. forName
 * lookups and deserialization through readResolve therefore return those same instances.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class RsaKeyType
  implements Serializable
{
  /**
   * The map is declared before the constants so it already exists when their constructors register
   * them.
   */
  private static final Map registry = new HashMap();

  public static final RsaKeyType RSA_MULTI_PRIME_CRT = new RsaKeyType("RSAMultiPrimePrivateKeyCRT");
  public static final RsaKeyType RSA_PRIVATE_CRT = new RsaKeyType("RSAPrivateKeyCRT");
  public static final RsaKeyType RSA_PRIVATE = new RsaKeyType("RSAPrivateKey");
  public static final RsaKeyType RSA_PUBLIC = new RsaKeyType("RSAPublicKey");
  private String name;

  RsaKeyType(String paramString)
  {
    this.name = paramString;
    // A later type with the same name replaces the earlier map entry.
    registry.put(this.name, this);
  }

  public String getName()
  {
    return this.name;
  }

  public String toString()
  {
    return this.name;
  }

  public static RsaKeyType forName(String paramString)
  {
    return (RsaKeyType)registry.get(paramString);
  }

  public static RsaKeyType[] values()
  {
    // Returns a new array of three constants; RSA_PUBLIC is not among them.
    return new RsaKeyType[] { RSA_MULTI_PRIME_CRT, RSA_PRIVATE_CRT, RSA_PRIVATE };
  }

  private Object readResolve()
  {
    // A deserialized name with no registered type resolves to null.
    return forName(this.name);
  }
}
