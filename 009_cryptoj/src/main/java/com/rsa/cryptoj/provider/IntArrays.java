/*
 * Null-tolerant cloning helpers for Copyable objects and for byte, short, int and long arrays.
 * Every helper returns null for a null input.
 */
package com.rsa.cryptoj.provider;

public class IntArrays
{
    public static final String CLONE_ERROR_MESSAGE =
        "Object.clone() unexpectedly " +
        "threw CloneNotSupportedException.";


    public static Object cloneOf (Copyable x)
    {
        return x == null? null : x.clone ();
    }

    /**
     * Copies a Copyable array into another array.
     */
    
    public static void copyInto (Copyable[] from, Copyable[] to)
    {
        if (from == null)
        {
            return;
        }
        
        // Only the length is checked. Each element is cloned, and null elements stay null.
        if (from.length > to.length)
        {
            throw new BadPaddingException2 (
                "Result array must be larger than the input."
            );
        }
            
        for (int a = 0 ; a < from.length ; a++)
        {
            to[a] = ( Copyable) cloneOf (from[a]);
        }
    }

    /**
     * Copies the first elements of a Copyable array into another array.
     */
    
    public static void copyInto (Copyable[] from, Copyable[] to, int length)
    {
        if (from == null)
        {
            return;
        }
        
        // length is checked against to only. A length greater than from.length fails with
        // ArrayIndexOutOfBoundsException.
        if (length > to.length)
        {
            throw new BadPaddingException2 (
                "Result array must be larger than the input."
            );
        }
            
        for (int a = 0 ; a < length ; a++)
        {
            to[a] = ( Copyable) cloneOf (from[a]);
        }
    }

    public static Object cloneChecked (Copyable x)
        throws CloneNotSupportedException
    {
        try
        {
            // Any failure, including a runtime exception, is reported as a
            // CloneNotSupportedException that keeps only the message.
            return x == null? null : x.clone ();
        }
        catch (Throwable t)
        {
            throw new CloneNotSupportedException (t.getMessage ());
        }
    }

    public static byte[] cloneOf (byte[] x)
    {
        try
        {
            return x == null? null : ( byte[]) x.clone ();
        }
        catch (Throwable t)
        {
            throw rethrow (t);
        }
    }

    public static short[] cloneOf (short[] x)
    {
        try
        {
            return x == null? null : ( short[]) x.clone ();
        }
        catch (Throwable t)
        {
            throw rethrow (t);
        }
    }

    public static int[] cloneOf (int[] x)
    {
        try
        {
            return x == null? null : ( int[]) x.clone ();
        }
        catch (Throwable t)
        {
            throw rethrow (t);
        }
    }

    public static long[] cloneOf (long[] x)
    {
        try
        {
            return x == null? null : ( long[]) x.clone ();
        }
        catch (Throwable t)
        {
            throw rethrow (t);
        }
    }

    /**
     * Throws t unchanged through an unchecked cast to T. Checked exceptions can therefore pass
     * without being declared. The RuntimeException return type lets callers write throw rethrow(t)
     * so the catch block visibly ends.
     */
    private static <T extends Throwable> RuntimeException rethrow (Throwable t)
        throws T
    {
        throw ( T) t;
    }
}
