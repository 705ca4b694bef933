package com.adobe.flashaccess.core.crypto;

import com.rsa.jsafe.crypto.CryptoJ;
import com.rsa.jsafe.JSAFE_InvalidUseException;
import com.rsa.jsafe.JSAFE_Obfuscator;

import java.security.Provider;
import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Runs the initialization of the security provider and FIPS mode if needed
 */
public class ProviderInit {
    private static final String PROVIDER = "BC";

    private static final String CRYPTOJ_PROVIDER = "Native/Java";

    /**
     * Set only after every step of init succeeds. A failed init leaves it false, so the next
     * getter tries again.
     */
    private static boolean initDone = false;

    private static Provider provider = null;

    static {
        // Runs when the class loads. An exception here fails class initialisation, and later uses
        // of the class fail too.
        init();
    }

    private static void init() {
        if (initDone) {
            return;
        }

        // Registering the BC provider comes first, so getProvider works even though the Crypto-J
        // steps below run afterwards.
        addBCProvider();

        try {
            if (CryptoJ.isFIPS140Compliant()) {
                // switch Crypto-J into FIPS 140 mode
                CryptoJ.setMode(0);

                // If the self-test fails in FIPS mode, setup stops with an exception and initDone
                // stays false.
                if (!CryptoJ.selfTestPassed()) {
                    throw new RuntimeException("Crypto-J is disabled");
                }
            }

            JSAFE_Obfuscator.setPower(true);
        } catch (JSAFE_InvalidUseException e) {
            throw new RuntimeException("Cannot enable FIPS mode");
        }

        initDone = true;
    }

    private static synchronized void addBCProvider() {
        // A "BC" provider already registered elsewhere is reused rather than added twice.
        Provider p = Security.getProvider(PROVIDER);

        if (p == null) {
            p = new BouncyCastleProvider();

            Security.addProvider(p);
        }

        // The first provider found is kept for the life of the class.
        if (provider == null) {
            provider = p;
        }
    }

    /**
     * Returns the security provider that can be used to get security providers
     *
     * @return the Security provider

     */
    public static Provider getProvider() {
        // The static block normally has already run. This call covers a setup attempt that did not
        // complete.
        if (!initDone) {
            init();
        }

        return provider;
    }

    /**
     * Returns the CryptoJ provider that can be used to get Jsafe objects
     *
     * @return the CryptoJ provider
     */
    public static String getCryptoJProvider() {
        if (!initDone) {
            init();
        }

        return CRYPTOJ_PROVIDER;
    }
}
