/*
 * Checks what VersionInfo reports when the build calls itself an evaluation build but the
 * evaluation classes cannot be found: the eval build value and its string agree, and runEvalBanner
 * returns its not-available message.
 */
package com.rsa.cryptoj.jce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** This build reports itself an evaluation build, and the banner finds no evaluation classes. */
class EvaluationCheckTest {

    @Test
    void evaluationBuildWithoutTheEvaluationClasses() {
        assertTrue(VersionInfo.isEvaluation());
        assertEquals(VersionInfo.getEvalBuild(), VersionInfo.getEvalBuildString());
        assertFalse(VersionInfo.isEvalClassPresent());
        assertEquals("rsamisc.jar classes not available", VersionInfo.runEvalBanner());
        assertEquals("CRYPTOJ 6.001 20120521 1632", VersionInfo.getBannerString());
    }
}
