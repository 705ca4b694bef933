/*
 * Checks the outer layers of an ASN.1 ContentInfo as soon as the decoder is built, then hands the
 * inner content to a reader: a ContentStream for the data content type, an EnvelopedContentDecoder
 * for any other type. Both readers get a close callback that runs verifyEnd, so the check that
 * nothing follows the content happens only when the reader is closed.
 */
package com.rsa.cryptoj.jce;

import com.rsa.jsafe.cms.CMSException;
import com.rsa.jsafe.cms.ContentInfoDecoder;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class ContentInfoStreamDecoder extends ContentInfoDecoder
{
	private static final String INVALID_DATA_MESSAGE = "Invalid ContentInfo data.";

	public ContentInfoStreamDecoder(InputStream in, InputStream cInfoReadAhead, ProviderContext providerContext) throws IOException
	{
		super(in, cInfoReadAhead, providerContext);
		// Parsing in the constructor means a malformed header fails construction with CMSException
		// rather than the first read.
		parseContentInfo();
	}

	private void parseContentInfo() throws CMSException, IOException
	{
		try
		{
			// expects a SEQUENCE (tag 16)
			if (!d.readHeader() || d.getTag() != 16)
			{
				throw new CMSException(INVALID_DATA_MESSAGE);
			}
			if (d.readHeader())
			{

				// The content type object identifier comes first; it must be followed by the
				// context-specific [0] wrapper and one more element header, whose tag decides the
				// reader.
				g = (Asn1Encoded) ObjectIdentifier.INSTANCE.decode(d);
				if (!d.readHeader() || d.getTag() != AsnBuilder.contextTag(0))
				{
					throw new CMSException(INVALID_DATA_MESSAGE);

				}
				else if (!d.readHeader())
				{
					throw new CMSException(INVALID_DATA_MESSAGE);
				}
				else
				{

					if (g.equals(ContentTypeConstants.DATA))
					{

						// data content must be an OCTET STRING (tag 4)
						if (d.getTag() != 4)
						{
							throw new CMSException(INVALID_DATA_MESSAGE);
						}
						h = new ContentStream(d, new Closeable()
						{

							@Override
							public void close() throws IOException
							{
								verifyEnd();
							}
						});
					}
					else
					{
						h = new EnvelopedContentDecoder(d, new Closeable()
						{

							@Override
							public void close() throws IOException
							{
								verifyEnd();

							}
						});
					}

				}

			}
			else
			{
				throw new CMSException(INVALID_DATA_MESSAGE);
			}
		} catch (Asn1Exception ex)
		{
			throw new CMSException("Could not decode data, invalid encoding encountered." + ex.getMessage());
		}
	}

	private void verifyEnd() throws IOException
	{
		try
		{
			// The second header read is attempted only when the first finds nothing; either one
			// succeeding means more elements remain.
			if (d.readHeader() || d.readHeader())
			{
				// decoding stopped before reading everything
				throw new CMSException(INVALID_DATA_MESSAGE);
			}
			else if (c.read() == -1)
			{
				// end of stream
				c.close();
			}
			else
			{
				throw new CMSException("Unexpected value.");
			}
		} catch (Asn1Exception ex)
		{
			throw new CMSException("Could not decode data, invalid encoding encountered." + ex.getMessage());
		}
	}
}
