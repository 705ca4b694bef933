package com.rsa.cryptoj.registry.j;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.security.spec.InvalidParameterSpecException;

import javax.crypto.spec.IvParameterSpec;

import org.bouncycastle.asn1.DEROctetString;
import org.junit.jupiter.api.Test;

/**
 * 008's AES parameters: the IV is encoded as a DER OCTET STRING (checked against BouncyCastle),
 * read back from that encoding, and an IV shorter than 16 bytes is refused.
 */
class oTTest
{
    @Test
    void encodesAndDecodesTheIv() throws Exception
    {
        byte[] iv = new byte[16];
        for (int i = 0; i < iv.length; i++)
        {
            iv[i] = (byte) (i * 7 + 1);
        }
        oT params = new oT();
        params.engineInit(new IvParameterSpec(iv));
        byte[] encoded = params.engineGetEncoded("ASN.1");
        assertArrayEquals(new DEROctetString(iv).getEncoded(), encoded);

        oT read = new oT();
        read.engineInit(encoded, "AESParameters");
        assertArrayEquals(iv, ((IvParameterSpec) read.engineGetParameterSpec(IvParameterSpec.class)).getIV());

        assertThrows(InvalidParameterSpecException.class, () -> new oT().engineInit(new IvParameterSpec(new byte[8])));
    }
}
