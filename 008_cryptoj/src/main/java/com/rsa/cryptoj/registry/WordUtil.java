package com.rsa.cryptoj.registry;

/**
 * Word-count and masking helpers for values held as 32-bit words.
 */
final class WordUtil
{
    private WordUtil()
    {
    }

    static int wordsForBits(int bits)
    {
        return (bits + 31) >>> 5;
    }

    /**
     * Keeps the words below count, and of word count - 1 the bits below bit (the whole word when
     * bit is 0); every bit above is cleared.
     */
    static void clearHighBits(int[] words, int count, int bit)
    {
        if (bit != 0)
        {
            words[count - 1] &= (1 << bit) - 1;
        }
        for (int i = count; i < words.length; i++)
        {
            words[i] = 0;
        }
    }
}
