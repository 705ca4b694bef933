package com.rsa.cryptoj.jce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rsa.jsafe.provider.JsafeJCE;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.Security;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;

import org.junit.jupiter.api.Test;

/**
 * The checks of a FIPS 140 toolkit (fixed when the library loads, so in its own JVM) hold for 011: the
 * toolkit fails the jar integrity check, so JsafeJCE builds none of 011's services, and the module
 * applies its FIPS 140 policy to what it is asked for directly.
 */
class FipsToolkitServicesTest {

    @Test
    void fipsToolkitRefuses011Services() throws Exception {
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Dcom.rsa.cryptoj.fips140=true", "-cp", System.getProperty("java.class.path"),
                FipsToolkit.class.getName()).redirectErrorStream(true).start();
        assertTrue(p.waitFor(30, TimeUnit.SECONDS));
        assertEquals("refused: Toolkit not encapsulated by a jar.\n"
                + "module: Algorithm not allowable in FIPS140 mode: DES/CBC/PKCS5Pad\n"
                + "module: AES/CBC/PKCS5Pad made",
                new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim());
    }

    static class FipsToolkit {
        public static void main(String[] args) throws Exception {
            Security.addProvider(new JsafeJCE());
            try {
                Mac.getInstance("HmacSHA256", "JsafeJCE");
                System.out.println("served");
            } catch (SecurityException e) {
                System.out.println("refused: " + e.getMessage());
            }
            // the module itself, asked directly, applies its FIPS 140 policy
            for (String t : new String[] {"DES/CBC/PKCS5Pad", "AES/CBC/PKCS5Pad"}) {
                try {
                    ModuleLoader.getJavaModule().newSymmetricCipher(t);
                    System.out.println("module: " + t + " made");
                } catch (SecurityException e) {
                    System.out.println("module: " + e.getMessage());
                }
            }
        }
    }
}
