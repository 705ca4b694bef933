package com.rsa.cryptoj.provider;

import java.nio.charset.StandardCharsets;

/**
 * A character string element of a template (the base of Ia5StringNode, NumericStringType,
 * PrintableStringValue and SizedParams, which also name it DerStringElement, BerStringBase and
 * SizedElementBase): the type flags hold the string's universal tag (0x1600 IA5String, 0x1200
 * NumericString, 0x1300 PrintableString, 0x1E00 BMPString), width is the bytes a character takes
 * (1, or 2 for BMPString), and minLength, maxLength bound the number of characters (-1: no bound).
 * Content given without a copy (the copy argument 0) is aliased, and a subclass skips its character
 * scan on it. verify runs after each decode and on content given.
 */
class BerStringElement extends BerElement {

    int minLength = -1;
    int maxLength = -1;
    int width;
    boolean aliased;

    BerStringElement(int tag, int typeFlags, int width) {
        super(tag, typeFlags);
        this.width = width;
    }

    BerStringElement(int tag, int typeFlags, int width, int minLength, int maxLength) {
        this(tag, typeFlags, width);
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    BerStringElement(int tag, boolean present, int tagClass, int typeFlags, String value, int width,
            int minLength, int maxLength) throws BerException {
        super(tag, present, tagClass, typeFlags);
        this.width = width;
        this.minLength = minLength;
        this.maxLength = maxLength;
        if (value != null) {
            data = value.getBytes(width == 2 ? StandardCharsets.UTF_16BE : StandardCharsets.ISO_8859_1);
            length = data.length;
            verify(true);
        }
    }

    BerStringElement(int tag, boolean present, int tagClass, int typeFlags, byte[] content, int offset,
            int length, int width, int copy, int minLength, int maxLength) throws BerException {
        super(tag, present, tagClass, typeFlags);
        this.width = width;
        this.minLength = minLength;
        this.maxLength = maxLength;
        setContent(content, offset, length, copy);
    }

    BerStringElement(int tag, boolean present, int tagClass, int typeFlags, int options, byte[] content,
            int offset, int length, int width, int copy, int minLength, int maxLength) throws BerException {
        this(tag, present, tagClass, typeFlags, content, offset, length, width, copy, minLength, maxLength);
        this.status = options;
    }

    private void setContent(byte[] content, int offset, int length, int copy) throws BerException {
        if (content == null) {
            return;
        }
        if (offset < 0 || length < 0 || offset + length > content.length) {
            throw new BerException("String content is out of range.");
        }
        aliased = copy == 0;
        if (aliased) {
            data = content;
            this.offset = offset;
        } else {
            data = new byte[length];
            System.arraycopy(content, offset, data, 0, length);
            this.offset = 0;
        }
        this.length = length;
        verify(true);
    }

    /** Checks the content: whole characters, and their count within the bounds (when checkLength). */
    void verify(boolean checkLength) throws BerException {
        if (!checkLength || data == null) {
            return;
        }
        if (length % width != 0) {
            throw new BerException("Invalid string length: not a whole number of characters.");
        }
        int characters = length / width;
        if ((minLength >= 0 && characters < minLength) || (maxLength >= 0 && characters > maxLength)) {
            throw new BerException("String length " + characters + " is out of range.");
        }
    }

    void decoded(byte[] buffer, int start, int contents, int end) throws BerException {
        super.decoded(buffer, start, contents, end);
        aliased = false;
        verify(true);
    }
}
