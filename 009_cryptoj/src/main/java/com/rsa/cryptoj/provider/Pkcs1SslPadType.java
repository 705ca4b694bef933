package com.rsa.cryptoj.provider;

/**
 * PKCS #1 v1.5 block type 02 padding with the SSL rollback marker: its padder is Pkcs1SslPadding
 * (PadScheme names it, and BlockOpsFactory's selectFactory asks the scheme for its padder's
 * factory).
 */
final class Pkcs1SslPadType extends PadScheme {

    Pkcs1SslPadType(String name) {
        super(name);
    }

    BlockOpsFactory createPadder() {
        return BlockOpsFactory.VP_FACTORY;
    }
}
