/*
 * Bridges JDK certificate objects and this package's ASN.1 nodes. X500Principal names are decoded
 * into RDNSequence nodes, searched or edited, and re-encoded into new principals. Extensions are
 * read through X509Extension, stripped of their OCTET STRING wrapper and decoded with a type name
 * looked up from HashAlgorithmRegistry.NAMES by OID. It also looks up issuer anchors and the next
 * certificate in a path, and computes a SHA-1 key hash. It decrypts a structure holding an
 * encrypted symmetric key and encrypted content, then parses the plaintext as a PKCS#8 key or a
 * certificate.
 */
package com.rsa.cryptoj.jce;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertPath;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.security.cert.X509Extension;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

public class CertUtil
{
    
    public static Asn1Node toRdnSequence(X500Principal principal)
    {
        return AsnBuilder.decodeBytes("RDNSequence", principal.getEncoded());
    }

    /**
     * Returns null for null input. Critical extensions come before non-critical ones, and a null
     * OID set from either getter is skipped, not treated as an error. Each OID's value is re-read
     * through getExtensionValue and stored unwrapped.
     */
    public static Asn1Node toExtensionsSequence(X509Extension extensions)
    {
        if (extensions == null)
            return null;
        ArrayList extensionList = new ArrayList();
        Iterator iterator = null;
        if (extensions.getCriticalExtensionOIDs() != null)
        for (iterator = extensions.getCriticalExtensionOIDs().iterator(); iterator.hasNext();)
        {
            String oid = (String)iterator.next();
            extensionList.add(AsnBuilder.build("Extension", new Object[] { oid, true, extensionValue(extensions, oid) }));
        }
        if (extensions.getNonCriticalExtensionOIDs() != null)
        for (iterator = extensions.getNonCriticalExtensionOIDs().iterator(); iterator.hasNext();)
        {
            String oid = (String)iterator.next();
            extensionList.add(AsnBuilder.build("Extension", new Object[] { oid, false, extensionValue(extensions, oid) }));
        }
        return AsnBuilder.build("Extensions", extensionList);
    }

    /** The extension's value octets, without the OCTET STRING the JDK's getExtensionValue wraps them in. */
    private static byte[] extensionValue(X509Extension extensions, String oid)
    {
        return ((OctetStringValue)AsnBuilder.decodeBytes(OctetStringType.INSTANCE, extensions.getExtensionValue(oid))).getOctets();
    }

    /**
     * Returns the certificate after the given one in list order, or null when it is last. A
     * certificate not in the path gives index -1, so the first certificate is returned. On an
     * empty path, -1 equals size minus one and the result is null.
     */
    public static X509Certificate getNextInPath(CertPath path, X509Certificate certificate)
    {
        List certificates = path.getCertificates();
        int index = certificates.indexOf(certificate);
        if (index == certificates.size() - 1)
            return null;
        return (X509Certificate)certificates.get(index + 1);
    }

    /**
     * Scans the GeneralNames in order and returns the first directoryName (context tag 4) as a
     * principal, or null when none is present.
     */
    public static X500Principal extractDirectoryName(Asn1Node generalNames)
    {
        for (int i = 0; i < generalNames.size(); i++)
        {
            NameFormatter name = new NameFormatter(generalNames.elementAt(i));
            if (name.getTagNumber() == 4)
                return name.toPrincipal();
        }
        return null;
    }

    /**
     * Matching compares names only. An anchor with a trusted certificate is matched by that
     * certificate's subject, and a name-only anchor by its CA principal. Several anchors can match
     * one issuer, so a set is returned, empty when none match.
     */
    public static Set<TrustAnchor> findIssuerAnchors(X509Certificate certificate, Set anchors)
    {
        HashSet issuerAnchors = new HashSet();
        X500Principal issuer = certificate.getIssuerX500Principal();
        Iterator iterator = anchors.iterator();
        while (iterator.hasNext())
        {
            TrustAnchor anchor = (TrustAnchor)iterator.next();
            X509Certificate trustedCert = anchor.getTrustedCert();
            if (trustedCert != null)
            {
                if (trustedCert.getSubjectX500Principal().equals(issuer))
                    issuerAnchors.add(anchor);
            }
            else if (anchor.getCA().equals(issuer))
                issuerAnchors.add(anchor);
        }
        return issuerAnchors;
    }

    /**
     * Returns null when the extension is absent. Otherwise the unwrapped value is decoded using
     * the ASN.1 type name registered for this OID.
     */
    public static Asn1Node parseExtension(X509Extension extensions, AsymAlgorithm oid)
    {
        byte[] value = getExtensionBytes(extensions, oid);
        if (value == null)
            return null;
        return AsnBuilder.decodeBytes(HashAlgorithmRegistry.NAMES.get(oid), value);
    }

    /**
     * IPv4 gives dotted decimal, with each byte masked by 0xFF so 192 prints as 192 rather than
     * -64; for example {192, 168, 0, 1} becomes 192.168.0.1. IPv6 gives eight hex groups of two
     * bytes joined by colons, with no zero compression. Any other length, including empty, throws.
     */
    public String formatIpAddress(byte[] address)
        throws IpAddressException
    {
        StringBuffer buffer = new StringBuffer();
        if (address.length == 4)
        {
            buffer.append(address[0] & 0xFF).append(".");
            buffer.append(address[1] & 0xFF).append(".");
            buffer.append(address[2] & 0xFF).append(".");
            buffer.append(address[3] & 0xFF);
        }
        else if (address.length == 16)
        {
            for (int i = 0; i < 16; i += 2)
            {
                buffer.append(BufferUtil.toHexString(BufferUtil.copyRange(address, i, 2)));
                if (i != 14)
                    buffer.append(":");
            }
        }
        else
        {
            throw new IpAddressException("Invalid IPAddress");
        }
        return buffer.toString();
    }

    /**
     * Only the contents of the subjectPublicKey BIT STRING are hashed; the algorithm identifier in
     * SubjectPublicKeyInfo is left out. The digest is the provider's SHA1 engine, so the result is
     * 20 bytes.
     */
    public static byte[] computeKeyHash(PublicKey publicKey, ProviderContext providerContext, List<AlgorithmEntry> entries)
        throws NoSuchAlgorithmException
    {
        Digest digest = CryptoFactory.createDigest("SHA1", providerContext, entries);
        Asn1Node keyInfo = AsnBuilder.decodeBytes("SubjectPublicKeyInfo", publicKey.getEncoded());
        BitStringValue subjectPublicKey = (BitStringValue)keyInfo.child("subjectPublicKey");
        byte[] keyBytes = subjectPublicKey.getBytes();
        digest.engineUpdate(keyBytes, 0, keyBytes.length);
        return digest.engineDigest();
    }

    public static Asn1Node encodeTime(Date date)
    {
        // UTCTime for dates before 2050, GeneralizedTime from then on
        if (date.getTime() < 2524608000000L) {
            return new AsnUtcTime(date);
        } else {
            return new AsnGeneralizedTime(date);
        }
    }

    /**
     * Unlike parseExtension, this takes raw getExtensionValue bytes, still wrapped in their OCTET
     * STRING, and unwraps them before decoding with the registered type name.
     */
    public static Asn1Node decodeExtension(byte[] encoded, AsymAlgorithm oid)
    {
        byte[] value = ((OctetStringValue)AsnBuilder.decodeBytes(OctetStringType.INSTANCE, encoded)).getOctets();
        return AsnBuilder.decodeBytes(HashAlgorithmRegistry.NAMES.get(oid), value);
    }

    /**
     * Returns null when the extension is absent, else the octets inside the OCTET STRING wrapper,
     * with no further decoding.
     */
    public static byte[] getExtensionBytes(X509Extension extensions, AsymAlgorithm oid)
    {
        byte[] result = null;
        byte[] encoded = extensions.getExtensionValue(oid.toString());
        if (encoded == null)
            return result;
        OctetStringValue octetString = (OctetStringValue)AsnBuilder.decodeBytes(OctetStringType.INSTANCE, encoded);
        return octetString.getOctets();
    }

    /**
     * The result is the re-encoded KeyIdentifier, an encoded OCTET STRING rather than the bare
     * identifier octets. It is null when the extension is missing.
     */
    public static byte[] getSubjectKeyIdentifier(X509Extension extensions)
    {
        Asn1Node extension = parseExtension(extensions, AsymAlgorithm.SUBJECT_KEY_IDENTIFIER);
        if (extension == null)
            return null;
        OctetStringValue keyIdentifier = (OctetStringValue)extension;
        return AsnBuilder.build("KeyIdentifier", (Object)keyIdentifier.getOctets()).getEncoded();
    }

    /**
     * Both the extension OID and the element index follow the permitted flag: element 0 for
     * permitted, 1 for excluded. A missing extension or missing element yields an empty set, not
     * null.
     */
    public static Set<NameFormatter> getNameSubtrees(X509Extension extensions, boolean permitted)
    {
        AsymAlgorithm oid = permitted ? AsymAlgorithm.PERMITTED_SUBTREES : AsymAlgorithm.EXCLUDED_SUBTREES;
        Asn1Node subtrees = parseExtension(extensions, oid);
        subtrees = subtrees == null ? null : subtrees.elementAt(permitted ? 0 : 1);
        HashSet names = new HashSet();
        int count = subtrees == null ? 0 : subtrees.size();
        for (int i = 0; i < count; i++)
            names.add(new NameFormatter(subtrees.elementAt(i)));
        return names;
    }

    /**
     * Every attribute of every RDN is checked, so multi-valued RDNs are covered, and the first
     * match ends the scan.
     */
    public static boolean hasAttributeType(X500Principal principal, AsymAlgorithm type)
    {
        Asn1Node name = AsnBuilder.decodeBytes("RDNSequence", principal.getEncoded());
        for (int i = 0; i < name.size(); i++)
        {
            Asn1Node rdn = name.elementAt(i);
            for (int j = 0; j < rdn.size(); j++)
            {
                Asn1Node attribute = rdn.elementAt(j);
                Asn1Encoded attributeType = (Asn1Encoded)attribute.child("type");
                if (attributeType.equals(type.toNode()))
                    return true;
            }
        }
        return false;
    }

    /**
     * Uses the same scan as hasAttributeType. Returns the first matching attribute's value node as
     * an AnyValue, or null when the type is absent.
     */
    public static AnyValue getAttributeValue(X500Principal principal, AsymAlgorithm type)
    {
        Asn1Node name = AsnBuilder.decodeBytes("RDNSequence", principal.getEncoded());
        for (int i = 0; i < name.size(); i++)
        {
            Asn1Node rdn = name.elementAt(i);
            for (int j = 0; j < rdn.size(); j++)
            {
                Asn1Node attribute = rdn.elementAt(j);
                Asn1Encoded attributeType = (Asn1Encoded)attribute.child("type");
                if (attributeType.equals(type.toNode()))
                    return (AnyValue)attribute.child("value");
            }
        }
        return null;
    }

    /**
     * Draws 32 bytes from the shared SecureRandomSource generator and hex-encodes them.
     */
    private static String randomNameValue()
    {
        byte[] randomBytes = new byte[32];
        SecureRandomSource.getRandom().nextBytes(randomBytes);
        return ByteUtils.toHex(randomBytes);
    }

    /**
     * Builds a single-attribute RDN holding a common name, with the random hex value as a
     * UTF8String, and appends it after the existing RDNs.
     */
    public static X500Principal appendRandomRdn(X500Principal principal)
    {
        Asn1Node rdn = AsnBuilder.build("RelativeDistinguishedName", new Object[] { new Object[] { AsymAlgorithm.COMMON_NAME.toNode(), AsnBuilder.build(StringType.UTF8, randomNameValue()) } });
        return appendRdn(principal, rdn);
    }

    /**
     * The existing RDNs keep their order. The new one is rebuilt from its entries and placed last
     * in the encoded sequence, and the principal is rebuilt from that encoding.
     */
    public static X500Principal appendRdn(X500Principal principal, Asn1Node rdn)
    {
        Asn1Node rdnSequence = AsnBuilder.decodeBytes("RDNSequence", principal.getEncoded());
        ArrayList rdnList = new ArrayList(((SequenceOfValue)rdnSequence).getEntries());
        // rdn must be a RelativeDistinguishedName (a SequenceOfValue); any other node fails the cast.
        rdnList.add(AsnBuilder.build("RelativeDistinguishedName", ((SequenceOfValue)rdn).getEntries()));
        Asn1Node result = AsnBuilder.build("RDNSequence", rdnList);
        return new X500Principal(result.getEncoded());
    }

    /**
     * Only the first attribute of each existing RDN decides whether it is kept, by whether its
     * type node is in keptTypes; an empty keptTypes drops every original RDN. Each supplied RDN is
     * then rebuilt from its entries and appended in list order.
     */
    public static X500Principal filterAndAppendRdns(X500Principal principal, List<Asn1Node> rdns, Set<Asn1Encoded> keptTypes)
    {
        ArrayList rdnList = new ArrayList();
        Asn1Node rdnSequence = AsnBuilder.decodeBytes("RDNSequence", principal.getEncoded());
        for (int i = 0; i < rdnSequence.size(); i++)
        {
            Asn1Node rdn = rdnSequence.elementAt(i);
            if (keptTypes.contains(rdn.elementAt(0).elementAt(0)))
                rdnList.add(rdn);
        }

        for (Iterator iterator = rdns.iterator(); iterator.hasNext();)
        {
            Asn1Node rdn = (Asn1Node) iterator.next();
            rdn = AsnBuilder.build("RelativeDistinguishedName", ((SequenceOfValue)rdn).getEntries());
            rdnList.add(rdn);
        }

        Asn1Node result = AsnBuilder.build("RDNSequence", rdnList);
        return new X500Principal(result.getEncoded());
    }

    /**
     * True only when both OID sets are non-null, even if both are empty.
     */
    public static boolean hasExtensionFlags(X509Extension extensions)
    {
        Set criticalOids = extensions.getCriticalExtensionOIDs();
        Set nonCriticalOids = extensions.getNonCriticalExtensionOIDs();
        return (criticalOids != null) && (nonCriticalOids != null);
    }

    /**
     * A missing basicConstraints extension and a missing cA field both give false.
     */
    public static boolean isCa(X509Certificate certificate)
    {
        Asn1Node basicConstraints = parseExtension(certificate, AsymAlgorithm.BASIC_CONSTRAINTS);
        if (basicConstraints != null)
        {
            AsnBoolean ca = (AsnBoolean)basicConstraints.child("cA");
            return ca == null ? false : ca.getValue();
        } else
        {
            return false;
        }
    }

    /**
     * A null OID set counts as not present.
     */
    public static boolean isCriticalExtension(X509Extension extensions, AsymAlgorithm oid)
    {
        Set oids = extensions.getCriticalExtensionOIDs();
        return (oids != null) && (oids.contains(oid.toString()));
    }

    public static boolean isNonCriticalExtension(X509Extension extensions, AsymAlgorithm oid)
    {
        Set oids = extensions.getNonCriticalExtensionOIDs();
        return (oids != null) && (oids.contains(oid.toString()));
    }

    public static boolean isExtensionPresent(X509Extension extensions, AsymAlgorithm oid)
    {
        return (isCriticalExtension(extensions, oid)) || (isNonCriticalExtension(extensions, oid));
    }

    /**
     * Reads components of encryptedData by position: 1 is the symmetric algorithm identifier, 2
     * the encrypted symmetric key, 3 the key-transport algorithm identifier and 5 the encrypted
     * content. The symmetric key is first unwrapped with privateKey and then used to decrypt the
     * content.
     */
    public static byte[] decryptPrivateKeyBytes(ProviderContext providerContext, PrivateKey privateKey, Asn1Node encryptedData)
        throws GeneralSecurityException
    {
        Asn1Node symmetricAlgorithmNode = encryptedData.elementAt(1);
        if (symmetricAlgorithmNode == null)
            throw new NoSuchAlgorithmException("Symmetric algorithm was not specified.");
        AlgorithmIdentifier symmetricAlgorithm = new AlgorithmIdentifier(symmetricAlgorithmNode);
        String symmetricOid = symmetricAlgorithm.getOid();
        byte[] symmetricParameters = symmetricAlgorithm.getParameters();
        // The mapping yields a transformation split into parts: the algorithm name alone, or
        // algorithm, mode and padding.
        AlgOidMapper.Mapping mapping = AlgOidMapper.lookup(symmetricOid, symmetricParameters);
        if (mapping == null)
            throw new NoSuchAlgorithmException("Specified symmetric algorithm not supported.");
        String[] transformation = mapping.getParts();
        AlgorithmParameterSpec parameterSpec = AlgOidMapper.createParamSpec(symmetricOid, symmetricParameters);
        Asn1Node encryptedKeyNode = encryptedData.elementAt(2);
        if (encryptedKeyNode == null)
            throw new InvalidAlgorithmParameterException("Encrypted symmetric key was not specified.");
        BitStringValue encryptedKeyValue = (BitStringValue)encryptedKeyNode;
        byte[] encryptedKey = encryptedKeyValue.getBytes();
        Asn1Node keyAlgorithmNode = encryptedData.elementAt(3);
        if (keyAlgorithmNode == null)
            throw new NoSuchAlgorithmException("Key algorithm ID was not specified.");
        AlgorithmIdentifier keyAlgorithm = new AlgorithmIdentifier(keyAlgorithmNode);
        String keyAlgorithmOid = keyAlgorithm.getOid();
        byte[] keyAlgorithmParameters = keyAlgorithm.getParameters();
        String asymmetricAlgorithmName = AlgOidMapper.toAlgName(keyAlgorithmOid, keyAlgorithmParameters);
        if (asymmetricAlgorithmName == null)
            throw new NoSuchAlgorithmException("Asymmetric algorithm not supported.");
        BitStringValue encryptedContentValue = (BitStringValue)encryptedData.elementAt(5);
        byte[] encryptedContent = encryptedContentValue.getBytes();
        CipherImpl keyCipher = (CipherImpl)CryptoFactory.createEngine(asymmetricAlgorithmName, providerContext, CipherMode.DEFAULT);
        // Opmode 2 is Cipher.DECRYPT_MODE, and the OAEP parameters are derived from the
        // key-transport identifier.
        keyCipher.engineInit(2, privateKey, AlgOidMapper.oaepSpec(keyAlgorithmOid, keyAlgorithmParameters), null);
        byte[] symmetricKeyBytes = keyCipher.engineDoFinal(encryptedKey, 0, encryptedKey.length);
        // The unwrapped bytes become a secret key for the content algorithm named by the first
        // transformation part.
        SecretKeySpec symmetricKey = new SecretKeySpec(symmetricKeyBytes, transformation[0]);
        AbstractCipherEngine contentCipher = (AbstractCipherEngine)CryptoFactory.createEngine(transformation[0], providerContext, CipherMode.DEFAULT);
        // Mode and padding are set only when the mapping supplied them.
        if (transformation.length > 1)
        {
            contentCipher.engineSetMode(transformation[1]);
            contentCipher.engineSetPadding(transformation[2]);
        }
        // The spec form of init is used only when createParamSpec produced a spec from the
        // identifier's parameters.
        if (parameterSpec != null)
            contentCipher.engineInit(2, symmetricKey, parameterSpec, null);
        else
            contentCipher.engineInit(2, symmetricKey, null);
        return contentCipher.engineDoFinal(encryptedContent, 0, encryptedContent.length);
    }

    /**
     * The decrypted bytes are read as a PKCS#8 encoding by the key factory for keyAlgorithm.
     */
    public static PrivateKey decryptPrivateKey(ProviderContext providerContext, PrivateKey privateKey, Asn1Node encryptedData, String keyAlgorithm)
        throws GeneralSecurityException
    {
        byte[] keyBytes = decryptPrivateKeyBytes(providerContext, privateKey, encryptedData);
        return CryptoFactory.createKeyFactory(keyAlgorithm, providerContext, CipherMode.DEFAULT, null).engineGeneratePrivate(new PKCS8EncodedKeySpec(keyBytes));
    }

    /**
     * Follows the same decryption path as decryptPrivateKeyBytes, but parses the plaintext as a
     * certificate.
     */
    public static X509Certificate decryptCertificate(ProviderContext providerContext, PrivateKey privateKey, Asn1Node encryptedData)
        throws GeneralSecurityException
    {
        byte[] certificateBytes = decryptPrivateKeyBytes(providerContext, privateKey, encryptedData);
        return CertParser.parse(providerContext, CipherMode.DEFAULT, ByteBuffer.wrap(certificateBytes));
    }

}
