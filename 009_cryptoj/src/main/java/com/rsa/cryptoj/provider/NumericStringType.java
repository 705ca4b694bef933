/*
 * Defines a BER string element whose constructors all pass the fixed 4608 to BerStringElement.
 * verify adds a strict check that the content bytes are digits or spaces, and copy builds an
 * instance with no content that keeps the same length bounds.
 */
package com.rsa.cryptoj.provider;

public final class NumericStringType extends BerStringElement {

    public NumericStringType(int count) throws BerException {
        super(count, 4608, 1);
    }

    public NumericStringType(int count, int min_len, int max_len)
        throws BerException {
        super(count, 4608, 1, min_len, max_len);
    }


    public NumericStringType(int tag_mask, boolean indef, int length, String value) throws BerException
    {
       this(tag_mask, indef, length, value, -1, -1);
    }

    public NumericStringType(int tag_mask, boolean indef, int length, String value, int min_len, int max_len) throws BerException
    {
       super(tag_mask, indef, length, 4608, value, 1, min_len, max_len);
    }

    public NumericStringType(int tag_mask, boolean indef, int length, byte[] content, int offset, int byteslen)
        throws BerException {
        this(tag_mask, indef, length, content, offset, byteslen, -1, -1);
    }

    public NumericStringType(int tag_mask, boolean indef, int length,
        byte []content, int offset, int byteslen, int min_len, int max_len)
        throws BerException {
        super(tag_mask, indef, length, 4608, content, offset, byteslen, 1, 1, min_len, max_len);
    }

    public NumericStringType(int tag_mask, boolean indef, int length, int max_depth,
        byte []content, int offset, int byteslen, int min_len, int max_len)
        throws BerException {
        super(tag_mask, indef, length, 4608, max_depth, content,
            offset, byteslen, 1, 1, min_len, max_len);
    }
    
    void verify(boolean strict) throws BerException {
        super.verify(strict);
    
        if (aliased)    // No need to validate aliased content
            return ;
            
        //Numeric String should contain only 0-9 and Space
        if (!strict) return;

        // Scans data from offset up to offset plus length; under non-strict verification the
        // characters are never checked.
        int last = offset + length;

        for (int ii = offset; ii < last; ii++) {
            // Bytes 0x30 to 0x39 are ASCII digits and 0x20 is space; for example, 0x41 fails both
            // tests and raises the exception.
            if ((data[ii] < 0x30) || 
               (data[ii] >= 0x3a)) {
               if (data[ii] != 0x20) {
                   // Masking with 0xff turns a negative byte such as -1 into char 255 rather than
                   // a sign-extended value.
                   char uc = (char) (data[ii] & 0xff);
                   throw new BerException(
                             "Invalid NumericString character:" + uc);
               }
           }
       }
    }    
    
    //
    // This function returns whether or not 'e' is the *same* type.
    //
    boolean matches(BerElement e) {

        // Any NumericStringType counts, whatever its tag, bounds or content.
        return (e instanceof NumericStringType);
    }

    BerElement copy() {
        try {
            // The copy gets null content with zero offset and byte length, and keeps minLength and
            // maxLength.
            return new NumericStringType(tag, true, tagClass, null, 0, 0, minLength, maxLength);
        } catch (BerException be) {
            // A BerException yields null, so callers must handle a null copy.
            return null;
        }
    }
}
