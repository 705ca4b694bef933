/*
 * Holds the fixed inputs for deriving TLS key material from a master secret: key lengths, the
 * client and server random values, the PRF algorithm name and several sizes. The constructor
 * checks the key's algorithm name and the PRF name first, then validates each number as it is
 * stored. The random arrays are copied on the way in and copied again on every read, so no caller
 * shares the stored arrays.
 */
package com.rsa.cryptoj.provider;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.SecretKey;

public class TlsMasterSecretSpec implements AlgorithmParameterSpec {

  private final SecretKey masterSecret;

  private final int macKeyLength;
  private final int encKeyLength;

  private final byte[] clientRandom;
  private final byte[] serverRandom;

  private final String prfAlgorithm;

  private final int keyExpansionSize;
  private final int ivSize;
  private final int blockSize;
  private final int macSize;

  public TlsMasterSecretSpec(final SecretKey masterSecret, final int macKeyLength, final int encKeyLength,
          final byte[] clientRandom, final byte[] serverRandom, final String prfAlgorithm,
          final int keyExpansionSize, final int macSize, final int ivSize, final int blockSize) {

    // getAlgorithm is called before any other check, so a null masterSecret throws a
    // NullPointerException here, and the name must match "TlsMasterSecret" exactly, including
    // case.
    if (!masterSecret.getAlgorithm().equals("TlsMasterSecret")) {
      throw new IllegalArgumentException("Not a TLS master secret.");
    }
    if (prfAlgorithm == null) {
      throw new NullPointerException();
    }

    this.masterSecret = masterSecret;
    // Both key lengths are stored as whatever TlsPreMasterSecretParameterSpec.checkVersion returns
    // for them.
    this.macKeyLength = TlsPreMasterSecretParameterSpec.checkVersion(macKeyLength);
    this.encKeyLength = TlsPreMasterSecretParameterSpec.checkVersion(encKeyLength);
    // A null random array throws a NullPointerException from clone.
    this.clientRandom = clientRandom.clone();
    this.serverRandom = serverRandom.clone();
    this.prfAlgorithm = prfAlgorithm;
    this.keyExpansionSize = requireNonNegative(keyExpansionSize);
    this.macSize = requireNonNegative(macSize);
    this.ivSize = requireNonNegative(ivSize);
    this.blockSize = requireNonNegative(blockSize);

  }

  private static int requireNonNegative(final int value) {
    if (value < 0) {
      throw new IllegalArgumentException("Value must not be negative.");
    }
    return value;
  }

  public SecretKey getMasterSecret() {
    return masterSecret;
  }

  public int getMacKeyLength() {
    return macKeyLength;
  }

  public int getEncKeyLength() {
    return encKeyLength;
  }

  public byte[] getClientRandom() {
    return clientRandom.clone();
  }

  public byte[] getServerRandom() {
    return serverRandom.clone();
  }

  public String getPrfAlgorithm() {
    return prfAlgorithm;
  }

  public int getKeyExpansionSize() {
    return keyExpansionSize;
  }

  public int getMacSize() {
    return macSize;
  }

  public int getIvSize() {
    return ivSize;
  }

  public int getBlockSize() {
    return blockSize;
  }
}
