package com.rsa.cryptoj.provider;

/**
 * Always reports Variant.ONE; curveName is passed to VariantBase as given.
 */
final class VariantOneSpec extends VariantBase {

    VariantOneSpec(String curveName) {
        super(curveName);
    }

    @Override
    Variant getVariant() {
        return Variant.ONE;
    }
}
