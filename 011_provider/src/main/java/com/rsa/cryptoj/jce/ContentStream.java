package com.rsa.cryptoj.jce;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * The content of a CMS message as a stream:
 * over a reader it gives the octets of the OCTET STRING whose header was just read (the segments of
 * a constructed one in a row). Closing it once runs the closer, which reads what follows the content.
 */
public class ContentStream extends InputStream {

    private final InputStream content;
    private final Closeable closer;
    private boolean open = true;

    public ContentStream(AsnReader reader, Closeable closer) throws IOException {
        this(new ByteArrayInputStream(readOctets(reader)), closer);
    }

    ContentStream(InputStream content, Closeable closer) {
        this.content = content;
        this.closer = closer;
    }

    private static byte[] readOctets(AsnReader reader) throws IOException {
        if (!reader.isConstructed()) {
            return reader.readContent();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (reader.readHeader()) {
            out.write(readOctets(reader));
        }
        return out.toByteArray();
    }

    @Override
    public int read() throws IOException {
        return content.read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return content.read(b, off, len);
    }

    @Override
    public void close() throws IOException {
        if (open) {
            open = false;
            content.close();
            if (closer != null) {
                closer.close();
            }
        }
    }

    public boolean isOpen() {
        return open;
    }
}
