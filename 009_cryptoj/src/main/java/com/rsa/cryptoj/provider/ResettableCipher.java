package com.rsa.cryptoj.provider;

/**
 * A {@link ValueBuffer} that can be given an IV and reinitialized.
 */
public interface ResettableCipher extends ValueBuffer {
    
    /**
     * Set the IV.
     * @param iv the bytes of the new iv.
     */
    public void setIv(byte[] iv);
    
    /**
     * Reinitializes the cipher.
     */
    public void reinitialize();
}
