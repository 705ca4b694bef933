package com.rsa.cryptoj.jce;

import com.rsa.crypto.CryptoModule;
import com.rsa.jsafe.provider.JsafeJCE;

import java.lang.reflect.Constructor;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.List;

/**
 * A provider's service for an SPI class of 011 or 010 (written for JsafeJCE's table): it builds the
 * class with the provider context and module list a provider hands it, ProviderContexts.getDefault()
 * and CipherMode.DEFAULT, and no fixed module. Of the class's public constructors it takes the one
 * with the most of those parameters. Like every SPI of the provider, it first runs the toolkit's
 * integrity check (JsafeJCE.ensureSelfIntegrity), which a FIPS 140 toolkit fails.
 */
public final class JceProviderService extends Provider.Service {

    public JceProviderService(Provider provider, String type, String algorithm, String className, String[] aliases) {
        super(provider, type, algorithm, className, Arrays.asList(aliases), null);
    }

    @Override
    public Object newInstance(Object constructorParameter) throws NoSuchAlgorithmException {
        JsafeJCE.ensureSelfIntegrity(true);
        try {
            Constructor<?> best = null;
            for (Constructor<?> c : Class.forName(getClassName()).getConstructors()) {
                if (fits(c) && (best == null || c.getParameterCount() > best.getParameterCount())) {
                    best = c;
                }
            }
            if (best == null) {
                throw new NoSuchAlgorithmException("No provider constructor in " + getClassName());
            }
            Object[] args = new Object[best.getParameterCount()];
            Class<?>[] types = best.getParameterTypes();
            for (int i = 0; i < args.length; i++) {
                args[i] = types[i] == ProviderContext.class ? ProviderContexts.getDefault()
                        : types[i] == List.class ? CipherMode.DEFAULT : null;
            }
            return best.newInstance(args);
        } catch (ReflectiveOperationException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            NoSuchAlgorithmException failure = new NoSuchAlgorithmException(
                    "Cannot construct " + getAlgorithm() + " for provider " + getProvider().getName());
            failure.initCause(cause);
            throw failure;
        }
    }

    /** A constructor of provider context, module list and module, in that order, or a prefix of it. */
    private static boolean fits(Constructor<?> c) {
        Class<?>[] order = {ProviderContext.class, List.class, CryptoModule.class};
        Class<?>[] types = c.getParameterTypes();
        if (types.length > order.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (types[i] != order[i]) {
                return false;
            }
        }
        return true;
    }
}
