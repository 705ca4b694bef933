/*
 * Turns a parsed SET OF Attribute node into Attribute objects in the set's order, each holding its
 * type's dotted string and the full DER encoding of every value.
 */
package com.rsa.cryptoj.jce;

import com.rsa.jsafe.cert.Attribute;

/** Reads a SET OF Attribute value. */
final class AttributeParser {

    private AttributeParser() {
    }

    static Attribute[] parseAttributes(Asn1Node attributes) {
        Attribute[] result = new Attribute[attributes.size()];
        for (int i = 0; i < result.length; i++) {
            Asn1Node attribute = attributes.elementAt(i);
            Asn1Node values = attribute.child("attrValues");
            // An attribute with an empty value set gives an empty array, not null.
            byte[][] encodings = new byte[values.size()][];
            for (int j = 0; j < encodings.length; j++) {
                encodings[j] = values.elementAt(j).getEncoded();
            }
            result[i] = new Attribute(attribute.child("attrType").toString(), encodings);
        }
        return result;
    }
}
