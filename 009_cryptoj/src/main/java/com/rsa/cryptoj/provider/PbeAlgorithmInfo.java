package com.rsa.cryptoj.provider;

final class PbeAlgorithmInfo extends JsafeContext {
    public ImplementationType getProvider() {
        return ImplementationType.DEFAULT;
    }

    /**
     * Returns a new DefaultModularElement.
     */
    public ModularElement getRandomSource() {
        // Each call returns a new DefaultModularElement, and nothing is cached.
        return new DefaultModularElement();
    }

}
