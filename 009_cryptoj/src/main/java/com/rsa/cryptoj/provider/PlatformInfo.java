package com.rsa.cryptoj.provider;

/**
 * Facts about the platform the toolkit runs on (its one caller, MD5Digest, approves MD5 in every
 * mode on a restricted platform). No restricted platform is known to this build, so MD5 keeps its
 * own approval (non-FIPS and SSL modes).
 */
final class PlatformInfo {

    private PlatformInfo() {
    }

    static boolean isRestricted() {
        return false;
    }
}
