package com.rsa.cryptoj.provider;

/**
 * The reduced forms of a CM discriminant, whose count is the class polynomial's degree (used by
 * CurveScheme, CurveGenerator and BinaryCurveCalculator): a linked list of Candidate and the number
 * of forms it stands for.
 */
final class CandidateList {

    private Candidate head;
    private int count;

    Candidate getHead() {
        return head;
    }

    void setHead(Candidate head) {
        this.head = head;
    }

    int getCount() {
        return count;
    }

    void setCount(int count) {
        this.count = count;
    }
}
