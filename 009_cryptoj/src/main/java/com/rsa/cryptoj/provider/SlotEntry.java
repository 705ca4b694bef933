/*
 * Mutable holder of an int value, zero until set, and a ValueNode reference, null until set.
 */
package com.rsa.cryptoj.provider;

class SlotEntry
{
    private int value = 0;
    private ValueNode ref;

    void setValue(int value) { this.value = value; }
    int getValue() { return value; }

    void setRef(ValueNode ref) { this.ref = ref; }
    ValueNode getRef() { return ref; }
}
