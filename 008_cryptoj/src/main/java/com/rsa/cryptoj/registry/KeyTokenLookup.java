/*
 * Fetches one named attribute from an AttributeContainer, returning null when either argument is
 * null, when the name is not listed or when the container throws CryptoException.
 */
package com.rsa.cryptoj.registry;

public class KeyTokenLookup
{
    public static byte[][] lookupEntry(AttributeContainer keyToken, String attributeName)
    {
        if (keyToken == null || attributeName == null)
            return (byte[][])null;
        
        try {
            
            String[] entryNames = keyToken.getAttributeNames();
            for (int idx = 0; idx < entryNames.length; idx++) {
                // compareTo equal to 0 means an exact, case-sensitive match; getAttribute is
                // called only for a name that is listed.
                if (entryNames[idx].compareTo(attributeName) == 0)
                    return keyToken.getAttribute(attributeName);
            }
            
        } catch (CryptoException e) {
            return (byte[][])null;
        }
        
        return (byte[][])null;
    }
}
