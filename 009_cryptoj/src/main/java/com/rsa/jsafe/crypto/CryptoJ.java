package com.rsa.jsafe.crypto;

import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.cryptoj.provider.FipsMode;
import com.rsa.cryptoj.provider.FipsStateManager;
import com.rsa.cryptoj.provider.ProviderFactory2;
import com.rsa.cryptoj.provider.SelfCheck;
import com.rsa.cryptoj.provider.Sha256DigestKat;
import com.rsa.cryptoj.provider.StateFlag;
import com.rsa.cryptoj.provider.UserRole;
import com.rsa.jsafe.JSAFE_InvalidUseException;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Toolkit-wide settings: whether this is a FIPS 140 toolkit, the operating mode (kept by the
 * library's FipsStateManager), and the result of the self-tests.
 */
public final class CryptoJ {

    private CryptoJ() {
    }

    /** Whether this toolkit is built as the FIPS 140 toolkit. */
    public static boolean isFIPS140Compliant() {
        return FipsMode.getDefault().isFipsMode();
    }

    /**
     * Switches the toolkit to the mode with the given FipsMode index (0 is FIPS140_MODE, 1
     * NON_FIPS140_MODE). Asking for the current mode changes nothing.
     *
     * @throws JSAFE_InvalidUseException if the index is unknown, the toolkit is not a FIPS 140
     *         toolkit, or the state may not move to the mode (a toolkit that left FIPS 140 mode
     *         cannot return to it)
     */
    public static void setMode(int mode) throws JSAFE_InvalidUseException {
        try {
            StateFlag target = FipsMode.forIndex(mode).isFipsMode() ? StateFlag.FIPS140 : StateFlag.NON_FIPS140;
            if (FipsStateManager.getState() != target) {
                FipsStateManager.setState(target);
            }
        } catch (SecurityException e) {
            throw new JSAFE_InvalidUseException(e.getMessage());
        }
    }

    /**
     * The FipsMode index of the toolkit's mode and the code of its role, as
     * FipsContext.forCodes takes them: together the default context, DefaultRandom.getDefault().
     */
    public static int getMode() {
        return FipsMode.getDefault().getIndex();
    }

    public static int getRole() {
        return UserRole.USER.getValue();
    }

    /** Whether the toolkit is in FIPS 140 mode now. */
    public static boolean isInFIPS140Mode() {
        return FipsStateManager.isFips140();
    }

    private static boolean x931TestResult;

    /** Records the outcome of an X9.31 key generation from test seeds. */
    public static void setX931TestResult(boolean passed) {
        x931TestResult = passed;
    }

    /**
     * The toolkit's default random, for generators given none: the FIPS 186 generator of the
     * provider of the default context.
     */
    public static SecureRandom getDefaultRandom() {
        try {
            return SecureRandom.getInstance("FIPS186PRNGXChangeNoticeGeneral",
                ProviderFactory2.getProvider(DefaultRandom.getDefault()));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    /**
     * Runs the self-tests: the SHA-256 known-answer test and the integrity check of the toolkit's
     * jar (SelfCheck; it runs in a FIPS 140 toolkit). The check's key is zeros and the jar carries
     * no Jar-Digest, so in a FIPS 140 toolkit the self-tests do not pass.
     */
    public static boolean selfTestPassed() {
        return Sha256DigestKat.run() && SelfCheck.isIntact();
    }

    /**
     * Sets the q that the FIPS 186 PRNG of a JsafeJCE SecureRandom "FIPS186PRNGXChangeNotice"
     * reduces its output by (its DSA form: it gives nothing until q is set).
     *
     * @throws SecurityException if the SecureRandom is not that generator
     */
    public static void fips186RandomSetQ(java.security.SecureRandom random, byte[] q) {
        com.rsa.cryptoj.provider.EngineFactory.setQ(random, q);
    }
}
