package com.rsa.cryptoj.provider;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * The library's multiprecision number: a mutable non-negative integer, here an adapter over
 * java.math.BigInteger, with the members its callers use. Results follow the callers' form: in
 * a.op(b, r) and a.op(b, m, r) the result goes into r, and a is unchanged (unless a is r); a.op(b)
 * and a.op(int) change a. Names differ per calling file, so several members do the same work.
 */
public class BigNum implements Copyable, Resettable, Serializable {

    public static final BigNum ZERO = new BigNum(0);
    public static final BigNum ONE = new BigNum(1);
    /** The value of a default field element (FieldFactory.createDefault): one, the projective Z of an affine point. */
    public static final BigNum DEFAULT_VALUE = new BigNum(1);
    /** The exponent the RSA blinding state raises its pair to at each update (squaring). */
    public static final BigNum DEFAULT_MODULUS = new BigNum(2);

    private BigInteger value;
    /** Byte length of the last setBytes input, which clearTopBits counts from. */
    private int byteLength;

    public BigNum() {
        this.value = BigInteger.ZERO;
    }

    public BigNum(int value) {
        this.value = BigInteger.valueOf(value);
    }

    public BigNum(BigNum other) {
        this.value = other.value;
    }

    public BigNum(byte[] data, int offset, int length) {
        setBytes(data, offset, length);
    }

    /** The value of words[start] to words[end - 1], least significant first (BigNumImplFactory's). */
    public BigNum(int[] words, int start, int end) {
        setWords(java.util.Arrays.copyOfRange(words, start, end), end - start);
    }

    /** The value of the words that hold numBits bits, least significant first. */
    public BigNum(int[] words, int numBits) {
        setWords(words, (numBits + 31) / 32);
    }

    public BigNum(BigNumberWords source) {
        byte[] b = source.toBytes();
        setBytes(b, 0, b.length);
    }

    // ---- loading and storing

    /** Big-endian unsigned bytes. */
    public void setBytes(byte[] data, int offset, int length) {
        value = length == 0 ? BigInteger.ZERO : new BigInteger(1, data, offset, length);
        byteLength = length;
    }

    public void setValue(byte[] data, int offset, int length) {
        setBytes(data, offset, length);
    }

    public void fromBytes(byte[] data, int offset, int length) {
        setBytes(data, offset, length);
    }

    public void load(byte[] data, int offset, int length) {
        setBytes(data, offset, length);
    }

    /** The shortest big-endian unsigned form (one zero byte for zero). */
    public byte[] toBytes() {
        return toBytes((value.bitLength() + 7) / 8 == 0 ? 1 : (value.bitLength() + 7) / 8);
    }

    public byte[] toByteArray() {
        return toBytes();
    }

    public byte[] getBytes() {
        return toBytes();
    }

    /** Exactly length bytes, zeros in front; a value too long for them throws BadPaddingException2. */
    public byte[] toBytes(int length) {
        byte[] out = new byte[length];
        toBytes(out, 0, length);
        return out;
    }

    public byte[] toByteArray(int length) {
        return toBytes(length);
    }

    public void toBytes(byte[] out, int offset, int length) {
        byte[] b = value.toByteArray();
        int start = b.length > 1 && b[0] == 0 ? 1 : 0;
        int n = b.length - start;
        if (value.signum() == 0)
            n = 0;
        if (n > length)
            throw new BadPaddingException2("Number does not fit in " + length + " bytes.");
        java.util.Arrays.fill(out, offset, offset + length - n, (byte) 0);
        System.arraycopy(b, start, out, offset + length - n, n);
    }

    public void writeBytes(byte[] out, int offset, int length) {
        toBytes(out, offset, length);
    }

    /** Writes the shortest form at offset and returns its length. */
    public int readInto(byte[] out, int offset) {
        byte[] b = toBytes();
        System.arraycopy(b, 0, out, offset, b.length);
        return b.length;
    }

    /** 32-bit words, least significant first. */
    public int[] getWords() {
        int[] w = new int[getWordCount()];
        for (int i = 0; i < w.length; i++)
            w[i] = getWord(i);
        return w;
    }

    public int[] toWords() {
        return getWords();
    }

    /** The value of the first count words of w, least significant first. */
    public void setWords(int[] w, int count) {
        BigInteger r = BigInteger.ZERO;
        for (int i = count - 1; i >= 0; i--)
            r = r.shiftLeft(32).or(BigInteger.valueOf(w[i] & 0xFFFFFFFFL));
        value = r;
    }

    public int getWord(int index) {
        return value.shiftRight(32 * index).intValue();
    }

    public int lowWord() {
        return value.intValue();
    }

    public int getWordCount() {
        return Math.max(1, (value.bitLength() + 31) / 32);
    }

    public int wordCount() {
        return getWordCount();
    }

    public int getLength() {
        return getWordCount();
    }

    /** Capacity hints of a word-array number; a BigInteger needs none. */
    public void setBitLength(int bits) {
    }

    public void setLength(int words) {
    }

    // ---- small values and bits

    public void setInt(int v) {
        value = BigInteger.valueOf(v);
    }

    public void setValue(int v) {
        setInt(v);
    }

    public void setLow(int v) {
        setInt(v);
    }

    public void setSmall(int v) {
        setInt(v);
    }

    public void setWord(int v) {
        value = BigInteger.valueOf(v & 0xFFFFFFFFL);
    }

    public void setPowerOfTwo(int n) {
        value = BigInteger.ONE.shiftLeft(n);
    }

    public void setBit(int n) {
        value = value.setBit(n);
    }

    /** Keeps only the low bits bits of the top byte of the last loaded byte string. */
    public void clearTopBits(int bits) {
        int total = byteLength > 0 ? byteLength * 8 : (value.bitLength() + 7) / 8 * 8;
        int keep = total - 8 + bits;
        value = value.and(BigInteger.ONE.shiftLeft(keep).subtract(BigInteger.ONE));
    }

    public int intValue() {
        return value.intValue();
    }

    public int toInt() {
        return value.intValue();
    }

    public boolean isZero() {
        return value.signum() == 0;
    }

    public boolean isOdd() {
        return value.testBit(0);
    }

    public boolean isEven() {
        return !value.testBit(0);
    }

    public boolean equalsSmall(int v) {
        return value.equals(BigInteger.valueOf(v));
    }

    public boolean equalsValue(int v) {
        return equalsSmall(v);
    }

    public boolean equalsInt(int v) {
        return equalsSmall(v);
    }

    public boolean testBit(int n) {
        return value.testBit(n);
    }

    public boolean hasBit(int n) {
        return value.testBit(n);
    }

    public int getBit(int n) {
        return value.testBit(n) ? 1 : 0;
    }

    public int bit(int n) {
        return getBit(n);
    }

    public int bitLength() {
        return value.bitLength();
    }

    public int getBitLength() {
        return value.bitLength();
    }

    public int compareTo(BigNum other) {
        return value.compareTo(other.value);
    }

    public boolean isLessThan(BigNum other) {
        return value.compareTo(other.value) < 0;
    }

    public ImplementationType getImplementation() {
        return ImplementationType.JAVA;
    }

    public ImplementationType getType() {
        return getImplementation();
    }

    public ImplementationType getCurve() {
        return getImplementation();
    }

    // ---- copies

    public void assign(BigNum other) {
        value = other.value;
    }

    public void copyFrom(BigNum other) {
        assign(other);
    }

    public void assignFrom(BigNum other) {
        assign(other);
    }

    public void set(BigNum other) {
        assign(other);
    }

    /** Sets the value to zero. */
    public void reset() {
        value = BigInteger.ZERO;
        byteLength = 0;
    }

    public Object clone() {
        return new BigNum(this);
    }

    public boolean equals(Object o) {
        return o instanceof BigNum && ((BigNum) o).value.equals(value);
    }

    public int hashCode() {
        return value.hashCode();
    }

    // ---- arithmetic on this

    public void add(BigNum b) {
        value = value.add(b.value);
    }

    public void subtract(BigNum b) {
        value = value.subtract(b.value);
    }

    public void addInt(int n) {
        value = value.add(BigInteger.valueOf(n));
    }

    public void increase(int n) {
        addInt(n);
    }

    public void subtractInt(int n) {
        value = value.subtract(BigInteger.valueOf(n));
    }

    public void multiplyInt(int n) {
        value = value.multiply(BigInteger.valueOf(n));
    }

    public void multiplySmall(int n) {
        multiplyInt(n);
    }

    public void scale(int n) {
        multiplyInt(n);
    }

    public void shiftLeft(int n) {
        value = value.shiftLeft(n);
    }

    public void shiftRight(int n) {
        value = value.shiftRight(n);
    }

    public void shiftBy(int n) {
        shiftRight(n);
    }

    // ---- results into r

    public void add(BigNum b, BigNum r) {
        r.value = value.add(b.value);
    }

    public void addTo(BigNum b, BigNum r) {
        add(b, r);
    }

    public void subtract(BigNum b, BigNum r) {
        r.value = value.subtract(b.value);
    }

    public void subtractInto(BigNum b, BigNum r) {
        subtract(b, r);
    }

    public void multiply(BigNum b, BigNum r) {
        r.value = value.multiply(b.value);
    }

    public void multiplyInto(BigNum b, BigNum r) {
        multiply(b, r);
    }

    public void gcd(BigNum b, BigNum r) {
        r.value = value.gcd(b.value);
    }

    public void multiplyTo(BigNum b, BigNum r) {
        multiply(b, r);
    }

    public void multiplyMod(BigNum b, BigNum r) {
        multiply(b, r);
    }

    /** q = this / b, r = this mod b. */
    public void divide(BigNum b, BigNum q, BigNum r) {
        BigInteger[] qr = value.divideAndRemainder(b.value);
        q.value = qr[0];
        r.value = qr[1];
    }

    public void divideRem(BigNum b, BigNum q, BigNum r) {
        divide(b, q, r);
    }

    /** Its one caller (SignedInteger) divides: q = this / b, r = this mod b. */
    public void multiplyAdd(BigNum b, BigNum q, BigNum r) {
        divide(b, q, r);
    }

    /** r = this mod m, in [0, m). */
    public void mod(BigNum m, BigNum r) {
        r.value = value.mod(m.value);
    }

    public void modReduce(BigNum m, BigNum r) {
        mod(m, r);
    }

    public void reduceTo(BigNum m, BigNum r) {
        mod(m, r);
    }

    public void remainder(BigNum m, BigNum r) {
        mod(m, r);
    }

    /** r = -x mod this (the modulus is the receiver, as in CurveGenerator's calls). */
    public void negateMod(BigNum x, BigNum r) {
        r.value = x.value.negate().mod(value);
    }

    public void mulMod(BigNum b, BigNum m, BigNum r) {
        r.value = value.multiply(b.value).mod(m.value);
    }

    public void multiplyMod(BigNum b, BigNum m, BigNum r) {
        mulMod(b, m, r);
    }

    public void modMultiply(BigNum b, BigNum m, BigNum r) {
        mulMod(b, m, r);
    }

    public void addMod(BigNum b, BigNum m, BigNum r) {
        r.value = value.add(b.value).mod(m.value);
    }

    public void modAdd(BigNum b, BigNum m, BigNum r) {
        addMod(b, m, r);
    }

    public void subtractMod(BigNum b, BigNum m, BigNum r) {
        r.value = value.subtract(b.value).mod(m.value);
    }

    public void modSubtract(BigNum b, BigNum m, BigNum r) {
        subtractMod(b, m, r);
    }

    /** r = this / b mod m (b invertible mod m). */
    public void divideMod(BigNum b, BigNum m, BigNum r) {
        r.value = value.multiply(b.value.modInverse(m.value)).mod(m.value);
    }

    /** r = this^e mod m. */
    public void modPow(BigNum e, BigNum m, BigNum r) {
        r.value = value.modPow(e.value, m.value);
    }

    public void expMod(BigNum e, BigNum m, BigNum r) {
        modPow(e, m, r);
    }

    /** r = this^-1 mod m; false (r unchanged) when there is no inverse. */
    public boolean inverseMod(BigNum m, BigNum r) {
        if (value.signum() == 0 || !value.gcd(m.value).equals(BigInteger.ONE))
            return false;
        r.value = value.modInverse(m.value);
        return true;
    }

    public boolean verifyWith(BigNum m, BigNum r) {
        return inverseMod(m, r);
    }

    /**
     * RSA private operation r = this^d mod n by the Chinese remainder theorem (PKCS #1), over
     * parts = {n, primes r_1..r_count, their exponents d_1..d_count, coefficients c_2..c_count}
     * (c_2 = r_2^-1 mod r_1, then t_i = (r_1..r_(i-1))^-1 mod r_i), the layout RsaEngine loads.
     */
    public void powProduct(int count, BigNum[] parts, BigNum r) {
        BigInteger p = parts[1].value, q = parts[2].value;
        BigInteger m1 = value.mod(p).modPow(parts[1 + count].value, p);
        BigInteger m2 = value.mod(q).modPow(parts[2 + count].value, q);
        BigInteger h = parts[1 + 2 * count].value.multiply(m1.subtract(m2)).mod(p);
        BigInteger result = m2.add(h.multiply(q));
        BigInteger product = p.multiply(q);
        for (int i = 2; i < count; i++) {
            BigInteger ri = parts[1 + i].value;
            BigInteger mi = value.mod(ri).modPow(parts[1 + count + i].value, ri);
            BigInteger hi = mi.subtract(result).multiply(parts[1 + 2 * count + i - 1].value).mod(ri);
            result = result.add(hi.multiply(product));
            product = product.multiply(ri);
        }
        r.value = result.mod(parts[0].value);
    }

    /** r = a square root of this mod the odd prime p (Tonelli-Shanks); r = 0 when there is none. */
    public void modSqrt(BigNum p, BigNum r) {
        BigInteger n = value.mod(p.value), pv = p.value, one = BigInteger.ONE;
        BigInteger pm1 = pv.subtract(one);
        if (n.signum() == 0) {
            r.value = BigInteger.ZERO;
            return;
        }
        // a non-residue has no root: its callers (the CM curve generation) catch this and draw again
        if (!n.modPow(pm1.shiftRight(1), pv).equals(one))
            throw new ProviderException2("No square root.");
        int s = pm1.getLowestSetBit();
        BigInteger q = pm1.shiftRight(s);
        BigInteger z = BigInteger.TWO;
        while (z.modPow(pm1.shiftRight(1), pv).equals(one))
            z = z.add(one);
        BigInteger c = z.modPow(q, pv), x = n.modPow(q.add(one).shiftRight(1), pv), t = n.modPow(q, pv);
        int m = s;
        while (!t.equals(one)) {
            int i = 0;
            for (BigInteger t2 = t; !t2.equals(one); t2 = t2.multiply(t2).mod(pv))
                i++;
            BigInteger b = c.modPow(one.shiftLeft(m - i - 1), pv);
            x = x.multiply(b).mod(pv);
            c = b.multiply(b).mod(pv);
            t = t.multiply(c).mod(pv);
            m = i;
        }
        r.value = x;
    }

    public void sqrtMod(BigNum p, BigNum r) {
        modSqrt(p, r);
    }

    /** r = a square root of this (odd, 1 mod 8) mod 2^k, bit by bit. */
    public void sqrtModPowerOfTwo(int k, BigNum r) {
        BigInteger a = value, x = BigInteger.ONE;
        for (int i = 3; i < k; i++)
            if (x.multiply(x).subtract(a).testBit(i))
                x = x.add(BigInteger.ONE.shiftLeft(i - 1));
        r.value = x.mod(BigInteger.ONE.shiftLeft(k));
    }

    public boolean isProbablePrime(FipsContext context) {
        return value.isProbablePrime(100);
    }

    // ---- random values

    /** this = a random value in [0, bound), from bytes of random. */
    public void readFrom(ValueBuffer random, BigNum bound) {
        byte[] b = random.getBytes((bound.value.bitLength() + 7) / 8 + 8);
        value = new BigInteger(1, b).mod(bound.value);
        ArrayWiper.wipe(b);
    }

    /** this = a random value in [0, bound), from the fewest bytes of random that hold bound - 1. */
    public void assign(ValueBuffer random, BigNum bound) {
        byte[] b = random.getBytes((bound.value.subtract(BigInteger.ONE).bitLength() + 7) / 8);
        value = new BigInteger(1, b).mod(bound.value);
        ArrayWiper.wipe(b);
    }

    /** this = a random value in [1, bound), from bytes of random. */
    public void generateFrom(ValueBuffer random, BigNum bound) {
        do {
            readFrom(random, bound);
        } while (value.signum() == 0);
    }

    // ---- Montgomery form (CachedModularElement): R = 2^(32 * words of m), rInverse = R^-1 mod m

    /** r = this * R mod m. */
    public void convertTo(BigNum m, BigNum scratch, BigNum r) {
        r.value = value.shiftLeft(32 * m.getWordCount()).mod(m.value);
    }

    /** r = this * rInverse mod m, the value of a Montgomery form. */
    public void reduceInto(BigNum m, BigNum rInverse, BigNum r) {
        r.value = value.multiply(rInverse.value).mod(m.value);
    }

    /** r = this * b * rInverse mod m, the Montgomery product. */
    public void multiplyInto(BigNum b, BigNum m, BigNum rInverse, BigNum r) {
        r.value = value.multiply(b.value).multiply(rInverse.value).mod(m.value);
    }

    /** r = -this mod m, in either form. */
    public void negateInto(BigNum m, BigNum rInverse, BigNum r) {
        m.negateMod(this, r);
    }
}
