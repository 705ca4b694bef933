package com.rsa.cryptoj.provider;

final class PbeAlgorithmInfo extends JsafeContext {
    public ImplementationType getProvider() {
        return ImplementationType.JAVA;
    }

    /**
     * Returns a new Gf2mElement.
     */
    public ModularElement getRandomSource() {
        // Each call returns a new Gf2mElement, and nothing is cached.
        return new Gf2mElement();
    }

}
