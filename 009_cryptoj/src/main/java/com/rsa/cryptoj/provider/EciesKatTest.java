/*
 * Known-answer test for ECIES key pairs. initStep decodes the X.509 public and PKCS#8 private
 * encodings in keyTables[step] through the default provider's EC KeyFactory. runStep checks the
 * pair with KeyPairChecker, and finishStep wipes both keys. runStep relies on the fields set by
 * the preceding initStep.
 */
package com.rsa.cryptoj.provider;


import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

final class EciesKatTest extends KeyTestBase {

    /** Error message.*/
    private static final String ECIES_FAILED_MSG =
        "ECIES KAT Failed";

    /** Key factory.*/
    KeyFactory keyFactory;
    
    /** Public key.*/
    PublicKey publicKey;
    
    /** Private key.*/
    PrivateKey privateKey;

    /**
     * @throws Exception If the keys cannot be created.
     */
    protected void initStep(int step) throws Exception {
        // create keyFactory
        keyFactory = KeyFactory.getInstance("EC",
            ProviderFactory2.defaultProvider);
        
        X509EncodedKeySpec pubspec = 
                new X509EncodedKeySpec(keyTables[step][0]);
        PKCS8EncodedKeySpec privspec =
                new PKCS8EncodedKeySpec(keyTables[step][1]);
        
        // get key pair
        publicKey = keyFactory.generatePublic(pubspec);
        privateKey = keyFactory.
                generatePrivate(privspec);
    }

    /**
     * @throws Exception If the test fails.
     */
    protected void runStep(int index) throws Exception {
        // The index is not used here, and a failed check raises a SecurityException carrying the
        // KAT failure message.
        if (!KeyPairChecker.
                check(publicKey, privateKey, "ECIES")) {
            throw new SecurityException(ECIES_FAILED_MSG);
        }
    }

    /**
     * Wipes the keys held from the last initStep once the step is done.
     */
    protected void finishStep() {
        ArrayWiper.wipe(publicKey);
        ArrayWiper.wipe(privateKey);
    }

}
