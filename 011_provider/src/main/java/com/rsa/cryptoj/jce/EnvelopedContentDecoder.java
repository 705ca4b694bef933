package com.rsa.cryptoj.jce;

import java.io.ByteArrayInputStream;
import java.io.Closeable;

/**
 * The content of a ContentInfo that is not Data: the whole encoding of the element whose header the
 * reader has just read, for the decoder of that content type.
 */
final class EnvelopedContentDecoder extends ContentStream {

    EnvelopedContentDecoder(AsnReader reader, Closeable closer) {
        super(new ByteArrayInputStream(reader.readElement()), closer);
    }
}
