/*
 * Produces TLS PRF output as a SecretKeySpec labelled "TlsPrf". Only the parameter-spec overload
 * of engineInit can enable generation: checkParamSpec must leave this.params set, because the MAC
 * key format is read right after it. engineGenerateKey passes the raw MAC key, the UTF-8 label,
 * the seed and the output length to tlsPrf. tlsPrf splits the secret into two halves and expands
 * each with HMAC over label followed by seed, the first half with the MD5 engine and the second
 * with the SHA1 engine, then XORs the two streams.
 */
package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.MacEngineProvider;

import com.rsa.jsafe.provider.JsafeJCE;

import java.io.UnsupportedEncodingException;
import java.security.AccessController;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class TlsPrfKeyGenerator extends KeyGeneratorSpi {
   boolean initialized;
   FipsContext context;
   private KdfParameterSpec params;
   private static final String UTF8_NAME = "UTF8";
   private static final String TLS_PRF_NAME = "TlsPrf";
   private static final String PRF_FAILURE_MSG = "Could not generate PRF.";
   private static final String RAW_FORMAT_MSG = "Key encoding format must be RAW.";
   private static final String INIT_REQUIRED_MSG = "TlsPrfGenerator must be initialized using a TlsPrfParameterSpec.";

   public TlsPrfKeyGenerator() {
      this(DefaultRandom.getDefault());
   }

   public TlsPrfKeyGenerator(FipsContext context) {
      // Runs on every construction, before the context is stored.
      JsafeJCE.ensureSelfIntegrity(true);
      this.context = context;
   }

   /**
    * Both this overload and the key-size one always throw, so initialized can only be set through
    * the parameter-spec overload.
    */
   protected void engineInit(SecureRandom random) {
      throw new InvalidParameterException("TlsPrfGenerator must be initialized using a TlsPrfParameterSpec.");
   }

   protected void engineInit(int keysize, SecureRandom random) {
      throw new InvalidParameterException("TlsPrfGenerator must be initialized using a TlsPrfParameterSpec.");
   }

   protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
      // An EmptySpec returns without changing anything: initialized and params keep whatever an
      // earlier init left.
      if(!(params instanceof EmptySpec)) {
         this.checkParamSpec(params);
         SecretKey macKey = this.params.getMacKey();
         // A null MAC key skips the format check; tlsPrf later replaces the null secret with an
         // empty array.
         if(macKey != null) {
            String encodingScheme = macKey.getFormat();
            if(!"RAW".equals(encodingScheme)) {
               throw new InvalidAlgorithmParameterException("Key encoding format must be RAW.");
            }
         }

         // Set only after both checks pass. No code in this class sets it back to false.
         this.initialized = true;
      }
   }

   protected SecretKey engineGenerateKey() {
      try {
         if(!this.initialized) {
            throw new IllegalStateException("TlsPrfGenerator must be initialized using a TlsPrfParameterSpec.");
         } else {
            SecretKey macKey = this.params.getMacKey();
            byte[] secret = macKey != null?macKey.getEncoded():null;
            // The label encoding is the only checked failure in this method; it is rethrown as a
            // ProviderException.
            byte[] label = this.params.getLabel().getBytes("UTF8");
            int keysize = this.params.getOutputLength();
            byte[] prf = tlsPrf(secret, label, this.params.getSeed(), keysize, this.context);
            return new SecretKeySpec(prf, "TlsPrf");
         }
      } catch (UnsupportedEncodingException e) {
         throw new ProviderException("Could not generate PRF.");
      }
   }

   public static byte[] tlsPrf(byte[] secret, byte[] label, byte[] seed, int outputLength, FipsContext context) {
      if(secret == null) {
         secret = new byte[0];
      }

      // The result is exactly outputLength bytes. A negative length throws
      // NegativeArraySizeException, and zero yields an empty array.
      byte[] output = new byte[outputLength];
      pHashBlock(secret, label, seed, output, 0, outputLength, context);
      return output;
   }

   private static void pHashBlock(byte[] secret, byte[] label, byte[] seed, byte[] output, int outputOffset, int outputLen, FipsContext context) {
      // The two halves of the secret overlap by one byte when its length is odd.
      int halfLen = secret.length + 1 >> 1;
      // Example: a 5-byte secret gives halfLen 3, so s1 is bytes 0..2 and s2 is bytes 2..4,
      // sharing byte 2. An empty secret gives two empty halves.
      byte[] s1 = new byte[halfLen];
      System.arraycopy(secret, 0, s1, 0, halfLen);
      byte[] s2 = new byte[halfLen];
      System.arraycopy(secret, secret.length - halfLen, s2, 0, halfLen);
      // Despite its name, this buffer holds the label followed by the seed and is the data for
      // both expansions.
      byte[] md5State = new byte[seed.length + label.length];
      System.arraycopy(label, 0, md5State, 0, label.length);
      System.arraycopy(seed, 0, md5State, label.length, seed.length);
      byte[] md5Output = new byte[outputLen];
      byte[] sha1Output = new byte[outputLen];
      // Fresh digest engines are made for each call: MD5 is paired with s1 and SHA1 with s2.
      CipherEngine7 md5Digest = EngineFactory3.resolveFactory(CurveId.MD5, ImplementationType.JAVA).createWithContext(context);
      CipherEngine7 sha1Digest = EngineFactory3.resolveFactory(CurveId.SHA1, ImplementationType.JAVA).createWithContext(context);
      expandHmac(s1, md5State, md5Output, md5Output.length, 0, md5Digest, context);
      expandHmac(s2, md5State, sha1Output, sha1Output.length, 0, sha1Digest, context);

      // Both streams are outputLen long, so every output byte gets an XOR of one byte from each.
      for(int xorIndex = 0; xorIndex < outputLen; ++xorIndex) {
         output[xorIndex + outputOffset] = (byte)(md5Output[xorIndex] ^ sha1Output[xorIndex]);
      }

   }

   /**
    * A(1) is HMAC(secret, data). Each pass then feeds A(i) into the reset state, and a clone
    * continues with data to produce the output block HMAC(A(i) followed by data). The original
    * state finishes as A(i+1).
    */
   private static void expandHmac(byte[] secret, byte[] data, byte[] output, int outputLen, int outputOffset, CipherEngine7 baseEngine, FipsContext fc) {
      MacEngineProvider provider = MacEngineProvider.getInstance(MacType.HMAC);
      RsaKeyEngine bEng = provider.createEngine(fc);
      CipherState hmac = CipherStateFactory.create(bEng, baseEngine);
      Mode cipherFactory = Mode.getInstance(CipherAlgorithm.HMAC, ImplementationType.JAVA);
      BigNumber mac = cipherFactory.create(fc);
      byte[][] keyBytes = new byte[1][];
      keyBytes[0] = secret;
      mac.setKeyEncodedDefault(keyBytes);
      EngineFactory randomFactory = EngineFactory.getInstance(RandomAlgorithm.FIPS186_GENERAL_RANDOM, ImplementationType.JAVA);
      hmac.initEncrypt(mac, randomFactory.create(fc));
      hmac.update(data, 0, data.length);
      byte[] md = hmac.doFinal();

      int Ai = 0;
      while(Ai < outputLen) {
         hmac.reset();
         hmac.update(md, 0, md.length);
         CipherState clone = (CipherState)hmac.clone();
         clone.update(data, 0, data.length);
         md = hmac.doFinal();
         byte[] hmac_Ai = clone.doFinal();
         // Example with outputLen 48 and 20-byte blocks: Ai reaches 20 and then 40, and two full
         // blocks fill bytes 0..39. At Ai 60, the last copy takes 48 - 40 = 8 bytes and the loop
         // ends. Callers pass offset 0, which makes outputLen - outputOffset the remaining count.
         Ai += md.length;
         if(Ai < outputLen) {
            System.arraycopy(hmac_Ai, 0, output, outputOffset, md.length);
            outputOffset += md.length;
            continue;
         }
         System.arraycopy(hmac_Ai, 0, output, outputOffset, outputLen - outputOffset);
      }

   }

   private void checkParamSpec(AlgorithmParameterSpec keySpec) throws InvalidAlgorithmParameterException {
      Class tlsPrfParamSpecCls;
      try {
         // The spec class is looked up by name; if it is absent, the failure message carries the
         // suffix ".1", while a spec of the wrong type gets ".2".
         tlsPrfParamSpecCls = Class.forName("sun.security.internal.spec.TlsPrfParameterSpec");
      } catch (ClassNotFoundException e) {
         throw new InvalidAlgorithmParameterException("TlsPrfGenerator must be initialized using a TlsPrfParameterSpec.1");
      }

      if(!tlsPrfParamSpecCls.isInstance(keySpec)) {
         throw new InvalidAlgorithmParameterException("TlsPrfGenerator must be initialized using a TlsPrfParameterSpec.2");
      } else {
         // The extractor runs under doPrivileged and returns null on success, or the exception
         // that is thrown here.
         Object e = AccessController.doPrivileged(new TlsPrfSpecExtractor(this, tlsPrfParamSpecCls, keySpec));
         if(e != null) {
            throw (InvalidAlgorithmParameterException)e;
         }
      }
   }

   /**
    * Package-private and the only writer of params in this class; engineInit depends on it being
    * called during checkParamSpec.
    */
   void setParams(KdfParameterSpec params) {
      this.params = params;
   }
}
