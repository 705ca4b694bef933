/*
 * Implements the JCE CertificateFactory service for certificates, CRLs and certificate paths,
 * accepting raw DER, PEM-wrapped data and PKCS#7 signed-data bundles. Each entry point first makes
 * the stream markable and marks it. It then peeks at the first byte with isDerSequence to choose
 * DER or PEM, and on failure resets to the mark and tries PEM. Decoded DER goes to CertParser
 * together with the keyFactory context and the certParams list. The static block registers the
 * ASN.1 template that parsePkcs7Certs and parsePkcs7Crls read bundles with.
 */
package com.rsa.cryptoj.jce;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.cert.CRL;
import java.security.cert.CRLException;
import java.security.cert.CertPath;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactorySpi;
import java.security.cert.CertificateParsingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CertificateFactoryImpl extends CertificateFactorySpi {
   private static final String CRL_DECODE_ERROR = "Could not decode CRL.";
   private static final String CERT_ERROR_PREFIX = "Could not generate certificate: ";
   private static final String PATH_DECODE_ERROR = "Could not decode certificate path.";
   private static final String ENCODING_PKCS7 = "PKCS7";
   private static final String ENCODING_PKI_PATH = "PkiPath";
   private static final String ENCODING_PEM = "PEM";
   /**
    * Encodings reported by engineGetCertPathEncodings; the static block fills them in the order
    * PkiPath, PKCS7, PEM and exposes them read-only.
    */
   private static final Collection CERT_PATH_ENCODINGS;
   private static final int BUFFER_SIZE = 8192;
   /**
    * Provider context and algorithm list handed to every CertParser call, and to CertListHolder
    * when it decodes a PkiPath stream.
    */
   private final ProviderContext keyFactory;
   private final List<AlgorithmEntry> certParams;

   public CertificateFactoryImpl(ProviderContext keyFactory, List<AlgorithmEntry> certParams) {
      this.keyFactory = keyFactory;
      this.certParams = certParams;
   }

   public Certificate engineGenerateCertificate(InputStream in) throws CertificateException {
      InputStream stream;
      // A failed attempt must be able to rewind, so a stream without mark support is wrapped in an
      // 8192-byte BufferedInputStream.
      if (!in.markSupported()) {
         stream = new BufferedInputStream(in, 8192);
      } else {
         stream = in;
      }

      Object certificate;
      try {
         // The 8192 read limit bounds how far an attempt may read and still be rewound by the
         // reset in parseCertificate.
         stream.mark(8192);
         boolean skipRemainder = true;
         // DER route: a leading SEQUENCE byte opens an AsnReader. If the reader is valid, one ANY
         // element is built and its bytes are parsed. An invalid reader falls back to PEM through
         // parseCertificate.
         if (this.isDerSequence(stream)) {
            AsnReader reader = AsnReader.open(stream);
            if (!reader.isValid()) {
               certificate = this.parseCertificate(stream, "Invalid certificate encoding.");
            } else {
               AnyValue value = (AnyValue)AsnBuilder.build(AsnTemplates.ANY, reader);
               certificate = CertParser.parse(this.keyFactory, this.certParams, value.asByteBuffer());
               // Only a successful DER parse skips PemDecoder.skipRemainder; the PEM routes run it
               // after decoding.
               skipRemainder = false;
            }
         } else {
            certificate = this.parseCertificate(stream, "Invalid certificate encoding.");
         }

         if (skipRemainder) {
            PemDecoder.skipRemainder(stream);
         }
      } catch (Asn1Exception e) {
         // A DER structure that fails to build is retried as PEM from the mark, and the ASN.1
         // message is kept in case PEM decoding fails as well. If skipRemainder then throws
         // IOException, the certificate already parsed is still returned.
         certificate = this.parseCertificate(stream, e.getMessage());

         try {
            PemDecoder.skipRemainder(stream);
         } catch (IOException ignored) {
            return (Certificate)certificate;
         }
      } catch (IOException e) {
         // I/O failures outside the ASN.1 fallback become CertificateException, with the
         // underlying message appended to the prefix.
         throw new CertificateException("Could not generate certificate: " + e.getMessage());
      }

      return (Certificate)certificate;
   }

   /**
    * Rewinds to the mark left by engineGenerateCertificate, decodes one PEM block into DER and
    * parses it. A PEM decode failure reports the caller's message, which says why the first route
    * failed. ASN.1 and I/O failures report their own message, and all of them surface as
    * CertificateParsingException.
    */
   private ParsedCertificate parseCertificate(InputStream stream, String message) throws CertificateException, CertificateParsingException {
      try {
         stream.reset();
         byte[] der = PemDecoder.decode(stream);
         return CertParser.parse(this.keyFactory, this.certParams, ByteBuffer.wrap(der));
      } catch (PemDecoder.DecodeException e) {
         throw new CertificateParsingException("Could not generate certificate: " + message);
      } catch (Asn1Exception e) {
         throw new CertificateParsingException("Could not generate certificate: " + e.getMessage());
      } catch (IOException e) {
         throw new CertificateParsingException("Could not generate certificate: " + e.getMessage());
      }
   }

   public Collection engineGenerateCertificates(InputStream in) throws CertificateException {
      InputStream stream = null;
      if (!in.markSupported()) {
         stream = new BufferedInputStream(in, 8192);
      } else {
         stream = in;
      }

      // engineGenerateCertificate and isDerSequence both re-mark the stream, but during the first
      // attempt they mark at this same position.
      stream.mark(8192);
      boolean parsedAny = false;

      try {
         ArrayList certificates = new ArrayList();

         // Reads certificates back to back while available reports bytes. Because available counts
         // only bytes readable without blocking, a stream that reports 0 at the start yields an
         // empty list.
         while(stream.available() > 0) {
            certificates.add(this.engineGenerateCertificate(stream));
            parsedAny = true;
         }

         return certificates;
      } catch (CertificateException e) {
         // A failure after at least one certificate is rethrown as is. A failure on the first one
         // leads to a retry as a PKCS#7 bundle: read as DER if it starts with a SEQUENCE byte,
         // otherwise PEM-decoded first.
         if (parsedAny) {
            throw e;
         } else {
            try {
               stream.reset();
               if (this.isDerSequence(stream)) {
                  return this.parsePkcs7Certs(stream);
               } else {
                  byte[] der = PemDecoder.decode(stream);
                  return this.parsePkcs7Certs(new ByteArrayInputStream(der));
               }
            } catch (PemDecoder.DecodeException e1) {
               throw new CertificateException("Could not generate certificate: ");
            } catch (Asn1Exception e1) {
               throw new CertificateException("Could not generate certificate: ");
            } catch (IOException e1) {
               throw new CertificateException("Could not generate certificate: ");
            }
         }
      } catch (IOException e) {
         throw new CertificateException("Could not generate certificate: ");
      }
   }

   /**
    * PkiPath is the default, the first entry of CERT_PATH_ENCODINGS.
    */
   public CertPath engineGenerateCertPath(InputStream in) throws CertificateException {
      return this.engineGenerateCertPath(in, "PkiPath");
   }

   public CertPath engineGenerateCertPath(InputStream in, String encoding) throws CertificateException {
      InputStream stream = null;
      if (!in.markSupported()) {
         stream = new BufferedInputStream(in, 8192);
      } else {
         stream = in;
      }

      List certificates;
      byte[] der;
      // Encoding names are matched exactly, with case. PkiPath hands the stream to CertListHolder,
      // PKCS7 takes the certificates of a signed-data bundle, and PEM reads consecutive PEM
      // blocks.
      if (encoding.equals("PkiPath")) {
         try {
            return new CertListHolder(this.keyFactory, this.certParams, stream);
         } catch (IOException e) {
            throw new CertificateException("Could not decode certificate path.");
         } catch (Asn1Exception e) {
            throw new CertificateException("Could not decode certificate path.");
         }
      } else if (encoding.equals("PKCS7")) {
         try {
            certificates = this.parsePkcs7Certs(in);
            return new CertListHolder(certificates);
         } catch (IOException e) {
            throw new CertificateException("Could not decode certificate path.");
         } catch (Asn1Exception e) {
            throw new CertificateException("Could not decode certificate path.");
         }
      } else if (encoding.equals("PEM")) {
         try {
            certificates = new ArrayList();

            // skipRemainder runs after each decoded block and before available is checked again,
            // so the loop stops when nothing more is reported.
            while(stream.available() > 0) {
               der = PemDecoder.decode(stream);
               PemDecoder.skipRemainder(stream);
               certificates.add(CertParser.parse(this.keyFactory, this.certParams, ByteBuffer.wrap(der)));
            }

            return new CertListHolder(certificates);
         } catch (IOException e) {
            throw new CertificateException("Could not decode certificate path.");
         } catch (PemDecoder.DecodeException e) {
            throw new CertificateException("Could not decode certificate path.");
         }
      } else {
         throw new CertificateException("Unsupported encoding: " + encoding);
      }
   }

   /**
    * Wraps the caller's list as given; its elements are not checked here.
    */
   public CertPath engineGenerateCertPath(List certificates) throws CertificateException {
      return new CertListHolder(certificates);
   }

   public Iterator engineGetCertPathEncodings() {
      return CERT_PATH_ENCODINGS.iterator();
   }

   /**
    * Follows the same DER-then-PEM routing and fallback as engineGenerateCertificate, ending in
    * CertParser.parseCrl.
    */
   public CRL engineGenerateCRL(InputStream in) throws CRLException {
      InputStream stream;
      if (!in.markSupported()) {
         stream = new BufferedInputStream(in, 8192);
      } else {
         stream = in;
      }

      Object crl;
      try {
         stream.mark(8192);
         boolean skipRemainder = true;
         if (this.isDerSequence(stream)) {
            AsnReader reader = AsnReader.open(stream);
            if (!reader.isValid()) {
               crl = this.parseCrl(stream, "Invalid CRL encoding.");
            } else {
               AnyValue value = (AnyValue)AsnBuilder.build(AsnTemplates.ANY, reader);
               crl = CertParser.parseCrl(this.keyFactory, this.certParams, value.asByteBuffer());
               skipRemainder = false;
            }
         } else {
            crl = this.parseCrl(stream, "Invalid CRL encoding.");
         }

         if (skipRemainder) {
            PemDecoder.skipRemainder(stream);
         }
      } catch (Asn1Exception e) {
         crl = this.parseCrl(stream, e.getMessage());

         try {
            PemDecoder.skipRemainder(stream);
         } catch (IOException ignored) {
            return (CRL)crl;
         }
      } catch (IOException e) {
         throw new CRLException("Could not generate certificate: " + e.getMessage());
      }

      return (CRL)crl;
   }

   /**
    * Counterpart of parseCertificate for CRLs: rewind to the mark, PEM-decode, parse, and report
    * the caller's message only when PEM decoding fails.
    */
   private ParsedCrl parseCrl(InputStream stream, String message) throws CRLException {
      try {
         stream.reset();
         byte[] der = PemDecoder.decode(stream);
         return CertParser.parseCrl(this.keyFactory, this.certParams, ByteBuffer.wrap(der));
      } catch (PemDecoder.DecodeException e) {
         throw new CRLException("Could not generate certificate: " + message);
      } catch (Asn1Exception e) {
         throw new CRLException("Could not generate certificate: " + e.getMessage());
      } catch (IOException e) {
         throw new CRLException("Could not generate certificate: " + e.getMessage());
      }
   }

   public Collection engineGenerateCRLs(InputStream in) throws CRLException {
      InputStream stream = null;
      if (!in.markSupported()) {
         stream = new BufferedInputStream(in, 8192);
      } else {
         stream = in;
      }

      stream.mark(8192);
      boolean parsedAny = false;

      try {
         ArrayList crls = new ArrayList();

         while(stream.available() > 0) {
            crls.add(this.engineGenerateCRL(stream));
            parsedAny = true;
         }

         return crls;
      } catch (CRLException e) {
         // As with certificates, only a failure on the first CRL leads to the PKCS#7 retry; these
         // errors keep the underlying message.
         if (parsedAny) {
            throw e;
         } else {
            try {
               stream.reset();
               if (this.isDerSequence(stream)) {
                  return this.parsePkcs7Crls(stream);
               } else {
                  byte[] der = PemDecoder.decode(stream);
                  return this.parsePkcs7Crls(new ByteArrayInputStream(der));
               }
            } catch (PemDecoder.DecodeException e1) {
               throw new CRLException("Could not generate certificate: " + e1.getMessage());
            } catch (Asn1Exception e1) {
               throw new CRLException("Could not generate certificate: " + e1.getMessage());
            } catch (IOException e1) {
               throw new CRLException("Could not generate certificate: " + e1.getMessage());
            }
         }
      } catch (IOException e) {
         throw new CRLException("Could not generate certificate: " + e.getMessage());
      }
   }

   /**
    * Parses the stream against the Pkcs7CertsCRLs template registered in the static block. Content
    * that is not signed data, or a bundle without content or without the optional certificates
    * field, yields an empty list rather than an error. Otherwise each element of the SET OF ANY is
    * parsed from its raw bytes, in order.
    */
   private List parsePkcs7Certs(InputStream stream) throws CertificateException, IOException {
      Asn1Node root = AsnBuilder.parse("Pkcs7CertsCRLs", stream);
      if (!root.child("contentType").equals(AsymAlgorithm.PKCS7_SIGNED_DATA.toNode())) {
         return new ArrayList();
      } else {
         Asn1Node content = root.child("content");
         if (content == null) {
            return new ArrayList();
         } else {
            Asn1Node certificateSet = content.child("certificates");
            if (certificateSet == null) {
               return new ArrayList();
            } else {
               ArrayList certificates = new ArrayList();

               for(int index = 0; index < certificateSet.size(); ++index) {
                  AnyValue value = (AnyValue)certificateSet.elementAt(index);
                  byte[] der = value.getBytes();
                  certificates.add(CertParser.parse(this.keyFactory, this.certParams, ByteBuffer.wrap(der)));
               }

               return certificates;
            }
         }
      }
   }

   /**
    * Same walk as parsePkcs7Certs but over the optional crls field, so a bundle holding only
    * certificates gives an empty list.
    */
   private List parsePkcs7Crls(InputStream stream) throws CRLException, IOException {
      Asn1Node root = AsnBuilder.parse("Pkcs7CertsCRLs", stream);
      if (!root.child("contentType").equals(AsymAlgorithm.PKCS7_SIGNED_DATA.toNode())) {
         return new ArrayList();
      } else {
         Asn1Node content = root.child("content");
         if (content == null) {
            return new ArrayList();
         } else {
            Asn1Node crlSet = content.child("crls");
            if (crlSet == null) {
               return new ArrayList();
            } else {
               ArrayList crls = new ArrayList();

               for(int index = 0; index < crlSet.size(); ++index) {
                  AnyValue value = (AnyValue)crlSet.elementAt(index);
                  crls.add(CertParser.parseCrl(this.keyFactory, this.certParams, ByteBuffer.wrap(value.getBytes())));
               }

               return crls;
            }
         }
      }
   }

   // Peeks at the first byte: 48 (0x30) is the DER SEQUENCE tag.
   private boolean isDerSequence(InputStream stream) throws IOException {
      // Marking here replaces any earlier mark. The reset leaves both the position and the new
      // mark where the caller was, so the peeked byte is read again. An empty stream reads -1 and
      // returns false.
      stream.mark(8192);
      int firstByte = stream.read();
      if (firstByte == 48) {
         stream.reset();
         return true;
      } else {
         stream.reset();
         return false;
      }
   }

   static {
      // Runs once when the class loads, before any parse. It fills the encoding list and registers
      // Pkcs7CertsCRLs in TypeRegistry.INSTANCE, the name that parsePkcs7Certs and parsePkcs7Crls
      // pass to AsnBuilder.parse.
      List encodings = new ArrayList(3);
      encodings.add("PkiPath");
      encodings.add("PKCS7");
      encodings.add("PEM");
      CERT_PATH_ENCODINGS = Collections.unmodifiableCollection(encodings);
      // Only contentType, content, certificates and crls are read later. The other fields are
      // declared so the signed-data SEQUENCE matches, and the certificate, CRL and signer elements
      // stay as uninterpreted ANY values.
      StringBuffer definition = new StringBuffer();
      definition.append("Pkcs7CertsCRLs ::= SEQUENCE {");
      definition.append("contentType OBJECT IDENTIFIER, content [0] EXPLICIT SEQUENCE {");
      definition.append("version Version, digestAlgorithms  SET OF AlgorithmIdentifier,");
      definition.append("contentInfo       SEQUENCE { type OBJECT IDENTIFIER, content [0] ANY OPTIONAL},");
      definition.append("certificates      [0] IMPLICIT SET OF ANY OPTIONAL,");
      definition.append("crls              [1] IMPLICIT SET OF ANY OPTIONAL,");
      definition.append("signerInfos       SET OF ANY } }");
      TypeRegistryBuilder.build(TypeRegistry.INSTANCE, definition);
   }
}
