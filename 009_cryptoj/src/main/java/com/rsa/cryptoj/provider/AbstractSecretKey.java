/*
 * Holds raw key bytes, a password and a salt, plus the state needed to generate a random key. Raw
 * bytes always enter through appendBytes, which wipes the old key and checks the new bit length
 * against getMinLength and getMaxLength via hasFlag. Bytes leave through getBytes, encodeString
 * and getEncodedBytes, in either the "Clear" form or the algorithm-specific BER form. Generation
 * needs two calls in order: setWordsRandom records keyLength and the random source, then
 * reverseWords fills and stores the bytes. clearKey returns the object to the ungenerated state.
 */
package com.rsa.cryptoj.provider;

abstract class AbstractSecretKey
  implements BigNumber
{
  private static final String FORMAT_CLEAR = "Clear";
  private static final String ERR_INVALID_KEY_LENGTH = "Invalid key length.";
  private static final String ERR_INVALID_KEY_FORMAT = "Invalid key format.";
  private static final String ERR_INVALID_KEY_DATA = "Invalid key data.";
  private static final String ERR_NO_PASSWORD = "Key object not set with password.";
  /**
   * Set only by the constructors and returned unchanged by getLength.
   */
  private int type;
  /**
   * Written by setLength and read back by getBitLength; nothing else here uses it.
   */
  private int flags;
  /**
   * Null while no key is set; appendBytes and clearKey wipe the previous array before dropping it.
   */
  protected byte[] keyData;
  /**
   * Holds one short per char; the 16-bit cast each way in setChars and toChars loses no bits.
   */
  protected short[] password;
  protected byte[] salt;
  FipsContext params;
  /**
   * Requested size in bits. A negative value, starting at -15, means setWordsRandom has not run;
   * clearValue and reverseWords test for this.
   */
  protected int keyLength = -15;
  /**
   * Used by reverseWords; setWordsRandom keeps the earlier source when passed null.
   */
  protected ValueBuffer random;

  public FipsContext getParams() {
    return this.params; }

  public void setParams(FipsContext params) { this.params = params; }

  protected AbstractSecretKey()
  {
    this.type = 0;
  }

  protected AbstractSecretKey(int type) {
    this.type = type;
  }

  public int getLength() {
    return this.type;
  }

  /**
   * Accepts only a null or empty array; any element at all is rejected.
   */
  public void process(int[] parameters)
    throws SecurityParamException
  {
    if ((parameters != null) && (parameters.length != 0)) {
      throw new SecurityParamException("Incorrect number of parameters: expected none.");
    }
  }

  public ImplementationType getEncodingFormat()
  {
    return ImplementationType.JAVA;
  }

  public long getCapabilities()
  {
    return 1L;
  }

  public String getAlgorithmName()
  {
    return getKeyType().getName();
  }

  /** The key's algorithm name, as SecretKeyImpl asks for it. */
  public String getName()
  {
    return getAlgorithmName();
  }

  public abstract int getWordAt(int index);

  /**
   * Returns a fresh copy of the salt, not of the key, and fails until setBytes has stored a salt.
   */
  public byte[] toBytes()
    throws CryptoException3
  {
    if (this.salt == null) {
      throw new CryptoException3("Key object not set with a salt.");
    }
    byte[] copy = new byte[this.salt.length];
    System.arraycopy(this.salt, 0, copy, 0, this.salt.length);
    return copy;
  }

  /**
   * A null array is ignored and leaves any earlier salt in place. Otherwise the range must fit,
   * e.g. length 8 at offset 4 needs at least 12 bytes.
   */
  public void setBytes(byte[] saltBytes, int offset, int length) throws SecurityParamException {
    if (saltBytes == null)
      return;
    if ((offset < 0) || (length < 0) || (offset + length > saltBytes.length)) {
      throw new SecurityParamException("Offset and length do not match salt array.");
    }

    this.salt = new byte[length];
    System.arraycopy(saltBytes, offset, this.salt, 0, length);
  }

  /**
   * Reports no match whatever is passed.
   */
  public boolean equalsBytes(byte[] data) {
    return false;
  }

  /**
   * The old password is wiped and dropped before anything is checked, so a null argument or a bad
   * range both leave no password set.
   */
  public void setChars(char[] chars, int offset, int length) throws SecurityParamException {
    ArrayWiper.clear(this.password);
    this.password = null;
    if (chars == null)
      return;
    if ((offset < 0) || (length < 0) || (offset + length > chars.length))
      throw new SecurityParamException("Offset and length do not match password array.");
    this.password = new short[length];
    // i indexes the new array and offset the source; each advances once per character.
    for (int i = 0; i < length; offset++) {
      this.password[i] = ((short)chars[offset]);
      i++;
    }
  }

  public char[] toChars()
    throws CryptoException3
  {
    if (this.password == null) {
      throw new CryptoException3("Key object not set with password.");
    }

    char[] chars = new char[this.password.length];
    for (int i = 0; i < this.password.length; i++) {
      chars[i] = ((char)this.password[i]);
    }
    return chars;
  }

  public abstract int getMaxLength();

  public abstract int getMinLength();

  public String[] getFormatNames()
  {
    return new String[] { "Clear" };
  }

  /**
   * Lists "Clear" only once key bytes are present.
   */
  public String[] getEncodedFormatNames() {
    if (this.keyData == null)
      return new String[0];
    return new String[] { "Clear" };
  }

  /**
   * false gives "Clear". true gives the algorithm name plus "SecretKeyBER", e.g. "DES" becomes
   * "DESSecretKeyBER", the same string that encodeString accepts.
   */
  public String getEncodedName(boolean encoded) {
    if (!encoded) {
      return "Clear";
    }
    return new StringBuffer().append(getAlgorithmName()).append("SecretKeyBER").toString();
  }

  public void setFromString(String format, byte[] data, int offset, int length)
    throws CryptoException3, KeyFormatException
  {
    if (!"Clear".equals(format))
      throw new KeyFormatException("Invalid key format.");
    appendBytes(data, offset, length);
  }

  /**
   * The current key is wiped before validation, so a rejected call leaves no key. The size check
   * uses whole bytes: 16 bytes give 128 bits, which must lie within the hasFlag range.
   */
  public void appendBytes(byte[] data, int offset, int length)
    throws CryptoException3
  {
    ArrayWiper.clear(this.keyData);
    this.keyData = null;
    if ((!hasFlag(length * 8)) || (offset < 0) || (length < 0) || (offset + length > data.length))
    {
      throw new CryptoException3("Invalid key data.");
    }this.keyData = new byte[length];
    System.arraycopy(data, offset, this.keyData, 0, length);
  }

  public void setKeyEncoded(String format, byte[][] data)
    throws CryptoException3, KeyFormatException
  {
    if ((data == null) || (data.length != 1))
      throw new CryptoException3("Invalid key data.");
    setFromString(format, data[0], 0, data[0].length);
  }

  /**
   * Like setKeyEncoded, but it skips the format check.
   */
  public void setKeyEncodedDefault(byte[][] data) throws CryptoException3 {
    if ((data == null) || (data.length != 1)) {
      throw new CryptoException3("Invalid key data.");
    }
    appendBytes(data[0], 0, data[0].length);
  }

  public byte[][] getEncodings(String format) throws KeyFormatException
  {
    // This runs before the null check, so an unknown format throws even when no key is set.
    byte[] encoded = encodeString(format);
    if (this.keyData == null)
      return new byte[0][];
    return new byte[][] { encoded };
  }

  public byte[][] getEncodedKeys() {
    if (this.keyData == null)
      return new byte[0][];
    byte[][] keys = new byte[1][];
    keys[0] = getBytes();
    return keys;
  }

  public byte[] encodeString(String format)
    throws KeyFormatException
  {
    if ("Clear".equals(format))
      return getBytes();
    if (!new StringBuffer().append(getAlgorithmName()).append("SecretKeyBER").toString().equals(format)) {
      throw new KeyFormatException("Invalid key format.");
    }
    return getEncodedBytes();
  }

  /**
   * With no key this returns an empty array, not null; otherwise it returns a copy the caller
   * owns.
   */
  public byte[] getBytes()
  {
    if (this.keyData == null)
      return new byte[0];
    byte[] copy = new byte[this.keyData.length];
    System.arraycopy(this.keyData, 0, copy, 0, this.keyData.length);
    return copy;
  }

  public byte[] getEncodedBytes()
    throws KeyFormatException
  {
    // The raw copy given to the encoder is wiped in finally, whether encoding succeeds or throws;
    // a CryptoException3 from the encoder becomes KeyFormatException.
    byte[] keyBytes = null;
    try {
      keyBytes = getBytes();
      return SecretKeyBerEncoder.encode(getAlgorithmName(), keyBytes);
    } catch (CryptoException3 e) {
      throw new KeyFormatException("Cannot compute Secret Key BER.");
    }
    finally {
      ArrayWiper.clear(keyBytes);
    }
  }

  /**
   * Inclusive range test: with min 40 and max 128, the values 40 and 128 pass and 129 fails.
   */
  public boolean hasFlag(int bits) {
    return (bits <= getMaxLength()) && (bits >= getMinLength());
  }

  /**
   * With null parameters the size comes from getWordAt(-1), without the hasFlag check. Otherwise
   * exactly one in-range bit length is required.
   */
  public void setWordsRandom(int[] parameters, ValueBuffer random)
    throws SecurityParamException, ProviderException2
  {
    if (parameters == null) {
      parameters = new int[1];
      parameters[0] = getWordAt(-1);
    } else {
      if (parameters.length != 1) {
        throw new SecurityParamException("Incorrect number of parameters for key generation: expected 1");
      }
      if (!hasFlag(parameters[0])) {
        throw new SecurityParamException("Incorrect key length requested for key generation");
      }
    }
    this.keyLength = parameters[0];
    if (random != null) {
      this.random = random;
    }
    if (this.random == null)
      throw new ProviderException2("Need a random object.");
  }

  /**
   * Only checks that setWordsRandom has run; it changes no state.
   */
  public void clearValue()
    throws ProviderException2
  {
    if (this.keyLength < 0)
    	throw new ProviderException2("Cannot ReInit, object not initialized.");
  }

  public void reverseWords()
    throws SecurityParamException
  {
    // Rounds bits up to whole bytes: 128 bits give 16 bytes, and 12 bits give (12+7)/8 = 2.
    int byteCount = (this.keyLength + 7) / 8;
    if (this.keyLength < 0) {
      throw new SecurityParamException("Cannot generate, object not initialized.");
    }
    byte[] bytes = new byte[byteCount];

    this.random.writeBytes(bytes);
    int extraBits = this.keyLength % 8;
    // keep only the bits needed when the length is not a whole number of bytes
    if (extraBits != 0) {
      // Example: keyLength 12 gives extraBits 4, so 0xAB is shifted right by 4 to 0x0B, leaving 12
      // random bits. The & 0xFF stops sign extension for bytes above 0x7F.
      bytes[0] = ((byte)((bytes[0] & 0xFF) >>> 8 - extraBits));
    }
    try
    {
      // appendBytes checks the byte count times 8 (16 in the 12-bit example), and a rejection is
      // rethrown as SecurityParamException.
      appendBytes(bytes, 0, bytes.length);
    } catch (CryptoException3 e) {
      throw new SecurityParamException("Invalid key length.");
    } finally {
      // The local buffer is wiped on every path; appendBytes has kept its own copy.
      ArrayWiper.clear(bytes);
    }
  }

  public CipherEngine7 getRepresentation()
  {
    return null;
  }

  public void setRepresentation(CipherEngine7 representation)
  {
  }

  public PbeEngine2 getSink()
  {
    return null;
  }

  public void setSink(PbeEngine2 sink)
  {
  }

  /**
   * Object.clone copies fields shallowly, so keyData and password are reassigned on the copy.
   * salt, params and random remain shared with the original.
   */
  public Object clone()
  {
    AbstractSecretKey copy = null;
    try
    {
      copy = (AbstractSecretKey)super.clone();
    } catch (CloneNotSupportedException e) {
      throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", e);
    }

    copy.keyData = IntArrays.cloneOf(this.keyData);
    copy.password = IntArrays.cloneOf(this.password);

    return copy;
  }

  public boolean isNegative() {
    return false;
  }

  public void setLength(int flags) {
    this.flags = flags;
  }

  public int getBitLength() {
    return this.flags;
  }

  /**
   * Afterwards reverseWords and clearValue reject the object until setWordsRandom runs again; the
   * password and salt are left untouched.
   */
  public void clearKey() {
    ArrayWiper.clear(this.keyData);
    this.keyData = null;
    this.keyLength = -15;
  }
}
