/*
 * Holds one number in an immutable BigInteger and swaps in a new one on every change, so methods
 * that look like in-place word edits rebuild the whole value. Word setters go through fromWords,
 * which also records how many words were read as capacity, and getRawWords pads its copy to that
 * count; byte setters and arithmetic leave capacity alone. The methods that take another
 * BigNumberWords cast it to this class, so both operands must be this implementation.
 */
package com.rsa.cryptoj.provider;

import java.math.BigInteger;

/**
 * The library's word store of a number or of a polynomial over GF(2) (made by DataFactory): a
 * non-negative value, here over java.math.BigInteger, read and written as 32-bit words, least
 * significant first, or as big-endian bytes. xorWith adds polynomials over GF(2).
 */
public class BigNumberWordsDefault implements BigNumberWords {

    /**
     * This field is the whole numeric state, and every mutator assigns a new BigInteger, so a
     * clone can share it without either copy seeing the other's later changes.
     */
    private BigInteger value = BigInteger.ZERO;

    /** The number of words last stored, which getRawWords gives at least. */
    private int capacity;

    BigNumberWordsDefault() {
    }

    /**
     * Only the word count for getRawWords is set here; the value stays zero.
     */
    BigNumberWordsDefault(int capacity) {
        this.capacity = capacity;
    }

    BigNumberWordsDefault(byte[] bytes) {
        setBytes(bytes);
    }

    BigNumberWordsDefault(byte[] bytes, int offset, int length) {
        setBytesRange(bytes, offset, length);
    }

    BigNumberWordsDefault(int[] words) {
        setWords(words);
    }

    BigNumberWordsDefault(int[] words, int length) {
        setWordsFrom(words, 0, length);
    }

    BigNumberWordsDefault(int[] words, int offset, int length) {
        setWordsFrom(words, offset, length);
    }

    /**
     * The loop runs from the highest word down, shifting left 32 bits before OR-ing in the next
     * word. Masking with 0xFFFFFFFFL stops a word with its top bit set from sign-extending. For
     * example, w = {1, 2} with start 0 and length 2 gives (2 << 32) | 1 = 8589934593.
     */
    private BigInteger fromWords(int[] w, int start, int length) {
        this.capacity = length;
        BigInteger r = BigInteger.ZERO;
        for (int i = start + length - 1; i >= start; i--) {
            r = r.shiftLeft(32).or(BigInteger.valueOf(w[i] & 0xFFFFFFFFL));
        }
        return r;
    }

    /**
     * Capacity is kept, so getRawWords still pads to the last stored word count.
     */
    public void clear() {
        this.value = BigInteger.ZERO;
    }

    public void reset() {
        clear();
    }

    /** The value is kept without leading zero words. */
    public void normalize() {
    }

    public Object clone() {
        BigNumberWordsDefault copy = new BigNumberWordsDefault();
        copy.value = this.value;
        copy.capacity = this.capacity;
        return copy;
    }

    /**
     * Only the values are compared; two instances with different capacity but the same number are
     * equal.
     */
    public boolean equals(Object o) {
        return o instanceof BigNumberWordsDefault && ((BigNumberWordsDefault) o).value.equals(this.value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    /**
     * The int is read as unsigned, so -1 stores 4294967295.
     */
    public void setInt(int v) {
        this.value = BigInteger.valueOf(v & 0xFFFFFFFFL);
    }

    public void setWords(int[] w) {
        this.value = fromWords(w, 0, w.length);
    }

    public void setWordsOffset(int[] w, int length) {
        this.value = fromWords(w, 0, length);
    }

    public void setWordsRange(int[] w, int start, int length) {
        this.value = fromWords(w, start, length);
    }

    public void setWordsFrom(int[] w, int start, int length) {
        this.value = fromWords(w, start, length);
    }

    public void setBytes(byte[] octets) {
        setBytesRange(octets, 0, octets.length);
    }

    /**
     * A zero length gives zero without touching the array, and the bytes always read as unsigned,
     * so a leading 0x80 does not make the value negative.
     */
    public void setBytesRange(byte[] octets, int start, int length) {
        this.value = length == 0 ? BigInteger.ZERO : new BigInteger(1, octets, start, length);
    }

    /**
     * This strips the sign byte that BigInteger adds when the top bit is set, so 0x80 comes out as
     * one byte; zero comes out as one zero byte.
     */
    public byte[] toBytes() {
        byte[] b = this.value.toByteArray();
        if (b.length > 1 && b[0] == 0) {
            byte[] t = new byte[b.length - 1];
            System.arraycopy(b, 1, t, 0, t.length);
            return t;
        }
        return b;
    }

    public int[] getWords() {
        return toWords(wordCount());
    }

    /** The words themselves; changes to them are not seen until a set method stores them back. */
    public int[] getRawWords() {
        return toWords(this.capacity);
    }

    /**
     * The array takes the larger of length and wordCount, so the value is never cut short. Value 5
     * with length 3 gives {5, 0, 0}.
     */
    public int[] toWords(int length) {
        int[] w = new int[Math.max(length, wordCount())];
        for (int i = 0; i < w.length; i++) {
            w[i] = getWord(i);
        }
        return w;
    }

    public int getWordAt(int index) {
        return getWord(index);
    }

    /**
     * intValue keeps only the low 32 bits, so a word with its top bit set comes back negative.
     */
    public int getWord(int index) {
        return this.value.shiftRight(32 * index).intValue();
    }

    /**
     * The mask clears exactly one 32-bit word before the new one is OR-ed in. A value of
     * 0x100000002 with setWordAt(0, 7) becomes 0x100000007.
     */
    public void setWordAt(int index, int v) {
        BigInteger mask = BigInteger.valueOf(0xFFFFFFFFL).shiftLeft(32 * index);
        this.value = this.value.andNot(mask).or(BigInteger.valueOf(v & 0xFFFFFFFFL).shiftLeft(32 * index));
    }

    /** Sets bit index to v's low bit (a coefficient of a polynomial, as Gf2mElement sets them). */
    public void setWord(int index, int v) {
        this.value = (v & 1) != 0 ? this.value.setBit(index) : this.value.clearBit(index);
    }

    public boolean hasBit(int bit) {
        return this.value.testBit(bit);
    }

    public boolean testBit(int bit) {
        return this.value.testBit(bit);
    }

    public boolean testWord(int word) {
        return getWord(word) != 0;
    }

    public void setBit(int bit) {
        this.value = this.value.setBit(bit);
    }

    public void clearBit(int bit) {
        this.value = this.value.clearBit(bit);
    }

    public void shiftLeft(int shift) {
        this.value = this.value.shiftLeft(shift);
    }

    public void shiftRight(int shift) {
        this.value = this.value.shiftRight(shift);
    }

    public void addWord(int v) {
        this.value = this.value.add(BigInteger.valueOf(v & 0xFFFFFFFFL));
    }

    public void subtractWord(int v) {
        this.value = this.value.subtract(BigInteger.valueOf(v & 0xFFFFFFFFL));
    }

    public void multiplyWord(int v) {
        this.value = this.value.multiply(BigInteger.valueOf(v & 0xFFFFFFFFL));
    }

    /**
     * The divisor is read as unsigned and the quotient is truncated; a zero divisor makes
     * BigInteger throw ArithmeticException.
     */
    public void divideWord(int v) {
        this.value = this.value.divide(BigInteger.valueOf(v & 0xFFFFFFFFL));
    }

    /**
     * This adds a times 2^(32 * wordsShift); for example, a = 1 and wordsShift = 2 adds 2^64.
     */
    public void addShifted(int a, int wordsShift) {
        this.value = this.value.add(BigInteger.valueOf(a & 0xFFFFFFFFL).shiftLeft(32 * wordsShift));
    }

    public void subtractShifted(int a, int wordsShift) {
        this.value = this.value.subtract(BigInteger.valueOf(a & 0xFFFFFFFFL).shiftLeft(32 * wordsShift));
    }

    /**
     * A BigNumberWords of any other class fails this cast with ClassCastException.
     */
    public void add(BigNumberWords other) {
        this.value = this.value.add(((BigNumberWordsDefault) other).value);
    }

    public void subtract(BigNumberWords other) {
        this.value = this.value.subtract(((BigNumberWordsDefault) other).value);
    }

    public void xorWith(BigNumberWords other) {
        this.value = this.value.xor(((BigNumberWordsDefault) other).value);
    }

    /**
     * Both factors are read before the assignment, so this may also be a or b.
     */
    public void multiply(BigNumberWords a, BigNumberWords b) {
        this.value = ((BigNumberWordsDefault) a).value.multiply(((BigNumberWordsDefault) b).value);
    }

    /** The index of the first byte equal to v, from the start of the buffer. */
    public int indexOfByte(byte[] buffer, int v) throws BadPaddingException2 {
        for (int i = 0; i < buffer.length; i++) {
            if (buffer[i] == (byte) v) {
                return i;
            }
        }
        throw new BadPaddingException2("Byte not found.");
    }

    /** Writes the value into buffer at ofs, at least minLen bytes long; returns its length. */
    public int readInto(byte[] buffer, int ofs, int minLen) throws BadPaddingException2 {
        // The length is the larger of minLen and the shortest byte form; zero has bitLength 0, so
        // with minLen 0 it writes nothing. Value 0x1234 with minLen 4 writes 00 00 12 34 and
        // returns 4.
        byte[] b = toBytesLength(Math.max(minLen, (bitLength() + 7) / 8));
        if (ofs + b.length > buffer.length) {
            throw new BadPaddingException2("Buffer too small.");
        }
        System.arraycopy(b, 0, buffer, ofs, b.length);
        return b.length;
    }

    public void writeBytes(byte[] buffer, int ofs, int len) throws BadPaddingException2 {
        // A value longer than len makes toBytesLength throw before anything is copied into buffer.
        System.arraycopy(toBytesLength(len), 0, buffer, ofs, len);
    }

    public byte[] toBytesLength(int newLength) throws BadPaddingException2 {
        byte[] b = toBytes();
        // Zero becomes an empty array here so that it pads to all zero bytes, and to an empty
        // result when newLength is 0.
        if (this.value.signum() == 0) {
            b = new byte[0];
        }
        if (b.length > newLength) {
            throw new BadPaddingException2("Value too long.");
        }
        byte[] out = new byte[newLength];
        System.arraycopy(b, 0, out, newLength - b.length, b.length);
        return out;
    }

    public int bitLength() {
        return this.value.bitLength();
    }

    public int wordCount() {
        return Math.max(1, (this.value.bitLength() + 31) / 32);
    }

    public boolean isZero() {
        return this.value.signum() == 0;
    }

    public boolean isOdd() {
        return this.value.testBit(0);
    }

    public boolean isNegative() {
        return false;
    }
}
