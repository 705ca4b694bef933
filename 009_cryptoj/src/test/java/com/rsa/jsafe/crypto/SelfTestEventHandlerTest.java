/*
 * Starts a child JVM that sets the handler and integrity-check properties. The child triggers the
 * provider's jar check through a SHA-256 digest, then runs two MD5 known-answer tests through
 * GuardHelper. The Printer handler writes each event as phase, code and message closed by '|', so
 * the whole run forms one line the parent compares exactly.
 */
package com.rsa.jsafe.crypto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.Security;
import java.util.concurrent.TimeUnit;

import com.rsa.cryptoj.provider.GuardHelper;
import com.rsa.cryptoj.provider.KnownAnswerTest;
import com.rsa.jsafe.provider.JsafeJCE;

import org.junit.jupiter.api.Test;

/**
 * The handler an application names in the security properties is told of the jar
 * integrity check that JsafeJCE runs (here forced to fail, in test mode's way) and of the
 * known-answer tests GuardHelper runs (an MD5 test that passes, one that fails), through
 * EventDispatcher and SelfTestEventForwarder. The settings are read once, so it runs in its own JVM.
 */
class SelfTestEventHandlerTest {

    @Test
    void theNamedHandlerIsToldOfEachSelfTest() throws Exception {
        // Uses the same java binary and classpath as this JVM; stderr is merged, so stray output
        // breaks the match.
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), Application.class.getName())
                .redirectErrorStream(true).start();
        assertTrue(p.waitFor(30, TimeUnit.SECONDS));
        // Code 0 marks the jar check and code 1 the MD5 tests; the jar check is skipped and the
        // digest is then refused with the forced-failure message, so "digested" never appears.
        assertEquals("start 0 JarVerify|skip 0 JarVerify|end 0 JarVerify|"
                + "refused: The provider self-integrity check was forced to fail.|"
                + "start 1 MD5|pass 1 MD5|end 1 MD5|start 1 MD5|fail 1 MD5|end 1 MD5|",
                new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim());
    }

    static class Application {
        public static void main(String[] args) {
            // Both properties are set before the first JsafeJCE is built, because the settings are
            // read only once.
            Security.setProperty("com.rsa.cryptoj.jce.eventhandler", Printer.class.getName());
            Security.setProperty("com.rsa.cryptoj.jce.integritycheck", "fail");
            try {
                MessageDigest.getInstance("SHA-256", new JsafeJCE()).digest();
                System.out.print("digested");
            } catch (Exception | Error e) {
                System.out.print("refused: " + e.getMessage() + "|");
            }
            // false gives a passing test and true a failing one; each produces start, result and
            // end events.
            GuardHelper.runSelfTest(new Md5Test(false));
            GuardHelper.runSelfTest(new Md5Test(true));
        }
    }

    static class Md5Test extends KnownAnswerTest {
        private final boolean wrong;

        Md5Test(boolean wrong) {
            this.wrong = wrong;
        }

        protected byte[] computeOutput(byte[] input) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(input);
                // XOR with 1 flips the lowest bit of the first byte only when wrong is true, which
                // makes the known-answer comparison fail; XOR with 0 leaves the digest unchanged.
                digest[0] ^= wrong ? 1 : 0;
                return digest;
            } catch (Exception e) {
                // computeOutput cannot throw checked exceptions, so a missing MD5 is rethrown as
                // an unchecked one.
                throw new IllegalStateException(e);
            }
        }
    }

    public static class Printer extends SelfTestEventHandler {
        private static void print(String phase, SelfTestEvent event) {
            // No newline is printed: events join on one line, each closed by '|', to match the
            // expected string.
            System.out.print(phase + " " + event.getCode() + " " + event.getMessage() + "|");
        }

        public void onStart(SelfTestEvent event) {
            print("start", event);
        }

        public void onPass(SelfTestEvent event) {
            print("pass", event);
        }

        public void onFail(SelfTestEvent event) {
            print("fail", event);
        }

        public void onSkip(SelfTestEvent event) {
            print("skip", event);
        }

        public void onEnd(SelfTestEvent event) {
            print("end", event);
        }
    }
}
