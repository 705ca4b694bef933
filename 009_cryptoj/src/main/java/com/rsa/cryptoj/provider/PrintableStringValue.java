/*
 * BER element for PrintableString values. Every constructor passes the same fixed 4864 and the
 * type constants to BerStringElement, and verify adds a character check on top of the base checks.
 * Overloads without bounds pass -1 for both the minimum and the maximum length.
 */
package com.rsa.cryptoj.provider;

public final class PrintableStringValue extends BerStringElement {
  public PrintableStringValue(int flags) throws BerException {
    super(flags, 4864, 1);
  }
  
  public PrintableStringValue(int flags, int minLength, int maxLength) throws BerException {
    super(flags, 4864, 1, minLength, maxLength);
  }
  
  public PrintableStringValue(int flags, boolean present, int tag, String value) throws BerException {
    this(flags, present, tag, value, -1, -1);
  }
  
  public PrintableStringValue(int flags, boolean present, int tag, String value, int minLength, int maxLength) throws BerException {
    super(flags, present, tag, 4864, value, 1, minLength, maxLength);
  }
  
  public PrintableStringValue(int flags, boolean present, int tag, byte[] data, int offset, int length) throws BerException {
    this(flags, present, tag, data, offset, length, -1, -1);
  }
  
  public PrintableStringValue(int flags, boolean present, int tag, byte[] data, int offset, int length, int minLength, int maxLength) throws BerException {
    super(flags, present, tag, 4864, data, offset, length, 1, 1, minLength, maxLength);
  }
  
  public PrintableStringValue(int flags, boolean present, int tag, int mode, byte[] data, int offset, int length, int minLength, int maxLength) throws BerException {
    super(flags, present, tag, 4864, mode, data, offset, length, 1, 1, minLength, maxLength);
  }
  
  void verify(boolean validate) throws BerException {
    super.verify(validate);
    // Aliased elements, and calls with validate false, skip the character check but still get the
    // base checks above.
    if (this.aliased)
      return; 
    if (!validate)
      return; 
    // Allowed: letters, digits, space and ' ( ) + , - . / : = ?; '&' only when flag 0x8000000 is set
    boolean allowAmpersand = ((this.tag & 0x8000000) != 0) ? true : false;
    // Java bytes are signed, so any byte 0x80 or above is negative, fails every range and is
    // rejected. Example: 0x28 '(' lies in 39..63 and passes, while 0x2A '*' is excluded explicitly
    // and throws with the character in the message.
    for (int i = this.offset; i < this.offset + this.length; i++) {
      if ((this.data[i] <= 96 || this.data[i] >= 123) && (this.data[i] <= 64 || this.data[i] >= 91) && this.data[i] != 32 && (this.data[i] <= 38 || this.data[i] >= 64 || this.data[i] == 42 || this.data[i] == 59 || this.data[i] == 60 || this.data[i] == 62) && (!allowAmpersand || this.data[i] != 38)) {
        char c = (char)(this.data[i] & 0xFF);
        throw new BerException(new StringBuffer().append("Invalid PrintableString character:").append(c).toString());
      } 
    } 
  }
  
  /**
   * Matches on class alone, whatever the contents.
   */
  boolean matches(BerElement element) {
    return element instanceof PrintableStringValue;
  }
  
  /**
   * Builds an empty element that keeps only the length bounds; it returns null if the constructor
   * throws.
   */
  BerElement copy() {
    try {
      return new PrintableStringValue(this.tag, true, this.tagClass, (byte[])null, 0, 0, this.minLength, this.maxLength);
    } catch (BerException e) {
      return null;
    } 
  }
}
