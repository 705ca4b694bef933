/*
 * Returns a token store's components for a format only when the store lists that exact format.
 */
package com.rsa.cryptoj.provider;

public class KeyLookup
{
    public static byte[][] findEntry(TokenStore h, String format)
    {
        // Null inputs, an unlisted format and a DecodeException all yield null, so callers cannot
        // tell these cases apart.
        if ((h == null) || (format == null)) return null;
        try {
            String[] fmts = h.getFormats();
            for (int i = 0; i < fmts.length; i++) {
                if (fmts[i].compareTo(format) == 0)
                    return h.getComponents(format);
            }
        }
        catch (DecodeException ex) {
            return null;
        }
        return null;
    }
}
