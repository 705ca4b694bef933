package com.rsa.jsafe.provider.ec;

/**
 * A binary field GF(2^m), given by m and the middle terms of its reduction polynomial (one for a
 * trinomial, three for a pentanomial; null for none). A subclass that
 * answers every query itself uses the no-argument constructor.
 */
public class ECFieldF2m implements ECField {

    private int m;
    private int[] ks;

    protected ECFieldF2m() {
    }

    public ECFieldF2m(int m, int[] ks) {
        this.m = m;
        this.ks = ks == null ? null : ks.clone();
    }

    public int getM() {
        return m;
    }

    public int[] getMidTermsOfReductionPolynomial() {
        return ks == null ? null : ks.clone();
    }

    public int getFieldSize() {
        return m;
    }
}
