/*
 * Helpers for signature self-tests that use java.security.Signature from the default provider.
 * signAndVerify signs a fixed UTF-8 message with the private key and a FIPS186 PRNG instance, then
 * verifies the signature with the public key. verifySignature checks a supplied message and
 * signature. Both return the verifier's result, pass exceptions through, and wipe the Signature
 * and random objects in finally.
 */
package com.rsa.cryptoj.provider;


import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;

final class SignatureSelfTest {
    static boolean signAndVerify(PublicKey pubKey, PrivateKey privKey, String s) throws Exception {
        Signature signer = null;
        Signature verifier = null;
        SecureRandom random = null;
        try {
            // The same message bytes feed both signer and verifier, so the outcome depends only on
            // the keys and the algorithm.
            byte[] message = "This is the message to sign".getBytes("UTF8");
            signer = Signature.getInstance(s, ProviderFactory2.defaultProvider);
            random = SecureRandom.getInstance("FIPS186PRNGXChangeNoticeGeneral", ProviderFactory2.defaultProvider);
            // The random's wrapper is set to the SSL and ECC officer context with its flag turned
            // off before the signer uses it.
            EngineFactory.wrapRandom(random, FipsContext.FIPS140_SSL_ECC_OFFICER).setFlag(false);
            signer.initSign(privKey, random);
            signer.update(message);
            byte[] sig = signer.sign();
            verifier = Signature.getInstance(s, ProviderFactory2.defaultProvider);
            verifier.initVerify(pubKey);
            verifier.update(message);
            boolean signAndVerify = verifier.verify(sig);
            return signAndVerify;
        } finally {
            ArrayWiper.wipe(signer);
            ArrayWiper.wipe(verifier);
            ArrayWiper.wipe(random);
        }
    }

    static boolean verifySignature(PublicKey publicKey, byte[] message, byte[] sig, String s) throws Exception {
        Signature verifier = null;
        try {
            verifier = Signature.getInstance(s, ProviderFactory2.defaultProvider);
            verifier.initVerify(publicKey);
            verifier.update(message);
            boolean verifySignature = verifier.verify(sig);
            return verifySignature;
        } finally {
            ArrayWiper.wipe(verifier);
        }
    }
}
