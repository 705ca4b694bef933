package com.rsa.cryptoj.jce;

/** Which product flavor this build is. */
final class BuildFlags {

    private BuildFlags() {
    }

    /** This is the CRYPTOJ build, not the Share build. */
    static boolean isShareBuild() {
        return false;
    }
}
