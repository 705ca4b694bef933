/*
 * Wraps an array of BER elements as one element whose length, encoding and decoding are all
 * carried out by a BerProcessor built over a private copy of that array. The constructor and
 * setChildren replace the array and the processor together. The constructor leaves both null for a
 * null array, and setChildren ignores null. encodeChildren and encodeSegment set flag bit
 * 0x2000000 once the processor reports completion. updateFlags later turns that bit into 0x20000
 * and takes tag and length from the first child.
 */
package com.rsa.cryptoj.provider;

/**
 * A container whose encoding work is delegated to a BerProcessor built over a private copy of
 * the children.
 */
public final class SequenceContainer extends BerElement {
    /**
     * Private copy of the caller's array; the elements themselves are shared, not copied.
     */
    private BerElement[] children;

    /**
     * Null exactly when children is null, in which case the methods that check it throw
     * BerException.
     */
    private BerProcessor encoder;

    public SequenceContainer(BerElement[] piChildren) {
        if (piChildren != null) {
            this.children = new BerElement[piChildren.length];
            System.arraycopy(piChildren, 0, this.children, 0, piChildren.length);
            this.encoder = new BerProcessor(this.children);
        }
    }

    /**
     * Returns a new array on each call, so callers cannot replace the held children; returns null
     * when none are set.
     */
    public BerElement[] getChildren() {
        if (this.children == null)
            return null;
        BerElement[] copy = new BerElement[this.children.length];
        System.arraycopy(this.children, 0, copy, 0, this.children.length);
        return copy;
    }

    /**
     * A null argument is ignored, keeping the current children and processor; otherwise the
     * processor is rebuilt over the new array.
     */
    public void setChildren(BerElement[] newChildren) {
        if (newChildren != null) {
            this.children = new BerElement[newChildren.length];
            System.arraycopy(newChildren, 0, this.children, 0, newChildren.length);
            this.encoder = new BerProcessor(this.children);
        }
    }

    /**
     * Reads children[0] whenever children is set, so an empty array throws
     * ArrayIndexOutOfBoundsException here.
     */
    void updateFlags() {
        if ((this.flags & 0x2000000) != 0) {
            // 0xFDFFFFFF is the complement of 0x2000000, so only that bit is cleared before
            // 0x20000 is set.
            this.flags &= 0xFDFFFFFF;
            this.flags |= 0x20000;
        }
        if (this.children != null) {
            this.tag = this.children[0].tag;
            this.length = this.children[0].length;
        }
    }

    public boolean isComplete() {
        if (null == this.encoder)
            return false;
        return this.encoder.isComplete();
    }

    /**
     * Ignores its arguments: the length comes from the processor, then updateFlags copies the
     * first child's tag and length.
     */
    int decodeContents(BerElement[] secRef, int index) throws BerException {
        if (null == this.encoder)
            throw new BerException("The ASN1 containers are not set.");
        this.encodedLength = this.encoder.length();
        this.updateFlags();
        return this.encodedLength;
    }

    int encodeContents(BerElement[] elements, int index, byte[] poKey, int offset) throws BerException {
        if (null == this.encoder)
            throw new BerException("The ASN1 containers are not set.");
        return this.encoder.encodeInto(poKey, offset);
    }

    /**
     * Assumes children are set, since the processor is used without a null check; flags restart at
     * 0x20000 before updateFlags runs.
     */
    void resetEncoder(BerElement[] elements, int index) throws BerException {
        this.flags = 131072;
        this.encoder.reset();
        this.updateFlags();
    }

    /**
     * Flags are replaced by 0x1000000 while decoding and by 0x2000000 once the processor is
     * complete.
     */
    int encodeChildren(BerElement[] elements, int index, byte[] poKey, int offset) throws BerException {
        if (null == this.encoder)
            throw new BerException("The ASN1 containers are not set.");
        this.flags = 16777216;
        int result = this.encoder.decode(poKey, offset);
        if (this.encoder.isComplete())
            this.flags = 33554432;
        return result;
    }

    /**
     * updateFlags runs first, so tag already holds the first child's tag when compared with -1.
     * Like resetEncoder, this needs children set.
     */
    void prepareEncode() {
        this.resetFields();
        this.updateFlags();
        this.flags = 1048576;
        if (this.tag != -1)
            this.flags |= 0x200000;
        this.prepared = true;
        this.encoder.prepare();
    }

    /**
     * Pending bytes move from the source processor to this one, and the source count is zeroed so
     * they are consumed only once. end is exclusive, giving end - start bytes. Unlike
     * encodeChildren, completion is OR-ed into the existing flags.
     */
    int encodeSegment(BerProcessor source, int index, byte[] poKey, int start, int end) throws BerException {
        if (null == this.encoder)
            throw new BerException("The ASN1 containers are not set.");
        // take over the bytes still pending in the source containers
        if (source.pendingLength != 0) {
            System.arraycopy(source.pendingBytes, 0, this.encoder.pendingBytes, 0, source.pendingLength);
            this.encoder.pendingLength = source.pendingLength;
            source.pendingLength = 0;
        }
        int result = this.encoder.decodeUpdate(poKey, start, end - start);
        if (this.encoder.isComplete())
            this.flags |= 0x2000000;
        return result;
    }

    boolean verifyChildren(int value, BerElement[] elements, int index) throws BerException {
        // Checks only the first child, passing on the whole array and index 0; returns false
        // without children.
        return this.children == null ? false : this.children[0].verifyChildren(value, this.children, 0);
    }

    /**
     * Two containers match when both lack children, or when their arrays have the same length and
     * their first children match; later children are not compared.
     */
    boolean matches(BerElement poElem) {
        if (!(poElem instanceof SequenceContainer))
            return false;
        SequenceContainer other = (SequenceContainer)poElem;
        if (this.children == null)
            return other.children == null;
        if (other.children == null || this.children.length != other.children.length)
            return false;
        return this.children[0].matches(other.children[0]);
    }

    /**
     * Each child is copied with copy, so the copy shares no child elements with this one.
     */
    BerElement copy() {
        if (this.children == null)
            return new SequenceContainer(null);
        int length = this.children.length;
        BerElement[] copies = new BerElement[length];
        for (int i = 0; i < length; ++i)
            copies[i] = this.children[i].copy();
        return new SequenceContainer(copies);
    }

    /**
     * Clears this element through the superclass, then each child in turn.
     */
    public void clearChildren() {
        super.clearChildren();
        if (this.children != null)
            for (int i = 0; i < this.children.length; ++i)
                this.children[i].clearChildren();
    }
}
