package com.rsa.cryptoj.registry;

/**
 * Thrown by an engine that cannot be cloned (NativeCipher's and
 * NativeDigest's clone() throws it: native state cannot be copied).
 */
public class CloneRefusedException extends RuntimeException
{
    public CloneRefusedException()
    {
        super("This object cannot be cloned.");
    }
}
