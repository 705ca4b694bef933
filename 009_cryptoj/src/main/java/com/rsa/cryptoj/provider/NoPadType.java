package com.rsa.cryptoj.provider;

/**
 * The RSA cipher without padding: its padder is AesKeyWrapper, the no-padding scheme of the RSA
 * engines (PadScheme names it, and BlockOpsFactory's selectFactory asks the scheme for its
 * padder's factory).
 */
final class NoPadType extends PadScheme {

    NoPadType(String name) {
        super(name);
    }

    BlockOpsFactory createPadder() {
        return BlockOpsFactory.OV_FACTORY;
    }
}
