package com.rsa.cryptoj.registry;

/**
 * The modulus of a binary field given as a trinomial x^bitLength + x^termOffset + 1, the form
 * MontgomeryReducer reduces by.
 */
class ModularState
{
    private final int bitLength;
    private final int termOffset;

    ModularState(int bitLength, int termOffset)
    {
        this.bitLength = bitLength;
        this.termOffset = termOffset;
    }

    int getBitLength()
    {
        return bitLength;
    }

    /** Words of 32 bits that hold a reduced value. */
    int getWordCount()
    {
        return WordUtil.wordsForBits(bitLength);
    }

    int getTermOffset()
    {
        return termOffset;
    }
}
