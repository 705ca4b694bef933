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
 * The jar integrity check stays in force for 011's services too: a FIPS 140 toolkit (fixed when the
 * library loads, so in its own JVM) fails it, and JsafeJCE builds none of them.
 */
class FipsToolkitServicesTest {

    @Test
    void fipsToolkitRefuses011Services() throws Exception {
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Dcom.rsa.cryptoj.fips140=true", "-cp", System.getProperty("java.class.path"),
                FipsToolkit.class.getName()).redirectErrorStream(true).start();
        assertTrue(p.waitFor(30, TimeUnit.SECONDS));
        assertEquals("refused: Toolkit not encapsulated by a jar.",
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
        }
    }
}
