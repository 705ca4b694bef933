package com.rsa.cryptoj.jce;

import java.io.ByteArrayInputStream;
import java.io.Closeable;

/** The content of a SignedData without eContent: no octets. */
final class EmptyContent extends ContentStream {

    EmptyContent(Closeable closer) {
        super(new ByteArrayInputStream(new byte[0]), closer);
    }
}
