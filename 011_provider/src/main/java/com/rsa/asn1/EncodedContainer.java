package com.rsa.asn1;

import com.rsa.cryptoj.provider.DecodeBuffer;

/**
 * An element of 011's ASN.1 templates kept as its whole encoding: 009's DecodeBuffer under 011's
 * flags, as AlgorithmId and KeyAgreeAlgParams use it. Their one flag value, 0x13000, is an optional
 * element of any tag: the parameters of an
 * AlgorithmIdentifier (ANY DEFINED BY algorithm OPTIONAL), as 009 writes 0x1FF00.
 */
public class EncodedContainer extends DecodeBuffer {

    public EncodedContainer(int flags) {
        super(flags | 0xFF00);
    }
}
