/*
 * Runs a known-answer self-test for ECIES. For a vector index it decodes an X.509 public key and a
 * PKCS#8 private key with the EC KeyFactory from Providers.INSTANCE. runKat then checks that pair
 * with a pairwise ECIES run, and clearKeys wipes both keys. runKat uses the keys left in the
 * fields, so loadVectors must have run for the same index first.
 */
package com.rsa.cryptoj.registry;

import com.rsa.jsafe.provider.SensitiveData;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

final class EciesKatTest
  extends KatTestBase
{
  private static final String failureMessage = "ECIES KAT Failed";
  KeyFactory keyFactory;
  PublicKey publicKey;
  PrivateKey privateKey;
  
  protected void loadVectors(int index)
    throws Exception
  {
    keyFactory = KeyFactory.getInstance("EC", Providers.INSTANCE);
    X509EncodedKeySpec publicSpec = new X509EncodedKeySpec(vectors[index][0]);
    PKCS8EncodedKeySpec privateSpec = new PKCS8EncodedKeySpec(vectors[index][1]);
    publicKey = keyFactory.generatePublic(publicSpec);
    privateKey = keyFactory.generatePrivate(privateSpec);
  }
  
  protected void runKat(int index)
    throws Exception
  {
    // A false result becomes a SecurityException carrying the fixed failure message.
    if (!PairwiseTest.run(publicKey, privateKey, "ECIES")) {
      throw new SecurityException("ECIES KAT Failed");
    }
  }
  
  protected void clearKeys()
  {
    SensitiveData.clear(publicKey);
    SensitiveData.clear(privateKey);
  }
}
