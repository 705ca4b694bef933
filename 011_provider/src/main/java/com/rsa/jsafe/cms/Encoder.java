package com.rsa.jsafe.cms;

import com.rsa.cryptoj.jce.Asn1Encoded;
import com.rsa.cryptoj.jce.ProviderContext;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a CMS content of one type (base of 011's TimeStampTokenEncoder): the caller takes
 * getContentStream() and closes it, and the encoding is
 * written to the primary output, which is then closed. secondaryOutput is kept for subclasses that
 * write a second stream (the time stamp encoder writes none).
 */
public abstract class Encoder {

    /** The stream that is closed when the encoding is done. */
    protected final OutputStream outputStream;
    /** The stream the encoding is written to. */
    protected final OutputStream encodedOutput;
    protected final OutputStream secondaryOutput;
    protected final ProviderContext context;

    protected Encoder(OutputStream primaryOutput, OutputStream secondaryOutput, ProviderContext providerContext) {
        this.outputStream = primaryOutput;
        this.encodedOutput = primaryOutput;
        this.secondaryOutput = secondaryOutput;
        this.context = providerContext;
    }

    /** The stream for the content of the encoder's type; closing it finishes the encoding. */
    public OutputStream getContentStream() throws IOException {
        return getContentStream(new Asn1Encoded(getType().getOid()));
    }

    protected abstract OutputStream getContentStream(Asn1Encoded contentType) throws IOException;

    public abstract ContentType getType();
}
