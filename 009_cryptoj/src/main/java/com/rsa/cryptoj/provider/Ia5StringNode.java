package com.rsa.cryptoj.provider;

/**
 * DER string node whose verify rejects any primitive content byte above 0x7F. Every constructor
 * passes the same fixed type values to DerStringElement (BerStringElement).
 */
public final class Ia5StringNode extends BerStringElement {
    
    /**
     *
     * Constructor to create an empty Ia5StringNode object.
     *
     * This API throws a BerException on failure.
     */
    public Ia5StringNode(int tagClass) throws BerException {
        super(tagClass, 5632, 1);
    }

    /**
     *
     * Constructor to create an empty Ia5StringNode object with minimum and
     * maximum length defined.
     *
     * This API throws a BerException on failure.
     */
    public Ia5StringNode(int tagClass, int minLength, int maxLength)
        throws BerException {
        super(tagClass, 5632, 1, minLength, maxLength);
    }

    /**
     * This constructor is used for creating an Ia5StringNode object from
     * a string. This API only works if the given string is consist character
     * that IA5String can handle.
     *
     */
    public Ia5StringNode(int tagClass, boolean constructed, int tagNumber,
                         String value) throws BerException {
        this(tagClass, constructed, tagNumber, value, -1, -1);
    }

    /**
     * This constructor is used for creating an Ia5StringNode object from
     * a string. This API only works if the given string is consist character
     * that IA5String can handle.  The minimum and maximum length of the
     * string must be within the given range.
     *
     */
    public Ia5StringNode(int tagClass, boolean constructed, int tagNumber,
                         String value, int minLength, int maxLength)
        throws BerException {
            super(tagClass, constructed, tagNumber, 5632,
                value, 1, minLength, maxLength);
    }

    public Ia5StringNode(int tagClass, boolean constructed, int tagNumber,
                         byte[] content, int offset, int length)
        throws BerException {
        this(tagClass, constructed, tagNumber,
            content, offset, length, -1, -1);
    }

    public Ia5StringNode(int tagClass, boolean constructed,
                         int tagNumber,  byte[] content,
                         int offset, int length, int minLength, int maxLength)
        throws BerException {
        super(tagClass, constructed, tagNumber, 5632, 
              content, offset, length, 1, 1, minLength, maxLength);
    }

    public Ia5StringNode(int tagClass, boolean constructed,
                         int tagNumber, int universalType, byte[] content,
                         int offset, int length, int minLength, int maxLength)
        throws BerException {
        super(tagClass, constructed, tagNumber,
                5632, universalType,
                content, offset, length, 1, 1, minLength, maxLength);
    }

    /**
     * The base checks run first. The character scan runs only for primitive encodings, and only
     * when checkLength is true.
     */
    void verify(boolean checkLength) throws BerException {
        super.verify(checkLength);

        // Constructed encodings have no flat content to scan here, so they pass on the base checks
        // alone (aliased content counts as such).
        if (aliased) {
            return;
        }

        /* IF the length is not be check, don't verify the content */
        if (!checkLength) {
            return;
        }

        /* if one of the character is not IA5 char, exception.
         * Legal char included
         *      00-7F
         */
        int limit = this.offset+this.length;
        for (int i=this.offset; i<limit; i++) {
            // Java bytes are signed, so a byte is negative exactly when its unsigned value is 0x80
            // to 0xFF, which is outside 00 to 7F.
            if (data[i]<0) {
                // Masking with 0xFF puts the unsigned value in the message. For example, byte -61
                // is reported as char 0xC3 rather than a sign-extended char.
                char c = (char)(data[i]&0xFF);
                throw new BerException
                    ("Invalid IA5String character:"+c);
            }
        }
    }

    /**
     * Any Ia5StringNode matches, whatever its tag or length bounds.
     */
    boolean matches(com.rsa.cryptoj.provider.BerElement thatNode) {
        return (thatNode instanceof Ia5StringNode);
    }

    /**
     * Builds a new constructed node with the same tag class, tag number and length bounds but no
     * content. Returns null if construction throws.
     */
    com.rsa.cryptoj.provider.BerElement copy() {
        try {
            return new Ia5StringNode(tag, true, tagClass,
                null, 0, 0, minLength, maxLength);
        } catch (BerException e) {
            return null;
        }
    }
}
