package com.rsa.cryptoj.provider;

/**
 * Always reports Variant.DEFAULT (Variant.ONE in the file); curveName is passed to VariantBase as given.
 */
final class VariantOneSpec extends VariantBase {

    VariantOneSpec(String curveName) {
        super(curveName);
    }

    @Override
    Variant getVariant() {
        return Variant.DEFAULT;
    }
}
