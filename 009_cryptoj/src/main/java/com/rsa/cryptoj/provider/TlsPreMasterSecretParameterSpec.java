/*
 * Holds the inputs for a TLS pre-master secret as an immutable value: the secret key, the client
 * and server versions and the two random arrays. The constructor rejects a null secret, rejects
 * any version outside 0..255 and copies both arrays; a null random array throws
 * NullPointerException at its clone call. The random getters hand out fresh copies, while the key
 * is returned as the same reference.
 */
package com.rsa.cryptoj.provider;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.SecretKey;

public class TlsPreMasterSecretParameterSpec
  implements AlgorithmParameterSpec
{
  private final SecretKey premasterSecret;
  private final int clientVersion;
  private final int serverVersion;
  private final byte[] clientRandom;
  private final byte[] serverRandom;
  
  public TlsPreMasterSecretParameterSpec(SecretKey premasterSecret, int clientVersion, int serverVersion, byte[] clientRandom, byte[] serverRandom)
  {
    if (premasterSecret == null) {
      throw new NullPointerException("premasterSecret must not be null.");
    }
    this.premasterSecret = premasterSecret;
    this.clientVersion = checkVersion(clientVersion);
    this.serverVersion = checkVersion(serverVersion);
    this.clientRandom = ((byte[])clientRandom.clone());
    this.serverRandom = ((byte[])serverRandom.clone());
  }
  
  static int checkVersion(int version)
  {
    // For example, 3 passes through unchanged, while 256 or -1 throws IllegalArgumentException.
    if ((version < 0) || (version > 255)) {
      throw new IllegalArgumentException("Version must be between 0 and 255.");
    }
    return version;
  }
  
  public SecretKey getPremasterSecret()
  {
    return this.premasterSecret;
  }
  
  public int getClientVersion()
  {
    return this.clientVersion;
  }
  
  public int getServerVersion()
  {
    return this.serverVersion;
  }
  
  public byte[] getClientRandom()
  {
    return (byte[])this.clientRandom.clone();
  }
  
  public byte[] getServerRandom()
  {
    return (byte[])this.serverRandom.clone();
  }
}
