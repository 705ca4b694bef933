/*
 * Checks the toolkit's FIPS 140 flag and its mode changes. In the test JVM the toolkit is
 * non-FIPS. A child JVM started with the FIPS system property reports its results as one line,
 * which the parent compares exactly.
 */
package com.rsa.jsafe.crypto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import com.rsa.jsafe.JSAFE_InvalidUseException;

import org.junit.jupiter.api.Test;

class CryptoJTest {

    @Test
    void nonFipsToolkitPassesItsSelfTestAndRefusesFipsMode() throws Exception {
        assertFalse(CryptoJ.isFIPS140Compliant());
        assertTrue(CryptoJ.selfTestPassed());
        // Mode 1 is accepted here; mode 0 and an unknown 7 are refused.
        CryptoJ.setMode(1);
        assertThrows(JSAFE_InvalidUseException.class, () -> CryptoJ.setMode(0));
        assertThrows(JSAFE_InvalidUseException.class, () -> CryptoJ.setMode(7));
    }

    /** The FIPS 140 toolkit is fixed when the library loads, so it runs in its own JVM. */
    @Test
    void fipsToolkitKeepsTheIntegrityCheckAndOneWayModeChange() throws Exception {
        // The child uses this JVM's java binary and classpath; stderr is merged, so any stack
        // trace changes the output and fails the comparison.
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Dcom.rsa.cryptoj.fips140=true", "-cp", System.getProperty("java.class.path"),
                FipsToolkit.class.getName()).redirectErrorStream(true).start();
        // waitFor returns false if the child has not ended within 30 seconds.
        assertTrue(p.waitFor(30, TimeUnit.SECONDS));
        assertEquals("compliant=true mode0=ok selfTest=false mode1=ok back=refused",
                new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim());
    }

    static class FipsToolkit {
        public static void main(String[] args) {
            // Order matters: selfTestPassed is read after mode 0 and before mode 1, and the final
            // change back to 0 checks that leaving mode 0 cannot be undone.
            StringBuilder out = new StringBuilder("compliant=" + CryptoJ.isFIPS140Compliant());
            out.append(" mode0=").append(setMode(0));
            out.append(" selfTest=").append(CryptoJ.selfTestPassed());
            out.append(" mode1=").append(setMode(1));
            out.append(" back=").append(setMode(0));
            System.out.println(out);
        }

        /**
         * Turns the outcome into text, so a refusal does not stop the child before it prints its
         * line.
         */
        private static String setMode(int mode) {
            try {
                CryptoJ.setMode(mode);
                return "ok";
            } catch (JSAFE_InvalidUseException e) {
                return "refused";
            }
        }
    }
}
