package com.rsa.cryptoj.provider;

/**
 * PKCS #1 v2.1 OAEP padding: its padder is CgBlockOps (the tree lacks this class; written from
 * PadScheme, which names it, and BlockOpsFactory, whose selectFactory asks the scheme for its
 * padder's factory).
 */
final class OaepPadType extends PadScheme {

    OaepPadType(String name) {
        super(name);
    }

    BlockOpsFactory createPadder() {
        return BlockOpsFactory.CG_FACTORY;
    }
}
