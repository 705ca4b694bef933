/*
 * Holds one caller-supplied byte array and hands it out as entropy. setBytes stores a private
 * copy, setBytesRange copies it into a caller's buffer and zero-pads any shortfall, and copy
 * clones the holder. setBytes must run before setBytesRange, because data stays null until then.
 */
package com.rsa.cryptoj.provider;

import java.util.Arrays;

final class BufferedEntropySource
    extends AbstractEntropySource
{
    private byte[] data;
    
    public BufferedEntropySource ()
    {
    }

    public AlgorithmBase getAlgorithm ()
    {
        return RandomAlgorithm.DUMMY_RANDOM;
    }

    public long getCapabilities ()
    {
        return 2;
    }
    
    public synchronized void setBytesRange (byte[] sbuf, int ssz, int n)
    {
        // When more bytes are asked for than are stored, the stored bytes come first and the rest
        // is zeros. For example, with 4 stored bytes and n = 6, sbuf[ssz..ssz+3] gets the data and
        // sbuf[ssz+4..ssz+5] gets 0.
        if (n > data.length)
        {
            System.arraycopy (data, 0, sbuf, ssz, data.length);
            Arrays.fill (sbuf, ssz+data.length, ssz+n, ( byte)0);
        }
        else
        {
            System.arraycopy (data, 0, sbuf, ssz, n);
        }
    }

    public synchronized void setBytes (byte[] bytes)
    {
        // Keeps a clone, so later changes to the caller's array do not reach this source. A null
        // argument stores null.
        data = IntArrays.cloneOf (bytes);
    }

    public void clear ()
    {
        // Nothing.
    }
    
    public synchronized ValueBuffer copy ()
    {
        // The new instance goes through setBytes, so it holds its own clone of the stored bytes.
        ValueBuffer ret = new BufferedEntropySource ();
        ret.setBytes (data);
        return ret;
    }

    public void reset()
    {
        super.reset();

        // Wipe the stored bytes, which may be sensitive.
        ArrayWiper.wipe(data);
    }        
}
