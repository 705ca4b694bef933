package com.rsa.jsafe.cms;

/** The kinds of content an Encoder writes. */
public enum ContentType {

    /** RFC 3161's id-ct-TSTInfo. */
    TIMESTAMP_INFO("1.2.840.113549.1.9.16.1.4");

    private final String oid;

    ContentType(String oid) {
        this.oid = oid;
    }

    public String getOid() {
        return oid;
    }
}
