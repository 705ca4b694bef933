package com.rsa.cryptoj.provider;

/**
 * PKCS #1 v2.1 OAEP padding: its padder is CgBlockOps (PadScheme names it, and BlockOpsFactory's
 * selectFactory asks the scheme for its padder's factory).
 */
final class OaepPadType extends PadScheme {

    OaepPadType(String name) {
        super(name);
    }

    BlockOpsFactory createPadder() {
        return BlockOpsFactory.CG_FACTORY;
    }
}
