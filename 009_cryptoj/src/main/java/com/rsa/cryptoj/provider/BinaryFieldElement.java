/*
 * Arithmetic on an element of a binary field of degree m, held as m bits, in which one is the
 * all-ones pattern and squaring is a cyclic rotation. square and squareRepeated rotate the bits
 * through rotateRight. multiply expands both operands with rotateBits into tables of rotated
 * 32-bit windows and combines them lane by lane with the reduction terms from params. invert
 * chains repeated squarings and multiplications to reach the inverse.
 */
package com.rsa.cryptoj.provider;

public class BinaryFieldElement extends BinaryFieldBase
{
    BinaryFieldElement(EcCurveParams params, BigNumberWords words)
    {
        super(params, words);
    }

    public boolean isOne()
    {
        int[] bits = value.getRawWords();
        int w = value.wordCount();
        // every full word must be all ones
        for (int i = 0; i < w - 1; i++) {
            if (bits[i] != 0xFFFFFFFF) {
                return false;
            }
        }
        // Keeps the low n bits, where n is what BitUtil.topWordBits returns for the degree: n = 4
        // leaves 60 ones and 4 zeros after the arithmetic shift, which invert to 0xF; n = 32 gives
        // 0xFFFFFFFF.
        int last = (int)~(0xFFFFFFFF00000000L
                >> (32 - BitUtil.topWordBits(params.getDegree())));
        return bits[w - 1] == last;
    }

    public FieldElement multiply(FieldElement y)
    {
        int fieldSize = params.getDegree();
        int words = (fieldSize + 32 - 1) >>> 5;
        int highestWordLength = fieldSize % 32;
        if (highestWordLength == 0) {
            highestWordLength = 32;
        }
        // stride of the reduction term table
        int l = 2;
        int[] w = new int[words];
        int[] r = params.getReductionTerms();

        // First product
        int[] a = rotateBits(this);
        int[] b = rotateBits(y);
        // Each int carries 32 bit lanes, so one AND/XOR pass over all m terms yields 32 result
        // bits at once; this first pass forms the top word.
        int a3b = a[0] & b[r[0]];

        for (int i = 1; i < fieldSize; i++) {
            // Term i reads r[2i-1], and also r[2i] when that is positive, so r needs at least 2m-1
            // entries.
            int b2 = b[r[i * l - (l - 1)]];
            for (int n = l-2; n >= 0; n--) {
                if (r[i * l - n] > 0) {
                    b2 ^= b[r[i * l - n]];
                }
            }
            a3b ^= a[i] & b2;
        }
        if (highestWordLength != 32)
        {
            // The top word holds only m mod 32 bits when that is nonzero, so its lanes are moved
            // down; m = 163 keeps 3 bits and shifts by 29.
            a3b >>>= 32 - highestWordLength;
        }
        w[words - 1] = a3b;

        // Middle products
        int k = highestWordLength;
        int extan = highestWordLength;
        // Each lower word repeats the pass with both table offsets advanced by 32; the doubled
        // tables let offset plus term index pass m without a modulo.
        for (int i = words - 2; i >= 0; i--) {
            a3b = a[k] & b[extan + r[0]];
            for (int n = fieldSize - 1; n > 0; n--) {
                int b2 = b[extan + r[n * l - (l - 1)]];
                for (int m = l-2; m >= 0; m--) {
                    if (r[n * l - m] > 0) {
                        b2 ^= b[extan + r[n * l - m]];
                    }
                }
                a3b ^= a[k + n] & b2;
            }
            w[i] = a3b;
            k += 32;
            extan += 32;
        }
        BigNumberWords result = wordSource.createFromWords(w, w.length);
        return elementFactory.createFromSource(result);
    }

    /**
     * Builds a table of the element's bits rotated by every offset, repeated twice.
     */
    static int[] rotateBits(FieldElement x)
    {
        int m = x.getCurveParams().getDegree();
        int words = ((Parameters) x.getCurveParams()).getWordCount();
        int[] data = ((BinaryFieldBase)x).value.toWords(words);

        int[] a = new int[m * 2];
        int j = 0;
        int b = m % 32;
        if (b == 0){ b = 32; }

        // Handle case for lengths < 32
        if (m < 32) {
            rotateSmall(m, data, a);
            return a;
        }

        // First word
        for (int i = b; i > 0; i--) {
            // Entry j is the 32-bit window starting j bits below the top bit; the first b entries
            // straddle the partial top word and the word under it.
            a[j++] = (data[words - 1] << (32 - i)) | (data[words - 2] >>> i);
        }

        // Middle words
        for (int i = words - 2; i > 0; i--) {
            a[j++] = data[i];
            for (int n = 31; n > 0; n--) {
                a[j++] = (data[i] << (32 - n)) | (data[i - 1] >>> n);
            }
        }

        // Last word
        a[j++] = data[0];
        for (int i = 31; i > 0; i--) {
            // Below the bottom word the missing bits come from a[0], the top window, so the
            // windows wrap cyclically before the first half is duplicated.
            a[j++] = (data[0] << (32 - i)) | (a[0] >>> i);
        }

        // copy the array
        System.arraycopy(a, 0, a, m, m);
        return a;
    }

    private static void rotateSmall(int m, int[] data, int[] a)
    {
        int j = 0;
        // For m < 32 the m bits move to the top of one word (m = 5 shifts left by 27), and later
        // entries wrap using a[0].
        a[j++] = data[0] << (32 - m);
        for (int i = m - 1; i > 0; i--) {
            a[j++] = (data[0] << (32 - i)) | (a[0] >>> i);
        }

        // copy the array
        System.arraycopy(a, 0, a, m, m);
    }

    public FieldElement square()
    {
        BigNumberWords result2;
        result2 = rotateRight(params.getDegree() - 1);
        return elementFactory.createFromSource(result2);
    }

    public FieldElement squareRepeated(int i)
    {
        BigNumberWords result2;
        // i is reduced mod m, so i = m calls rotateRight(m), which returns the value unchanged.
        result2 = rotateRight(params.getDegree() - i % params.getDegree());
        return elementFactory.createFromSource(result2);
    }

    /** The m bits rotated right by r (squaring in a normal basis is a rotation by one). */
    private BigNumberWords rotateRight(int r)
    {
        // v<<(m-r) puts the low r bits on top but also spills bits above m-1 that equal (v>>r)<<m,
        // so the last XOR clears them; m = 5, r = 1, v = 10011: 100110000 ^ 01001 = 100111001, ^
        // 100100000 gives 11001.
        BigNumberWords low = (BigNumberWords) value.clone();
        low.shiftRight(r);
        BigNumberWords high = (BigNumberWords) value.clone();
        high.shiftLeft(params.getDegree() - r);
        high.xorWith(low);
        low.shiftLeft(params.getDegree());
        high.xorWith(low);
        return high;
    }

    public FieldElement invert()
    {
        if (isZero()) {
            throw new ProviderException2("Inversion of zero is not valid.");
        }

        FieldElement ao = this;
        int p = params.getDegree() - 1;

        // find the highest set bit of p
        int u = 31;
        // u ends at the highest set bit of p = m-1; m = 5 gives p = 4 and u = 2.
        while (true) {
            if ((p | (1 << u)) == p) {
                break;
            } else {
                u--;
            }
        }

        FieldElement anop = ao;

        int t = 1;
        // Invariant: anop and ao equal a^(2^t - 1); t squarings times ao double t, and each set
        // bit of p adds a square-and-multiply, ending at t = m-1. For m = 5 the chain runs a, a^3,
        // a^15.
        for (int q = u - 1; q >= 0; q--) {
            anop = squareRepeatedOf(anop, t).multiply(ao);
            t <<= 1;

            if ((p & (1 << q)) != 0) {
                anop = anop.square().multiply(this);
                t++;
            }
            ao = anop;
        }
        anop = anop.square();
        return anop; // a^-1 = (a^(2^(m-1) - 1))^2
    }

    private FieldElement squareRepeatedOf(FieldElement x, int i)
    {
        return ((BinaryFieldElement)x).squareRepeated(i);
    }
}
