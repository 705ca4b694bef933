/*
 * Known-answer test for RSA signatures through the default provider. initKey builds a public and a
 * private key that share one modulus, from inherited byte arrays read as unsigned integers.
 * decryptTest checks a stored signature against the public key, and encryptTest signs and
 * verifies, each under the algorithm name at the given index. Any failed check throws
 * SecurityException, and reset wipes both keys.
 */
package com.rsa.cryptoj.provider;


import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

final class RsaSignatureSelfTest extends RsaKat {
   /**
    * Indexed by the test index, so indexes outside 0 to 10 throw ArrayIndexOutOfBoundsException.
    */
   protected static final String[] signatureAlgorithmNames = new String[]{"SHA1WithRSA", "SHA224WithRSA", "SHA256WithRSA", "SHA384WithRSA", "SHA512WithRSA", "SHA1WithX931RSA", "SHA1WithRSAandMGF1", "SHA224WithRSAandMGF1", "SHA256WithRSAandMGF1", "SHA384WithRSAandMGF1", "SHA512WithRSAandMGF1"};
   KeyFactory keyFactory = null;
   PublicKey publicKey;
   PrivateKey privateKey;

   protected void reset() {
      ArrayWiper.wipe(this.publicKey);
      ArrayWiper.wipe(this.privateKey);
   }

   protected void initKey(int index) throws Exception {
      this.keyFactory = KeyFactory.getInstance("RSA", ProviderFactory2.defaultProvider);
      // Signum 1 reads each byte array as a non-negative value even when its top bit is set.
      BigInteger modulus = new BigInteger(1, testMessage);
      BigInteger publicExponent = new BigInteger(1, zeroVector);
      BigInteger privateExponent = new BigInteger(1, testSignature);
      RSAPublicKeySpec publicSpec = new RSAPublicKeySpec(modulus, publicExponent);
      RSAPrivateKeySpec privateSpec = new RSAPrivateKeySpec(modulus, privateExponent);
      this.publicKey = this.keyFactory.generatePublic(publicSpec);
      this.privateKey = this.keyFactory.generatePrivate(privateSpec);
   }

   protected void decryptTest(int index) throws Exception {
      if (!SignatureSelfTest.verifySignature(this.publicKey, testKey, testVectors[index], signatureAlgorithmNames[index])) {
         throw new SecurityException("RSA KAT failed");
      }
   }

   protected void encryptTest(int index) throws Exception {
      if (!SignatureSelfTest.signAndVerify(this.publicKey, this.privateKey, signatureAlgorithmNames[index])) {
         throw new SecurityException("RSA KAT failed");
      }
   }
}
