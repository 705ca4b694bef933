/*
 * Both encode methods build a BouncyCastle AlgorithmIdentifier and pass it to der, which returns
 * its DER bytes. An unknown signature name or a failed encoding is raised as KeyFormatException.
 */
package com.rsa.cryptoj.provider;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.RSAESOAEPparams;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;

/**
 * The DER AlgorithmIdentifier of what an RSA engine does (for RsaEngine), through BouncyCastle's
 * ASN.1: rsaEncryption, or id-RSAES-OAEP with its
 * default parameters under OAEP padding; a signature's by its name, else by its digest's.
 */
final class KeyCodec {

    private KeyCodec() {
    }

    static byte[] encode(CipherState2 engine, CipherBlockOps padding) throws KeyFormatException {
        // OAEP padding is recognised by the padding object's type, CgBlockOps; any other padding
        // falls through to rsaEncryption with a NULL parameter.
        if (padding instanceof CgBlockOps) {
            return der(new AlgorithmIdentifier(PKCSObjectIdentifiers.id_RSAES_OAEP, new RSAESOAEPparams()));
        }
        return der(new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption, DERNull.INSTANCE));
    }

    static byte[] encode(CipherState2 engine, CipherEngine7 digest, BlockTransform3 transform, String name)
            throws KeyFormatException {
        // Without a name, one is built from the digest: a digest named SHA256 gives
        // "SHA256WITHRSA", or "SHA256WITHRSAANDMGF1" when the transform is a SerpentTransform.
        if (name == null) {
            name = digest.getName() + "WITHRSA" + (transform instanceof SerpentTransform ? "ANDMGF1" : "");
        }
        try {
            // The finder throws IllegalArgumentException for a name it does not know; that is
            // rethrown as KeyFormatException naming it.
            return der(new DefaultSignatureAlgorithmIdentifierFinder().find(name));
        } catch (IllegalArgumentException e) {
            throw new KeyFormatException("No algorithm identifier for " + name + ".");
        }
    }

    private static byte[] der(ASN1Encodable id) throws KeyFormatException {
        try {
            // The IOException that getEncoded declares becomes a KeyFormatException that keeps it
            // as the cause.
            return id.toASN1Primitive().getEncoded("DER");
        } catch (IOException e) {
            throw new KeyFormatException("Could not encode the algorithm identifier.", e);
        }
    }
}
