/*
 * Builds and reads a four-element BER structure holding a version, an algorithm identifier buffer,
 * the key as an octet string and a SecureRandomEngineD element. build encodes caller-supplied
 * identifier and key slices. parse decodes the same layout and reports where the key lies, turning
 * BER errors into ProviderException2 in both directions.
 */
package com.rsa.cryptoj.provider;

public final class Pkcs8Builder
{
    public long getVersion()
    {
        return 1;
    }

    public static byte[] build(byte[] algorithmOid, int oidOffset, int oidLength, byte[] key, int keyOffset, int keyLength)
        throws ProviderException2
    {
        try {
            IntegerElement version = new IntegerElement(0, true, 0);
            SecureRandomEngineD oid = new SecureRandomEngineD();
            DecodeBuffer paramBuffer = new DecodeBuffer(12288, true, 0, algorithmOid, oidOffset, oidLength);
            OctetStringContainer privateKey = new OctetStringContainer(0, true, 0, key, keyOffset, keyLength);

            // build and parse fill the array in the same order, so changing one order without the
            // other breaks decoding.
            BerElement[] asn = new BerElement[4];
            asn[0] = version;
            asn[1] = paramBuffer;
            asn[2] = privateKey;
            asn[3] = oid;
            byte[] msg = ASN1Codec.berEncode(asn);
            return msg;
        } catch (BerException e) {
            // The BerException message is kept inside the new exception's text; parse uses the
            // same wording.
            throw new ProviderException2("Cannot build the PKCS #8 encrypted key. (" + e.getMessage() + ")");
        }
    }

    public static int[] parse(byte[] buf, int off)
        throws ProviderException2
    {
        IntegerElement version = new IntegerElement(0);
        SecureRandomEngineD oid = new SecureRandomEngineD();
        DecodeBuffer paramBuffer = new DecodeBuffer(12288);
        OctetStringContainer privateKey = new OctetStringContainer(0);

        BerElement[] asn = new BerElement[4];
        asn[0] = version;
        asn[1] = paramBuffer;
        asn[2] = privateKey;
        asn[3] = oid;

        try {
            ASN1Codec.berDecode(buf, off, asn);
        } catch (BerException ex) {
            throw new ProviderException2("Cannot build the PKCS #8 encrypted key. (" + ex.getMessage() + ")");
        }

        // Returns the key's position as the decoded octet string reports it, offset then length,
        // rather than the key bytes.
        int[] ret = new int[2];
        ret[0] = privateKey.offset;
        ret[1] = privateKey.length;
        return ret;
    }
}
