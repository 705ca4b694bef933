/*
 * Builds ASN.1 pieces for an OCSP request: an Extension that carries the OCSP_NONCE OID, an
 * Extension whose AcceptableResponses value names OCSP_BASIC, a CertID, and SHA-1 hashes of a
 * public key. buildCertId hashes two inputs with one digest object, resetting it between them, and
 * then looks up the digest's OID to fill the CertID. computeKeyHash and computeSha1KeyHash both
 * hash key bytes with SHA-1, but they start from different bytes and differ in whether the result
 * is wrapped in a tagged KeyHash. Failures come out as InvalidAlgorithmParameterException or
 * SecurityException.
 */
package com.rsa.cryptoj.jce;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.util.List;

public class OcspRequestBuilder {
   public static Asn1Node buildExtension(byte[] value) {
      // The critical field is passed as null here, while buildAcceptableResponsesExtension passes
      // Boolean.FALSE. The caller's bytes become the extension value.
      return AsnBuilder.build("Extension", new Object[]{AsymAlgorithm.OCSP_NONCE.getOid(), null, value});
   }

   public static Asn1Node buildAcceptableResponsesExtension() {
      // The inner structure is built and encoded first because the outer Extension takes its
      // encoded bytes as the value.
      Asn1Node responses = AsnBuilder.build("AcceptableResponses", new Object[]{AsymAlgorithm.OCSP_BASIC.getOid()});
      return AsnBuilder.build("Extension", new Object[]{AsymAlgorithm.OCSP_ACCEPTABLE_RESPONSES.getOid(), Boolean.FALSE, responses.getEncoded()});
   }

   public static byte[] encodeCertId(ProviderContext context, List<AlgorithmEntry> entries, String digestAlgorithm, X509Certificate certificate, PublicKey issuerKey) throws InvalidAlgorithmParameterException {
      // Wraps buildCertId and returns the encoded form. The digest name moves to the front of the
      // argument list when passed on.
      return buildCertId(digestAlgorithm, context, entries, certificate, issuerKey).getEncoded();
   }

   public static Asn1Node buildCertId(String digestAlgorithm, ProviderContext context, List<AlgorithmEntry> entries, X509Certificate certificate, PublicKey issuerKey) throws InvalidAlgorithmParameterException {
      // A null digest name is rejected before any key encoding or hashing.
      if(digestAlgorithm == null) {
         throw new InvalidAlgorithmParameterException("Unsupported message digest algorithm.");
      } else {
         // skip the key's outer header and algorithm identifier, then read the key bits
         byte[] keyBits;
         try {
            keyBits = new PublicKeyEncoder(issuerKey, context, entries).encode();
         } catch (InvalidKeySpecException e) {
            // Only the message of the key-encoding failure is carried over; the original exception
            // is not attached as the cause.
            throw new InvalidAlgorithmParameterException(e.getMessage());
         }

         byte[] issuerNameHash;
         byte[] issuerKeyHash;
         try {
            Digest digest = CryptoFactory.createDigest(digestAlgorithm, context, entries);
            byte[] issuerName = certificate.getIssuerX500Principal().getEncoded();
            digest.engineUpdate(issuerName, 0, issuerName.length);
            issuerNameHash = digest.engineDigest();
            // The reset keeps the issuer-name bytes out of the key hash, because the same digest
            // instance serves both hashes.
            digest.engineReset();
            digest.engineUpdate(keyBits, 0, keyBits.length);
            issuerKeyHash = digest.engineDigest();
            digest.engineReset();
         } catch (NoSuchAlgorithmException e) {
            throw new InvalidAlgorithmParameterException("Unsupported message digest algorithm: " + digestAlgorithm);
         }

         // The OID comes from a separate registry, so a name that CryptoFactory accepts can still
         // be rejected here.
         AsymAlgorithm hashAlgorithm = HashAlgorithmRegistry.lookup(digestAlgorithm);
         if(hashAlgorithm == null) {
            throw new InvalidAlgorithmParameterException("Unsupported message digest algorithm: " + digestAlgorithm);
         } else {
            // The CertID fields, in order, are an algorithm identifier (hash OID with NULL
            // parameters), the issuer-name hash, the issuer-key hash and the certificate's serial
            // number.
            return AsnBuilder.build("CertID", new Object[]{new Object[]{hashAlgorithm.getOid(), new NullParams()}, issuerNameHash, issuerKeyHash, certificate.getSerialNumber()});
         }
      }
   }

   /**
    * Hashes the PublicKeyEncoder output with SHA-1. When wrap is true, the digest is placed in a
    * KeyHash tagged with context tag 2 and encoded; otherwise the bare digest is returned. Both
    * failure kinds become the same SecurityException.
    */
   public static byte[] computeKeyHash(PublicKey key, boolean wrap, ProviderContext context, List<AlgorithmEntry> entries) {
      byte[] hash;
      try {
         PublicKeyEncoder encoder = new PublicKeyEncoder(key, context, entries);
         byte[] encoded = encoder.encode();
         Digest digest = CryptoFactory.createDigest("SHA1", context, entries);
         digest.engineUpdate(encoded, 0, encoded.length);
         hash = digest.engineDigest();
         digest.engineReset();
      } catch (NoSuchAlgorithmException e) {
         throw new SecurityException("Could not perform message digest.");
      } catch (InvalidKeySpecException e) {
         throw new SecurityException("Could not perform message digest.");
      }

      return wrap?AsnBuilder.build("KeyHash", (Object)hash).withImplicitTag(OctetStringType.INSTANCE.explicitly(AsnBuilder.contextTag(2))).getEncoded():hash;
   }

   /**
    * Differs from computeKeyHash in what it hashes: it takes what AsnReader returns as content
    * after reading the first header of key.getEncoded(). The result is always returned in the
    * tagged KeyHash form.
    */
   public static byte[] computeSha1KeyHash(PublicKey key, ProviderContext context, List<AlgorithmEntry> entries) {
      byte[] content;
      try {
         AsnReader reader = AsnReader.create(key.getEncoded());
         reader.readHeader();
         content = reader.readContent();
      } catch (java.io.IOException e) {
         throw new SecurityException("Could not perform message digest.");
      }

      byte[] hash;
      try {
         // This digest is created with CipherMode.DEFAULT in place of the caller's entries list.
         Digest digest = CryptoFactory.createDigest("SHA1", context, CipherMode.DEFAULT);
         digest.engineUpdate(content, 0, content.length);
         hash = digest.engineDigest();
         digest.engineReset();
      } catch (NoSuchAlgorithmException e) {
         throw new SecurityException("Could not perform message digest.");
      }

      return AsnBuilder.build("KeyHash", (Object)hash).withImplicitTag(OctetStringType.INSTANCE.explicitly(AsnBuilder.contextTag(2))).getEncoded();
   }
}
