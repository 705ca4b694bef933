/*
 * Gets the encoded bytes for HMAC with the key material's c() name from KM.a, and rethrows an oG
 * failure as go.
 */
package com.rsa.cryptoj.registry.j;

public final class oP
{

    public static byte[] a(sN keyMaterial) throws go
    {
        byte[] toEncode = null;
        try 
        {
            // The name is built by prefixing; a c() value of "N" gives "HMAC/N".
            toEncode = KM.a("HMAC/" + keyMaterial.c(),
                                           15,
                                           null,
                                           0,
                                           0);
        
            return toEncode;
        } 
        catch (oG e) 
        {
            throw new go
                ("DER for HMAC unknown(" + e.getMessage() + ")");
        }
    }
}
