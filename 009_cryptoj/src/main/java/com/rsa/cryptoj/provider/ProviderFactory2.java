/*
 * Resolves which JsafeJCE security provider to use. defaultProvider is built once when the class
 * loads: it is null when FeatureFlags is off, and otherwise a JsafeJCE bound to
 * FIPS140_SSL_ECC_OFFICER. With the flag off, getProvider returns the registered JsafeJCE or a new
 * default one. With the flag on, it prefers a provider registered as JsafeJCE_ plus the context's
 * toString(), then the plain registration, and only then builds one for the context.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

import java.security.Provider;
import java.security.Security;

public class ProviderFactory2 {
    public static final Provider defaultProvider = createDefaultProvider();

    private static Provider createDefaultProvider() {
        if (!FeatureFlags.isEnabled()) {
            return null;
        }

        return new JsafeJCE(FipsContext.FIPS140_SSL_ECC_OFFICER);
    }

    public static Provider getProvider(FipsContext context) {
        Provider p = Security.getProvider("JsafeJCE");
        if (!FeatureFlags.isEnabled()) {
            return p != null ? p : new JsafeJCE();
        }

        Provider sp = Security.getProvider(
                "JsafeJCE_" +  context.toString());

        return sp != null ? sp : (p != null ? p : new JsafeJCE(context));
    }
}
