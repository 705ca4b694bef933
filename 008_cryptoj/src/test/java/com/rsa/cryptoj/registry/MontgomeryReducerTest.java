package com.rsa.cryptoj.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigInteger;
import java.util.Random;

import org.junit.jupiter.api.Test;

/**
 * The binary-field reduction against polynomial division done with BigInteger, for the
 * trinomials x^233 + x^74 + 1 and x^409 + x^87 + 1.
 */
class MontgomeryReducerTest
{
    @Test
    void reducesProductsModuloTheTrinomial()
    {
        Random random = new Random(8);
        int[][] trinomials = { { 233, 74 }, { 409, 87 } };
        for (int[] t : trinomials)
        {
            int m = t[0];
            BigInteger field = BigInteger.ONE.shiftLeft(m).setBit(t[1]).setBit(0);
            for (int n = 0; n < 50; n++)
            {
                BigInteger product = new BigInteger(2 * m - 1, random);
                WordStorage words = new WordStorage();
                int[] buffer = words.getBuffer(WordUtil.wordsForBits(m) * 2);
                for (int i = 0; i < buffer.length; i++)
                {
                    buffer[i] = product.shiftRight(32 * i).intValue();
                }

                new MontgomeryReducer(new ModularState(m, t[1]), null).reduce(words);

                BigInteger expected = product;
                while (expected.bitLength() > m)
                {
                    expected = expected.xor(field.shiftLeft(expected.bitLength() - 1 - m));
                }
                int[] reduced = words.getBuffer(0);
                BigInteger actual = BigInteger.ZERO;
                for (int i = reduced.length - 1; i >= 0; i--)
                {
                    actual = actual.shiftLeft(32).or(BigInteger.valueOf(reduced[i] & 0xffffffffL));
                }
                assertEquals(expected.toString(16), actual.toString(16), "x^" + m + " + x^" + t[1] + " + 1");
            }
        }
    }
}
