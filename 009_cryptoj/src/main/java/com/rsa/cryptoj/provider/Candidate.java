package com.rsa.cryptoj.provider;

/**
 * A reduced quadratic form [A, B, C] of the CM class polynomial (used by CurveScheme): first A,
 * second B, third C, and whether it stands for the two forms [A, B, C] and [A, -B, C]; the forms of
 * a CandidateList are linked through next.
 */
final class Candidate {

    private Candidate next;
    private int first;
    private int second;
    private int third;
    private boolean twice;

    Candidate getNext() {
        return next;
    }

    void setNext(Candidate next) {
        this.next = next;
    }

    int getFirst() {
        return first;
    }

    void setFirst(int first) {
        this.first = first;
    }

    int getSecond() {
        return second;
    }

    void setSecond(int second) {
        this.second = second;
    }

    int getThird() {
        return third;
    }

    void setThird(int third) {
        this.third = third;
    }

    boolean isTwice() {
        return twice;
    }

    void setTwice(boolean twice) {
        this.twice = twice;
    }
}
