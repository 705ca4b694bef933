/*
 * Picks a key-agreement factory for an algorithm and lets that factory build configured engines.
 * Static lookups go through a replaceable current factory, which is DH_FACTORY by default;
 * subclasses supply newEngine.
 */
package com.rsa.cryptoj.registry;

import java.io.Serializable;

public abstract class KeyAgreementFactory implements Serializable {
    static final KeyAgreementFactory DH_FACTORY = new DhKeyAgreementFactory();
    static final KeyAgreementFactory DSA_FACTORY = new DsaKeyAgreementFactory();
    static final KeyAgreementFactory EC_FACTORY = new EcKeyAgreementFactory();
    static final KeyAgreementFactory RSA_FACTORY = new RsaKeyAgreementFactory();
    /**
     * Field initializers run in textual order, so the four factories exist before current is set.
     */
    private static KeyAgreementFactory current = DH_FACTORY;

    public static KeyAgreementFactory forAlgorithm(KeyAlgorithm algorithm) {
        return current.resolveAlgorithm(algorithm);
    }

    public static void setCurrent(KeyAgreementFactory factory) {
        current = factory;
    }

    public static void resetCurrent() { current = DH_FACTORY; }

    public KeyAgreementEngine createEngine(SignatureContext ctx) {
        KeyAgreementEngine engine = newEngine();
        // Each new engine is configured with ctx before it is returned.
        EngineConfigurator.configure(engine, ctx);
        return engine;
    }

    abstract KeyAgreementEngine newEngine();

    public KeyAgreementFactory resolveAlgorithm(KeyAlgorithm algorithm) {
        // A null algorithm selects DH_FACTORY; otherwise the algorithm names its own factory,
        // whatever the current one is.
        if (algorithm == null) {
            return DH_FACTORY;
        }
        return algorithm.factory();
    }
}
