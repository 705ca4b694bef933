package com.rsa.cryptoj.provider;

/**
 * PKCS #1 v1.5 encryption padding (block type 02): its padder is RlBlockOps (PadScheme names it,
 * and BlockOpsFactory's selectFactory asks the scheme for its padder's factory).
 */
final class Pkcs1Block02PadType extends PadScheme {

    Pkcs1Block02PadType(String name) {
        super(name);
    }

    BlockOpsFactory createPadder() {
        return BlockOpsFactory.RL_FACTORY;
    }
}
