package com.rsa.jsafe.provider;

import java.security.Provider;
import java.security.Security;
import java.util.List;

/**
 * The provider that serves a provider context's SPI classes: the installed JsafeJCE, or null
 * when it is not installed.
 */
public final class ProviderSelector {

    private ProviderSelector() {
    }

    public static Provider select(Object context, List entries) {
        return Security.getProvider("JsafeJCE");
    }
}
