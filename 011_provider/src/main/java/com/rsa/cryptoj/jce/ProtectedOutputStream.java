package com.rsa.cryptoj.jce;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The content stream of an encoder that writes its content itself (TimeStampTokenEncoder): it takes
 * no bytes, and closing it once runs the closer.
 */
final class ProtectedOutputStream extends OutputStream {

    private final Closeable closer;
    private boolean closed;

    ProtectedOutputStream(Closeable closer) {
        this.closer = closer;
    }

    @Override
    public void write(int b) throws IOException {
        throw new IOException("No content can be written to this stream.");
    }

    @Override
    public void close() throws IOException {
        if (!closed) {
            closed = true;
            closer.close();
        }
    }
}
