package com.rsa.cryptoj.provider;

/**
 * MaskGenerationFunction.MGF1 (MaskGenerationFunction makes it): its registry makes the MGF1
 * engine.
 */
final class FallbackSelector extends MaskGenerationFunction {

    FallbackSelector(String name) {
        super(name);
    }

    ProviderRegistry createRegistry() {
        return new ProviderRegistry();
    }
}
