package com.rsa.jsafe.provider;

import com.rsa.cryptoj.provider.DefaultDhKeyPairGenerator;
import com.rsa.cryptoj.provider.DefaultKeyGenerator9;
import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.cryptoj.provider.EntropySpec;
import com.rsa.cryptoj.provider.FipsContext;
import com.rsa.cryptoj.provider.JsafeInitAction;
import com.rsa.cryptoj.provider.ProviderServiceFactory;
import com.rsa.cryptoj.provider.SelfCheckGuard;
import com.rsa.cryptoj.provider.ServiceInfo;
import com.rsa.cryptoj.provider.Sha1Base;
import com.rsa.cryptoj.provider.Sha224Base;
import com.rsa.cryptoj.provider.Sha384DigestSpi;
import com.rsa.cryptoj.provider.VerifierBase;
import com.rsa.cryptoj.provider.VersionInfo;

import java.security.AccessController;
import java.security.Provider;

/**
 * The toolkit's JCA provider (the tree names it but lacks it; written from its callers). A caller
 * adds it with Security.addProvider(new JsafeJCE()) and asks for a service with
 * getInstance(algorithm, "JsafeJCE"). Each service is built through the toolkit's ProviderService,
 * which hands the provider's FipsContext to the SPI class's constructor; each SPI constructor first
 * runs the toolkit's integrity check (ensureSelfIntegrity).
 */
public final class JsafeJCE extends Provider {

    /** Class caches of the toolkit's class-reference tables, filled by their class$ lookups. */
    public static Class aA, aK, aL, aM, ae, af, ag, ah, ai, aj, an, ao, ap, au, av, aw, ay, az;
    public static Class bA, bB, bH, bI, bJ, bK, bL, bM, bN, bO, bq, br, bs, bt, bu, bv, bw, bx, by, bz;
    public static Class classHolderADefault, classHolderAJava6, classHolderBDefault, classHolderBJava6;
    public static Class keyagByFactoryId, newKeyagByFactoryId, newParamByFactoryId, newPrivKeyByFactoryId;
    public static Class newSigByFactoryId, paramByFactoryId, privKeyByFactoryId, sigByFactoryId;

    /** The context every service of this provider is built with. */
    private final FipsContext context;

    /** The provider "JsafeJCE", with the toolkit's default context (user role, default mode). */
    public JsafeJCE() {
        this("JsafeJCE", DefaultRandom.getDefault());
    }

    /** The provider "JsafeJCE_" + context, whose services are built with the given context. */
    public JsafeJCE(FipsContext context) {
        this("JsafeJCE_" + context, context);
    }

    private JsafeJCE(String name, FipsContext context) {
        super(name, VersionInfo.getVersionNumber(), VersionInfo.getBuildInfo());
        this.context = context;
        AccessController.doPrivileged(new JsafeInitAction(this));
    }

    /**
     * The service table: one row a service, JCA type, standard name, SPI class and aliases (the
     * toolkit's own name and the object identifier). Each wave of the library adds its rows.
     */
    public static ServiceInfo[] a(JsafeJCE provider) {
        return new ServiceInfo[] {
            new ServiceInfo("MessageDigest", "MD2", EntropySpec.class, "1.2.840.113549.2.2"),
            new ServiceInfo("MessageDigest", "MD5", DefaultDhKeyPairGenerator.class, "1.2.840.113549.2.5"),
            new ServiceInfo("MessageDigest", "SHA-1", Sha1Base.class, "SHA1", "SHA", "1.3.14.3.2.26"),
            new ServiceInfo("MessageDigest", "SHA-224", Sha224Base.class, "SHA224", "2.16.840.1.101.3.4.2.4"),
            new ServiceInfo("MessageDigest", "SHA-256", DefaultKeyGenerator9.class, "SHA256", "2.16.840.1.101.3.4.2.1"),
            new ServiceInfo("MessageDigest", "SHA-384", Sha384DigestSpi.class, "SHA384", "2.16.840.1.101.3.4.2.2"),
            new ServiceInfo("MessageDigest", "SHA-512", VerifierBase.class, "SHA512", "2.16.840.1.101.3.4.2.3"),
        };
    }

    /** Registers each row of the table as a service of the provider. */
    public static void a(JsafeJCE provider, ServiceInfo[] services) {
        for (int i = 0; i < services.length; i++) {
            provider.putService(ProviderServiceFactory.newService(provider, services[i], provider.context));
        }
    }

    /**
     * Runs the toolkit's jar integrity check (SelfCheck, once a JVM); throws SecurityException if
     * it fails. The SPI constructors pass true (ciphers, MACs, signatures, generators) or false
     * (digests, key factories); the check is the same for both.
     */
    public static void ensureSelfIntegrity(boolean keyed) {
        SelfCheckGuard.checkIntegrity();
    }

    /** Class.forName that reports a missing class as NoClassDefFoundError. */
    public static Class class$(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
