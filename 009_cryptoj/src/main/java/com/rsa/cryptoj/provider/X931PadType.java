package com.rsa.cryptoj.provider;

/**
 * ANSI X9.31 padding: its padder is VmBlockOps (PadScheme names it, and BlockOpsFactory's
 * selectFactory asks the scheme for its padder's factory).
 */
final class X931PadType extends PadScheme {

    X931PadType(String name) {
        super(name);
    }

    BlockOpsFactory createPadder() {
        return BlockOpsFactory.VM_FACTORY;
    }
}
