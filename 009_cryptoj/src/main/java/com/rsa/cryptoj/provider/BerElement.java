package com.rsa.cryptoj.provider;

/**
 * An element of an ASN.1 template (DerNode is the same class). A template is a flat array of
 * elements, which BerProcessor (through ASN1Codec.berEncode/berDecode) matches with an encoding by
 * position: a container's begin element (IntegerElement, a SEQUENCE) and the end marker
 * (SecureRandomEngineD) bracket the elements inside it. The first constructor argument holds the
 * special flags (OPTIONAL); the type flags hold the universal tag in bits 8 to 15 (0x400 OCTET
 * STRING, 0x3000 SEQUENCE, 0xFF00 any tag). After a decode, data, offset and length give the
 * element's contents in the decoded bytes, and present tells whether it was there; for an encode,
 * present says whether the element is written.
 */
public class BerElement implements Cloneable {

    /** Special flag: the element may be absent. */
    static final int OPTIONAL = 0x10000;
    /** Type flag of the end-of-container marker. */
    static final int END_OF_CONTAINER = 1 << 25;
    /** The universal tag that stands for any tag. */
    static final int ANY_TAG = 0xFF;

    /** The special flags. */
    int tag;
    int tagClass;
    /** The type flags. */
    int flags;
    int status;
    int state;
    /** The algorithm id a typed element is built with (Rsa3072Key's constructor sets it). */
    int algID;

    public boolean present;
    public byte[] data;
    public int offset;
    public int length;
    /** The length of the element's whole encoding, once an encode has measured it. */
    int encodedLength;
    /** Set once the element is prepared for an encode. */
    boolean prepared;

    /** An element with no tag of its own (the end marker). */
    BerElement() {
    }

    BerElement(int tag, int typeFlags) {
        this.tag = tag;
        this.flags = typeFlags;
    }

    BerElement(int tag, boolean present, int tagClass, int typeFlags) {
        this(tag, typeFlags);
        this.present = present;
        this.tagClass = tagClass;
    }

    BerElement(int tag, boolean present, int tagClass, int typeFlags, int options) {
        this(tag, present, tagClass, typeFlags);
        this.status = options;
    }

    boolean isOptional() {
        return (tag & OPTIONAL) != 0;
    }

    boolean isEndOfContainer() {
        return (flags & END_OF_CONTAINER) != 0;
    }

    /**
     * The identifier octet of the element's encoding (ANY_TAG: any). Class bits in the special flags
     * (0x400000 application, 0x800000 context-specific, 0xC00000 private) tag it implicitly: that
     * class, the universal tag's constructed bit and the tag number in the flags' low five bits.
     */
    int identifier() {
        int universal = (flags >> 8) & 0xFF;
        int tagClass = (tag >> 16) & 0xC0;
        if (tagClass == 0 || universal == ANY_TAG)
            return universal;
        return tagClass | (universal & 0x20) | (tag & 0x1F);
    }

    /** A SEQUENCE or SET begins a container whose members follow in the template. */
    boolean isContainer() {
        return !isEndOfContainer() && identifier() != ANY_TAG && (identifier() & 0x20) != 0;
    }

    /** A CHOICE begins a container whose members are its alternatives (SequenceElement). */
    boolean isChoice() {
        return false;
    }

    /** The contents octets to encode. */
    byte[] contents() throws BerException {
        byte[] out = new byte[length];
        if (data != null)
            System.arraycopy(data, offset, out, 0, length);
        return out;
    }

    /** Takes the decoded element: the tag and length start at start, the contents at contents. */
    void decoded(byte[] buffer, int start, int contents, int end) throws BerException {
        this.data = buffer;
        this.offset = contents;
        this.length = end - contents;
        this.present = true;
    }

    /** Forgets what a previous decode found. */
    void clearDecoded() {
        present = false;
    }

    /** Forgets what an earlier encode measured and prepared. */
    void resetFields() {
        encodedLength = 0;
        prepared = false;
    }

    /**
     * Whether the element, at index of its template elements, takes the identifier octet (a
     * container whose first element is its own takes its first element's).
     */
    boolean verifyChildren(int identifier, BerElement[] elements, int index) throws BerException {
        int own = identifier();
        return own == ANY_TAG || own == identifier;
    }

    /** Whether the other element is of this element's type (each type says which of its own). */
    boolean matches(BerElement other) {
        return other != null && other.getClass() == getClass();
    }

    /** A new element of this element's type, tag and tag class, with no value. */
    BerElement copy() {
        try {
            BerElement copy = (BerElement) clone();
            copy.data = null;
            copy.offset = 0;
            copy.length = 0;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Drops the value the element holds (a scratch element after its decode). */
    public void clearChildren() {
        clearDecoded();
        data = null;
        offset = 0;
        length = 0;
    }
}
