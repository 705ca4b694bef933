package com.rsa.cryptoj.registry;

/**
 * A value held as 32-bit words, least significant word first.
 */
class WordStorage
{
    private int[] words = new int[0];
    private int count;

    /**
     * Returns the word array, grown (with zero words) to at least length words.
     */
    int[] getBuffer(int length)
    {
        if (words.length < length)
        {
            int[] grown = new int[length];
            System.arraycopy(words, 0, grown, 0, words.length);
            words = grown;
        }
        return words;
    }

    /**
     * Takes buffer as the value, of which count words are significant.
     */
    void store(int[] buffer, int count)
    {
        this.words = buffer;
        this.count = count;
    }
}
