package com.rsa.cryptoj.provider;

public class DataFactory {
   /**
    * A process-wide, replaceable instance. setInstance affects every later getInstance caller, and
    * reset restores a new default.
    */
   private static DataFactory instance = new DataFactory();

   public static DataFactory getInstance() {
      return instance;
   }

   /**
    * No check is made: a null argument is stored, and getInstance then returns null.
    */
   public static void setInstance(DataFactory factory) {
      instance = factory;
   }

   public static void reset() {
      instance = new DataFactory();
   }

   /**
    * Every create method returns a new BigNumberWordsDefault.
    */
   public BigNumberWords createEmpty() {
      return new BigNumberWordsDefault();
   }

   public BigNumberWords createWithCapacity(int capacity) {
      return new BigNumberWordsDefault(capacity);
   }

   public BigNumberWords createFromBytes(byte[] bytes) {
      return new BigNumberWordsDefault(bytes);
   }

   public BigNumberWords createFromWords(int[] words) {
      return new BigNumberWordsDefault(words);
   }

   public BigNumberWords createFromBytes(byte[] bytes, int offset, int length) {
      return new BigNumberWordsDefault(bytes, offset, length);
   }

   public BigNumberWords createFromWords(int[] words, int offset, int length) {
      return new BigNumberWordsDefault(words, offset, length);
   }

   public BigNumberWords createFromWords(int[] words, int length) {
      return new BigNumberWordsDefault(words, length);
   }

   /**
    * A secret key read from its "SecretKeyBER" form at offset (the DER OCTET STRING of the key bytes
    * SecretKeyBerEncoder writes), for AbstractCipherSpi2's unwrap of a BER-wrapped key. The form does not
    * carry the key's algorithm, so the key is a secret of any length, an HMAC key.
    */
   static BigNumber parseKey(byte[] data, int offset, ImplementationType type, FipsContext context)
      throws KeyFormatException, CryptoException3 {
      OctetStringContainer octets = new OctetStringContainer(0);
      try {
         ASN1Codec.berDecode(data, offset, new BerElement[] { octets });
      } catch (BerException e) {
         throw new KeyFormatException("Cannot read the Secret Key BER. (" + e.getMessage() + ")");
      }
      BigNumber key = Mode.getInstance(CipherAlgorithm.HMAC, type).create(context);
      key.appendBytes(octets.data, octets.offset, octets.length);
      return key;
   }
}
