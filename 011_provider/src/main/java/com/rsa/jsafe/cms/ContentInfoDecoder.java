package com.rsa.jsafe.cms;

import com.rsa.cryptoj.jce.Asn1Encoded;
import com.rsa.cryptoj.jce.AsnReader;
import com.rsa.cryptoj.jce.ContentStream;
import com.rsa.cryptoj.jce.ProviderContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;

/**
 * Reads a CMS ContentInfo (RFC 5652) from a stream (its subclass, 011's ContentInfoStreamDecoder,
 * reads the header). cInfoReadAhead, when not
 * null, holds the bytes a caller already read from the stream's start. The content is read from
 * getContentStream(): the octets of Data, else the whole encoding of the inner content (a
 * SignedData for a SignedDataDecoder). Closing it checks the ContentInfo's end.
 */
public abstract class ContentInfoDecoder {

    /** The stream. */
    protected final InputStream c;
    /** The reader over the ContentInfo. */
    protected final AsnReader d;
    /** The content type. */
    protected Asn1Encoded g;
    /** The content. */
    protected ContentStream h;
    protected final ProviderContext context;

    protected ContentInfoDecoder(InputStream in, InputStream cInfoReadAhead, ProviderContext providerContext)
            throws IOException {
        this.c = in;
        this.context = providerContext;
        this.d = AsnReader.open(cInfoReadAhead == null ? in : new SequenceInputStream(cInfoReadAhead, in));
        if (!d.isValid()) {
            throw new CMSException("Invalid ContentInfo data.");
        }
    }

    /** The content type's object identifier. */
    public String getContentType() {
        return g.toString();
    }

    public InputStream getContentStream() {
        return h;
    }
}
