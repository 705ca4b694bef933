/*
 * Declares a mutable multi-precision integer held in int words, settable from ints, word arrays
 * and byte arrays and readable back as bytes or words, with bit and word access, shifts and
 * arithmetic. Methods that combine values return void, so each result lands in the receiving
 * object; the byte-buffer methods may throw BadPaddingException2.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * A multi-precision integer held as an array of words.
 */
public interface BigNumberWords extends Copyable, Resettable, Serializable {
  public void    clear();
  public void    normalize();

  public void    setInt(int value);
  public void    setWords(int[] arg);
  public void    setWordsOffset(int[] wds, int offset);
  public void    setWordsRange(int[] wrds, int start, int length);
  public void    setWordsFrom(int[] wrds, int start, int length );
  public void    setBytes(byte[] octets);
  public void    setBytesRange(byte[] octets, int start, int length);
  
  public byte [] toBytes();
  public int []  getWords();
  public int []  getRawWords();
  public int []  toWords(int length);
  public int     getWordAt(int index);
  public int     getWord(int index);

  public void    setWordAt(int index, int value);
  public void    setWord(int index, int value);

  public boolean hasBit(int bit);
  public boolean testBit(int bit);
  public boolean testWord(int word);
  public void    setBit(int bit);
  public void    clearBit(int bit);
  
  /**
   * Shifts take a bit count and change this value in place, returning no bits shifted out.
   */
  public void    shiftLeft(int shift);
  public void    shiftRight(int shift);

  /**
   * Word arithmetic applies one int to this value in place; no carry, borrow or remainder is
   * returned.
   */
  public void    addWord(int value);
  public void    subtractWord(int value);
  public void    multiplyWord(int value);
  public void    divideWord(int value);

  public void    addShifted( int a, int wrdsShift );
  public void    subtractShifted( int a, int wrdsShift );
  
  public void    add(BigNumberWords other);
  public void    xorWith(BigNumberWords other);
  public void    subtract(BigNumberWords other);
  /**
   * Both factors are passed in, and with no return value the product is left in this object.
   */
  public void    multiply(BigNumberWords a, BigNumberWords b);

  public int     indexOfByte(byte[] buffer, int v)  
                   throws BadPaddingException2;
  public int     readInto(byte[] buffer, int ofs, int minLen)  
                   throws BadPaddingException2;
  public void    writeBytes(byte[] buffer, int ofs, int len) 
                   throws BadPaddingException2;

  public byte[]  toBytesLength(int newLength) 
                   throws BadPaddingException2;

  // Interrogation properties
  public int     bitLength();
  public int     wordCount();
  public boolean isZero();
  public boolean isOdd();
  public boolean isNegative();
}
