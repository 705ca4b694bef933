/*
 * Computes the MD5 digest of the given bytes, passing Li.a as the provider argument, and rethrows
 * any failure as SecurityException.
 */
package com.rsa.cryptoj.registry.j;

import com.rsa.jsafe.provider.SensitiveData;

import java.security.MessageDigest;

final class oO extends wd
{
    protected byte[] a(byte[] toHash)
    {
        byte[] result = null;
        MessageDigest md = null;
        try
        {
            md = MessageDigest.getInstance("MD5",Li.a);
            md.update(toHash);
            
            result = md.digest();
        }
        catch(Exception e)
        {
            throw new SecurityException(e.toString());
        }
        finally
        {
            // Runs on failure too; md is still null if getInstance threw.
            SensitiveData.clear(md);
        }
        return result;
    }
}
