/*
 * Runs DH or ECDH key agreements over module keys, each through a JCA KeyAgreement. Any name
 * starting with EC, in any case, becomes ECDH, and every other name becomes DH. The provider is
 * checked at construction but picked in init from the converted key. doPhase and getSecret need
 * init first. clearSensitiveData drops the agreement, so init must run again.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.InvalidKeyException;
import com.rsa.crypto.Key;
import com.rsa.crypto.PublicKey;

import java.security.GeneralSecurityException;
import javax.crypto.KeyAgreement;

/**
 * The Java module's key agreements, "DH" and "ECDH": a JCA
 * key agreement of the JDK, else BouncyCastle (a curve the JDK lacks), over the module's keys.
 */
final class JcaKeyAgreement implements com.rsa.crypto.KeyAgreement {

    private final String algorithm;
    private KeyAgreement agreement;

    JcaKeyAgreement(String algorithm) {
        this.algorithm = algorithm.toUpperCase().startsWith("EC") ? "ECDH" : "DH";
        // The result is discarded. The call is there to fail at construction when no provider
        // serves the agreement.
        JavaModule.providerFor("KeyAgreement", this.algorithm);
    }

    public void init(Key privateKey) {
        try {
            java.security.Key key = JcaKeys.toJca(privateKey);
            // A key built by BouncyCastle, such as one on a curve the JDK refuses in JcaKeys,
            // needs BouncyCastle's agreement as well.
            agreement = KeyAgreement.getInstance(algorithm, key.getClass().getName().startsWith(
                    "org.bouncycastle.") ? JavaModule.BC : JavaModule.providerFor("KeyAgreement", algorithm));
            agreement.init(key);
        } catch (GeneralSecurityException e) {
            throw new InvalidKeyException(e.getMessage());
        }
    }

    public Key doPhase(PublicKey publicKey, boolean lastPhase) {
        if (agreement == null) {
            throw new IllegalStateException("Key agreement not initialized");
        }
        try {
            java.security.Key result = agreement.doPhase(JcaKeys.toJca(publicKey), lastPhase);
            // An intermediate phase key is read back as an X.509 module public key. A null result
            // gives null.
            return result == null ? null : JcaKeys.fromX509(result.getEncoded(),
                    ModuleLoader.getJavaModule().getKeyBuilder());
        } catch (GeneralSecurityException e) {
            throw new InvalidKeyException(e.getMessage());
        }
    }

    public byte[] getSecret() {
        if (agreement == null) {
            throw new IllegalStateException("Key agreement not initialized");
        }
        return agreement.generateSecret();
    }

    public void clearSensitiveData() {
        agreement = null;
    }
}
