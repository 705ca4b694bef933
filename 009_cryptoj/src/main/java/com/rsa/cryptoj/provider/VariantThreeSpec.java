package com.rsa.cryptoj.provider;

/**
 * Always reports Variant.GAMMA (Variant.THREE in the file); curveName is passed to VariantBase as given.
 */
final class VariantThreeSpec extends VariantBase {

    VariantThreeSpec(String curveName) {
        super(curveName);
    }

    @Override
    Variant getVariant() {
        return Variant.GAMMA;
    }
}
