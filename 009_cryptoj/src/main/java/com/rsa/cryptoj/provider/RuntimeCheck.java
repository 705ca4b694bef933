package com.rsa.cryptoj.provider;

/**
 * How the toolkit runs (for its callers, SecurityConfig, SelfCheck and SelfCheckGuard).
 */
final class RuntimeCheck {

    private RuntimeCheck() {
    }

    /**
     * Whether the toolkit runs as the JCA provider, so that its settings are the
     * com.rsa.cryptoj.jce.* security properties. This build holds the provider (JsafeJCE).
     */
    static boolean isJce() {
        return true;
    }

    /**
     * Whether the jar integrity check runs: always in a FIPS 140 toolkit, and in any toolkit whose
     * integritycheck security property is set (to "fail", it forces the check to fail).
     */
    static boolean isEnabled() {
        return FeatureFlags.isEnabled() || SecurityConfig.getIntegrityCheck() != null;
    }
}
