package com.rsa.cryptoj.provider;

public class KeyLookup
{
    /**
     * Returns the value only if the key holds that exact format. It returns null for null
     * arguments, and for a format the key refuses.
     */
    public static byte[][] findEntry(TokenStore h, String format)
    {
        if ((h == null) || (format == null)) return null;
        try {
            return h.getComponents(format);
        }
        catch (KeyFormatException ex) {
            return null;
        }
    }
}
