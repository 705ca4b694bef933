package com.rsa.cryptoj.jce;

import com.rsa.crypto.CryptoModule;
import com.rsa.jsafe.provider.JsafeJCE;

import java.lang.reflect.Constructor;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.cert.CertStoreParameters;
import java.util.Arrays;
import java.util.List;

/**
 * A provider's service for an SPI class of 011 or 010 in JsafeJCE's table: it builds the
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
        if (constructorParameter instanceof CertStoreParameters) {
            JsafeJCE.ensureSelfIntegrity(true);
            try {
                return Class.forName(getClassName()).getConstructor(CertStoreParameters.class)
                        .newInstance(constructorParameter);
            } catch (ReflectiveOperationException e) {
                NoSuchAlgorithmException failure = new NoSuchAlgorithmException("Cannot construct " + getAlgorithm());
                failure.initCause(e.getCause() != null ? e.getCause() : e);
                throw failure;
            }
        }
        return construct(getClassName(), getAlgorithm(), getProvider().getName(), ProviderContexts.getDefault(),
                CipherMode.DEFAULT);
    }

    /**
     * Builds the SPI class with the given provider context and module list (behind the integrity
     * check); 011's CryptoFactory makes its engines this way.
     */
    static Object construct(String className, String algorithm, String providerName, ProviderContext context,
            List<AlgorithmEntry> entries) throws NoSuchAlgorithmException {
        JsafeJCE.ensureSelfIntegrity(true);
        try {
            Constructor<?> best = null;
            for (Constructor<?> c : Class.forName(className).getConstructors()) {
                if (fits(c) && (best == null || c.getParameterCount() > best.getParameterCount())) {
                    best = c;
                }
            }
            if (best == null) {
                throw new NoSuchAlgorithmException("No provider constructor in " + className);
            }
            Object[] args = new Object[best.getParameterCount()];
            Class<?>[] types = best.getParameterTypes();
            for (int i = 0; i < args.length; i++) {
                args[i] = types[i] == ProviderContext.class ? context : types[i] == List.class ? entries : null;
            }
            return best.newInstance(args);
        } catch (ReflectiveOperationException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            NoSuchAlgorithmException failure = new NoSuchAlgorithmException(
                    "Cannot construct " + algorithm + " for provider " + providerName);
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
