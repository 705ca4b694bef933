package com.rsa.jsafe.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.Security;
import java.util.concurrent.TimeUnit;

import com.rsa.jsafe.crypto.CryptoJ;

import org.junit.jupiter.api.Test;

/**
 * In a FIPS 140 toolkit the integrity check fails (the toolkit is not a jar with a
 * Jar-Digest), so every SPI constructor refuses and the self-tests do not pass. The toolkit kind
 * is fixed when the library loads, so it runs in its own JVM.
 */
class JsafeJCEFipsToolkitTest {

    @Test
    void fipsToolkitRefusesEveryServiceOnceTheIntegrityCheckFails() throws Exception {
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Dcom.rsa.cryptoj.fips140=true", "-cp", System.getProperty("java.class.path"),
                FipsToolkit.class.getName()).redirectErrorStream(true).start();
        assertTrue(p.waitFor(30, TimeUnit.SECONDS));
        assertEquals("SHA-256: Toolkit not encapsulated by a jar.\n"
                + "MD5: Crypto-J is disabled, a self-integrity check failed.\n"
                + "selfTestPassed=false",
                new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim());
    }

    static class FipsToolkit {
        public static void main(String[] args) throws Exception {
            Security.addProvider(new JsafeJCE());
            for (String alg : new String[] { "SHA-256", "MD5" }) {
                try {
                    MessageDigest.getInstance(alg, "JsafeJCE");
                    System.out.println(alg + ": built");
                } catch (SecurityException e) {
                    System.out.println(alg + ": " + e.getMessage());
                }
            }
            System.out.println("selfTestPassed=" + CryptoJ.selfTestPassed());
        }
    }
}
