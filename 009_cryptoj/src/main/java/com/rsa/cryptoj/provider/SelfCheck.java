package com.rsa.cryptoj.provider;

import java.io.IOException;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * This class checks the integrity of the jar that holds the provider.
 * The manifest and every non-directory entry of the jar are handed
 * to the enabled verifiers.
 */
public class SelfCheck
{
    /** Forced to fail completely. */
    private static final boolean forced = SecurityConfig.isIntegrityCheckFailing();
    /** Whether the manifest checker runs. */
    private static final boolean jarEnabled = RuntimeCheck.isEnabled() &&
        SecurityConfig.isJarVerifyEnabled();
    /** Whether the integrity checker is used instead of the entry reader. */
    private static final boolean nativeEnabled = FeatureFlags.isEnabled();
    /** Entry reader, used when the integrity checker is not. */
    private static final JarEntryReader jarVerifier = !nativeEnabled ?
        new JarEntryReader() : null;
    /** Integrity checker. */
    private static final JarIntegrityChecker nativeVerifier = nativeEnabled ?
        new JarIntegrityChecker() : null;
    /** Manifest checker. */
    private static final JarVerifier managedVerifier = jarEnabled ?
        new ManifestChecker() : null;

    /**
     * Query the integrity of this instance
     * @return  true if we are still in full working order, otherwise false.
     */
    public static boolean isIntact()
    {
        // Any Throwable from the check, including Errors, reports not intact instead of
        // propagating.
        try
        {
            runSelfCheck();
        }
        catch (Throwable ex)
        {
            return false;
        }
        return true;
    }

    /**
     * Run the jar file integrity check.
     * If any check fails then this object is corrupt.
     * @throws SecurityException
     */
    public static void runSelfCheck()
    {
        // With both checkers off nothing runs and no events are sent, so isIntact reports true.
        if (!jarEnabled && !nativeEnabled)
        {
            return;
        }
        StatusEvent event = new StatusEvent("JarVerify");
        // Every opened event is closed in the finally block, whichever way the check ends.
        EventDispatcher.onOpen(event);
        try
        {
            // A forced failure throws before the jar is opened or read.
            if (forced)
            {
                EventDispatcher.onReset(event);
                throw new SecurityException("The provider self-integrity " +
                    "check was forced to fail.");
            }
            verifyJar();
            // Runs only after every entry has been handed to the verifiers, since completeness is
            // judged over the whole jar.
            if (!checkAll())
            {
                EventDispatcher.onError(event);
                throw new SecurityException("The provider self-integrity " +
                    "check failed.");
            }
            // Reached only when the check passed.
            EventDispatcher.onUpdate(event);
        }
        finally
        {
            EventDispatcher.onClose(event);
        }
    }

    /**
     * Verifies the jar and returns the identity computed by the
     * integrity checker.
     * @return String the identity string
     */
    public static String getIdentity()
    {
        boolean runCheck = false;
        // The state is changed only when it was code 0 (FIPS140), and only then is it moved on to
        // code 2 afterwards.
        if (FipsStateManager.isFips140())
        {
            FipsStateManager.setState(StateFlag.FIPS140_SECONDARY);
            GuardHelper.disable();
            runCheck = true;
        }
        try
        {
            verifyJar();
            return nativeVerifier.computedDigest();
        }
        finally
        {
            if (runCheck)
            {
                FipsStateManager.setState(StateFlag.FIPS140_ALTERNATE);
            }
        }
    }

    /**
     * Hands the manifest and every non-directory entry of the jar
     * to the enabled verifiers.  Any failure is rethrown as a
     * SecurityException.
     */
    private static void verifyJar()
    {
        // A provider not loaded from a jar cannot be checked and always fails.
        JarFile jar = ByteUtil.getJarFile();
        if (jar == null)
        {
            throw new SecurityException(
                "Toolkit not encapsulated by a jar.");
        }
        try
        {
            Manifest mf = jar.getManifest();
            if (mf == null)
            {
                throw new SecurityException(
                    "The jar does not contain a manifest.");
            }
            // The manifest goes to the verifiers before any entry.
            verifyManifest(jar,mf);
            Enumeration entries = jar.entries();
            while (entries.hasMoreElements())
            {
                JarEntry next = (JarEntry)entries.nextElement();
                // Directories are never handed to a verifier.
                if (next.isDirectory())
                {
                    continue;
                }
                verifyEntry(next);
            }
        }
        catch (Throwable ex)
        {
            // Every failure, checked or not, leaves as a SecurityException carrying only the
            // original message.
            throw new SecurityException(ex.getMessage());
        }
        finally
        {
            // The jar is closed on success and on failure.
            closeJar(jar);
        }
    }

    /**
     * Hands the jar manifest to the enabled verifiers.
     *
     * @param jar jar file handle
     * @param mf  manifest of the jar
     */
    private static void verifyManifest(JarFile jar, Manifest mf)
    {
        // The integrity checker replaces the entry reader; at most one of the two sees the
        // manifest.
        if (nativeEnabled)
        {
            nativeVerifier.processManifest(jar,mf);
        }
        else if (jarEnabled)
        {
            jarVerifier.processManifest(jar,mf);
        }
        // The manifest checker runs in addition to whichever of the two above ran.
        if (jarEnabled)
        {
            managedVerifier.processManifest(jar,mf);
        }
    }

    /**
     * Hands one jar entry to the enabled verifiers.
     *
     * @param entry
     * @exception Throwable If there's any issue with the entry.
     */
    private static void verifyEntry(JarEntry entry)
        throws Throwable
    {
        if (nativeEnabled)
        {
            nativeVerifier.processEntry(entry);
        }
        else if (jarEnabled)
        {
            jarVerifier.processEntry(entry);
        }
        if (jarEnabled)
        {
            managedVerifier.processEntry(entry);
        }
    }

    /**
     * Only the manifest checker and the integrity checker are asked for completeness.
     */
    private static boolean checkAll()
    {
        boolean success = true;
        if (jarEnabled)
        {
            // The non-short-circuit &= still queries the second checker after the first has
            // failed.
            success &= managedVerifier.isComplete();
        }
        if (nativeEnabled)
        {
            success &= nativeVerifier.isComplete();
        }
        return success;
    }

    /**
     * A failure on close is ignored so that it cannot replace the check's own result.
     */
    private static void closeJar(JarFile jar)
    {
        if (jar != null)
        {
            try
            {
                jar.close();
            }
            catch (IOException ignore)
            {
            }
        }
    }
}
