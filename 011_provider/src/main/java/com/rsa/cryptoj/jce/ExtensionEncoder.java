package com.rsa.cryptoj.jce;

import com.rsa.jsafe.cert.X509ExtensionSpec;

/** X.509 extensions as an Extensions value. */
final class ExtensionEncoder {

    private ExtensionEncoder() {
    }

    static Asn1Node encode(X509ExtensionSpec extensions) {
        // Parses the extension spec's encoding again as the registry's Extensions type, which
        // yields an ASN.1 node tree.
        return AsnBuilder.decodeBytes(TypeRegistry.INSTANCE.lookup("Extensions"), extensions.getEncoded());
    }
}
