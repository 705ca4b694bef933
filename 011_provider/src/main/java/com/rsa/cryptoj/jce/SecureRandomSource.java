/*
 * Holds one process-wide generator and the module that created it, both set lazily on the first
 * initialize call under the class lock. The first module passed wins, or the default module when
 * null is passed. Later calls, whatever module they pass, return the same instances.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.InvalidAlgorithmParameterException;
import com.rsa.crypto.SecureRandom;

public class SecureRandomSource
{
    
    public static synchronized void initialize(CryptoModule module)
    {
        if (megaSecureRandom == null)
        {
            if (module == null)
                module = ModuleLoader.getDefaultModule();
            megaSecureRandom = module.newSecureRandom(ModuleFlags.defaultFlags());
            cryptoModule = module;
            try
            {
                // Failure to apply null parameters is ignored, leaving the generator as the module
                // created it.
                megaSecureRandom.setAlgorithmParams(null);
            }
            catch (InvalidAlgorithmParameterException e)
            {
                // ignore
            }
        }
    }

    public static SecureRandom getRandom(ProviderContext providerContext)
    {
        // providerContext is not read; the default module is passed in every case.
        CryptoModule module = ModuleLoader.getDefaultModule();
        initialize(module);
        return megaSecureRandom;
    }

    public static SecureRandom getRandom()
    {
        initialize(null);
        return megaSecureRandom;
    }

    public static CryptoModule getCryptoModule(ProviderContext providerContext)
    {
        CryptoModule module = ModuleLoader.getDefaultModule();
        initialize(module);
        return cryptoModule;
    }
    
    private static SecureRandom megaSecureRandom;
    private static CryptoModule cryptoModule;
}
