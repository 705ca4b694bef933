/*
 * Arithmetic on binary-field elements held as arrays of 32-bit words, using params, value,
 * wordSource and elementFactory from BinaryFieldBase. multiply and square each build a
 * double-width word array, then call reduce, which folds the bits above the field degree back down
 * using the curve's precomputed reduction table. invert runs a Euclid-style loop on polynomials.
 * invert wipes its temporaries before returning.
 */
package com.rsa.cryptoj.provider;

public class BinaryFieldElementOps extends BinaryFieldBase
{

BinaryFieldElementOps(EcCurveParams params, BigNumberWords value)
{
    super(params, value);
}


public boolean isValid()
{
    // True only when the bit length is exactly 1, that is, when the value equals one.
    return value.bitLength() == 1;
}


public FieldElement multiply(FieldElement other)
{
    int wordCount = params.getWordCount();
    int lhs[] = value.toWords(wordCount);
    // shifted[n] holds the other operand shifted left by n bits
    int shifted[][] = new int[32][];
    shifted[0] = ((BinaryFieldBase)other).value.toWords(wordCount + 1);
    for(int j = 1; j < 32; j++)
    {
        shifted[j] = new int[wordCount + 1];
        BigIntArithmetic.shiftLeftOne(shifted[j - 1], wordCount + 1, shifted[j]);
    }

    int product[] = new int[2 * wordCount];
    // A set bit at position bit of lhs word word XORs shifted[bit] into product starting at index
    // word. For example, bit 5 of word 2 XORs shifted[5] into product[2] through product[2 +
    // wordCount].
    for(int word = wordCount - 1; word >= 0; word--)
    {
        for(int bit = 31; bit >= 0; bit--)
            if((lhs[word] & 1 << bit) != 0)
            {
                // The loop touches indices wordCount down to 0, which is wordCount + 1 words. The
                // two ifs peel one and then two words so that the rest is a multiple of four. With
                // wordCount 4, index 4 is peeled and the loop covers 3..0. With wordCount 5,
                // indices 5 and 4 are peeled.
                int n = wordCount;
                if((n & 1) == 0)
                    product[n + word] ^= shifted[bit][n--];
                if((n & 2) == 0)
                {
                    product[n + word] ^= shifted[bit][n--];
                    product[n + word] ^= shifted[bit][n--];
                }
                for(; n >= 0; n--)
                {
                    product[n + word] ^= shifted[bit][n];
                    product[--n + word] ^= shifted[bit][n];
                    product[--n + word] ^= shifted[bit][n];
                    product[--n + word] ^= shifted[bit][n];
                }

            }

    }

    BigNumberWords result = wordSource.createFromWords(product, product.length);
    reduce(result);
    return elementFactory.createFromSource(result);
}


public FieldElement square()
{
    int wordCount = params.getWordCount();
    int source[] = value.toWords(wordCount);
    int spread[] = new int[wordCount * 2];
    int j = 0;
    // squaring in GF(2^m) spreads each byte's bits apart
    for(int k = 0; k < wordCount; k++)
    {
        spread[j] = SboxTable.SQUARE_TABLE[source[k] & 0xff];
        int high = SboxTable.SQUARE_TABLE[source[k] >>> 8 & 0xff];
        spread[j] |= high << 16;
        spread[++j] = SboxTable.SQUARE_TABLE[source[k] >>> 16 & 0xff];
        int top = SboxTable.SQUARE_TABLE[source[k] >>> 24];
        spread[j] |= top << 16;
        j++;
    }

    BigNumberWords result = wordSource.createFromWords(spread, spread.length);
    reduce(result);
    return elementFactory.createFromSource(result);
}


public FieldElement invert()
{
    // Zero is rejected first because u could never reach one and the loop would not end.
    if(isZero())
        throw new ProviderException3("Inversion of zero is not valid.");
    // u starts as the value, v as the reduction polynomial, g1 as 1 and g2 as 0. Each round
    // cancels u's top bit with v shifted by the bit-length gap, and applies the same step to g1
    // with g2. When u becomes one, g1 is the inverse.
    BigNumberWords u = (BigNumberWords)value.clone();
    BigNumberWords v = params.getReductionPolynomial();
    BigNumberWords g1 = wordSource.createFromWords(new int[] {
        1
    });
    BigNumberWords g2 = wordSource.createFromWords(new int[] {
        0
    });
    BigNumberWords one = wordSource.createFromWords(new int[] {
        1
    });
    while(!u.equals(one))
    {
        int i = u.bitLength() - v.bitLength();
        // If u is shorter than v, the pairs (u, v) and (g1, g2) are swapped, so the shift amount
        // is never negative.
        if(i < 0)
        {
            BigNumberWords swap = u;
            u = v;
            v = swap;
            swap = g1;
            g1 = g2;
            g2 = swap;
            i = -i;
        }
        BigNumberWords shifted = (BigNumberWords)v.clone();
        shifted.shiftLeft(i);
        u.xorWith(shifted);
        BigNumberWords shiftedCoefficient = (BigNumberWords)g2.clone();
        shiftedCoefficient.shiftLeft(i);
        g1.xorWith(shiftedCoefficient);
        ArrayWiper.wipe(shifted);
        ArrayWiper.wipe(shiftedCoefficient);
    }

    ArrayWiper.wipe(u);
    ArrayWiper.wipe(v);
    ArrayWiper.wipe(g2);
    ArrayWiper.wipe(one);
    return elementFactory.createFromSource(g1);
}

// reduces four bits at a time using the precomputed reduction table
void reduce(BigNumberWords number)
{
    int degree = params.getDegree();
    int steps = params.getReductionSteps();
    // Scanning starts at the degree rounded down to a multiple of 4 and moves up 4 bits per step,
    // running steps + 1 times. Degree 163 starts at bit 160.
    int start = degree / 4 * 4;
    int wordCount = BitUtil.wordsFor(degree);
    int words[] = number.getRawWords();
    int table[][] = params.getReductionTable();
    int bitPos = start;
    // wordCount & 3 sets how many XORs are peeled before the four-at-a-time loop: 0 in case 0 and
    // 1 to 3 in the others.
    switch(wordCount & 3)
    {
    case 0:
        for(int step = 0; step <= steps; step++)
        {
            // The row index is step * 16 plus the 4-bit nibble at bitPos. For example, step 2 with
            // nibble 0xA uses row 42, and that row is XORed into the low wordCount words.
            int row[] = table[step << 4 | words[bitPos / 32] >>> (bitPos & 0x1f) & 0xf];
            for(int w = wordCount - 1; w > 0; w--)
            {
                words[w] ^= row[w];
                words[--w] ^= row[w];
                words[--w] ^= row[w];
                words[--w] ^= row[w];
            }

            bitPos += 4;
        }

        break;

    case 1:
        for(int step = 0; step <= steps; step++)
        {
            int row[] = table[step << 4 | words[bitPos / 32] >>> (bitPos & 0x1f) & 0xf];
            int w = wordCount - 1;
            words[w] ^= row[w];
            for(--w; w > 0; w--)
            {
                words[w] ^= row[w];
                words[--w] ^= row[w];
                words[--w] ^= row[w];
                words[--w] ^= row[w];
            }

            bitPos += 4;
        }

        break;

    case 2:
        for(int step = 0; step <= steps; step++)
        {
            int row[] = table[step << 4 | words[bitPos / 32] >>> (bitPos & 0x1f) & 0xf];
            int w = wordCount - 1;
            words[w] ^= row[w];
            words[--w] ^= row[w];
            for(--w; w > 0; w--)
            {
                words[w] ^= row[w];
                words[--w] ^= row[w];
                words[--w] ^= row[w];
                words[--w] ^= row[w];
            }

            bitPos += 4;
        }

        break;

    case 3:
        for(int step = 0; step <= steps; step++)
        {
            int row[] = table[step << 4 | words[bitPos / 32] >>> (bitPos & 0x1f) & 0xf];
            int w = wordCount - 1;
            words[w] ^= row[w];
            words[--w] ^= row[w];
            words[--w] ^= row[w];
            for(--w; w > 0; w--)
            {
                words[w] ^= row[w];
                words[--w] ^= row[w];
                words[--w] ^= row[w];
                words[--w] ^= row[w];
            }

            bitPos += 4;
        }

        break;
    }
    // Bits at or above the degree in the top word are masked, and words past wordCount are zeroed
    // before the array is stored back.
    BitUtil.maskTopWord(words, wordCount, degree % 32);
    for(int w = wordCount; w < words.length; w++)
        words[w] = 0;
    number.setWordsOffset(words, words.length);
}
}
