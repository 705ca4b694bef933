package com.rsa.cryptoj.provider;

/**
 * Always reports Variant.BETA (Variant.TWO in the file); curveName is passed to VariantBase as given.
 */
final class VariantTwoSpec extends VariantBase {

    VariantTwoSpec(String curveName) {
        super(curveName);
    }

    @Override
    Variant getVariant() {
        return Variant.BETA;
    }
}
