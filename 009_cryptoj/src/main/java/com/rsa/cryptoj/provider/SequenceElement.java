package com.rsa.cryptoj.provider;

/**
 * The begin element of a CHOICE in an ASN.1 template (for its caller ECParametersCodec): the
 * elements after it, up to the matching end marker, are the alternatives,
 * and a decode takes the first one whose tag comes next. The CHOICE has no tag of its own. Built
 * with a universal tag, it stands for the chosen alternative with that tag and no contents (5: the
 * NULL of an unknown curve).
 */
public class SequenceElement extends BerElement {

    public SequenceElement(int tag) {
        super(tag, 0);
    }

    public SequenceElement(int tag, int universalTag) {
        super(tag, true, 0, universalTag << 8);
    }

    boolean isContainer() {
        return true;
    }

    boolean isChoice() {
        return true;
    }
}
