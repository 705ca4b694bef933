package com.rsa.cryptoj.registry.j;

/**
 * Factory whose every creation method returns a new wB. Callers that ask c() for the kind get
 * Eo.a.
 */
final class rR extends le
{
    /**
     * @return The implementation kind of this factory.
     */
    public Eo c()
    {
        return Eo.a;
    }

    /**
     * @return An empty number.
     */
    public JW b()
    {
        // A fresh wB on every call; instances are never reused.
        return new wB();
    }

    /**
     * Returns an empty number presized by the supplied word count.
     *
     * @param numWords Size hint for the new number.
     * @return A new, empty number.
     */
    public JW a(int numWords)
    {
        return new wB(numWords);
    }

    /**
     * Returns a number copied from another one.
     *
     * @param n A number to copy.
     * @return A new number built from <tt>n</tt>.
     */
    public JW a(JW n)
    {
        return new wB(n);
    }

    /**
     * Builds a wB from a uE source, passed straight to the constructor.
     */
    public JW a(uE source)
    {
        return new wB(source);
    }

    /**
     * Creates a number from a range of bytes.
     *
     * @param magnitude   A byte array holding the value.
     * @param index       The index of the first byte to read.
     * @param byteCount   The number of bytes to read.
     * @return A new number.
     */
    public JW a(byte[] magnitude, int index, int byteCount)
    {
        return new wB(magnitude, index, byteCount);
    }

    /**
     * Creates a number from a range of words.
     *
     * @param words The array of words holding the value.
     * @param start The first word bound.
     * @param end   The last word bound.
     * @return A new number.
     */
    public JW a(int[] words, int start, int end)
    {
        // The start and end bounds are passed unchanged; wB interprets them.
        return new wB(words, start, end);
    }

    /**
     * Creates a number from an array of words.
     *
     * @param words    The array of words holding the value.
     * @param numBits  Size of the value in bits.
     * @return A new number.
     */
    public JW a(int[] words, int numBits)
    {
        return new wB(words, numBits);
    }
}
