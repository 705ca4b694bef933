/*
 * Reduces a value of up to twelve 32-bit words to six words modulo modulus. Short inputs get at
 * most one subtraction. Longer ones fold words 6 to 11 into words 0 to 5, fold the final carry
 * back in, and subtract once more if needed. The folding keeps the value congruent only for a
 * modulus where 2^192 ≡ 2^64 + 1.
 */
package com.rsa.cryptoj.registry;

public class WordModReducer extends ModReducer {

    private static final int WORD_COUNT = 6;
    private static final int DOUBLE_WORDS = WORD_COUNT * 2;
    private static final long WORD_MASK = 0xFFFFFFFFL;

    WordModReducer(ModularState modulus) {
        super(modulus);
    }

    WordModReducer(ModularState modulus, BigNumber mod) {
        super(modulus, mod);
    }

    public void reduce(BigNumber bn) {
        int[] mag = bn.getMagnitude();
        int n = bn.getLength();
        // Below six words the value is returned unchanged, and at exactly six words it is compared
        // with the modulus.
        if (n <= WORD_COUNT) {
            if (n == WORD_COUNT) {
                switch (bn.compareTo(modulus)) {
                case -1:
                    return;
                case 0:
                    bn.reduceBy(bn);
                    return;
                default:
                    bn.subtract(modulus);
                }
            }
            return;
        }
        // The input must be at most 12 words or arraycopy throws, and any high words not copied
        // stay zero.
        int[] workarea = new int[DOUBLE_WORDS];
        System.arraycopy(mag, 0, workarea, 0, n);
        // Fold the six high words into the six low words, tracking carries.
        int j = WORD_COUNT;

        // Taking A = words 6-7, B = words 8-9 and C = words 10-11 as 64-bit pairs, positions 0-1
        // receive A + C, positions 2-3 receive A + B + C, and positions 4-5 receive B + C.
        int sum = workarea[j] + workarea[j + 4];
        // Gets the carry-out of an unsigned 32-bit add from sign bits alone: it is 1 exactly when
        // the sum is unsigned-less than the operand, so 0xFFFFFFFF + 1 gives 0 with a carry of 1.
        int carry = (workarea[j] & (workarea[j] ^ sum)
                | (sum & 0x7fffffff) - (workarea[j] & 0x7fffffff) & ~(workarea[j] ^ sum)) >>> 31;
        workarea[0] += sum;
        carry += (sum & (sum ^ workarea[0])
                | (workarea[0] & 0x7fffffff) - (sum & 0x7fffffff) & ~(sum ^ workarea[0])) >>> 31;

        sum = workarea[j + 1] + carry;
        // Carries from the previous word enter the next word's sum first, before the folded high
        // words are added.
        carry = (carry & (carry ^ sum)
                | (sum & 0x7fffffff) - (carry & 0x7fffffff) & ~(carry ^ sum)) >>> 31;
        sum += workarea[j + 5];
        carry += (workarea[j + 5] & (workarea[j + 5] ^ sum)
                | (sum & 0x7fffffff) - (workarea[j + 5] & 0x7fffffff) & ~(workarea[j + 5] ^ sum)) >>> 31;
        workarea[1] += sum;
        carry += (sum & (sum ^ workarea[1])
                | (workarea[1] & 0x7fffffff) - (sum & 0x7fffffff) & ~(sum ^ workarea[1])) >>> 31;

        sum = workarea[j] + carry;
        carry = (carry & (carry ^ sum)
                | (sum & 0x7fffffff) - (carry & 0x7fffffff) & ~(carry ^ sum)) >>> 31;
        sum += workarea[j + 2];
        carry += (workarea[j + 2] & (workarea[j + 2] ^ sum)
                | (sum & 0x7fffffff) - (workarea[j + 2] & 0x7fffffff) & ~(workarea[j + 2] ^ sum)) >>> 31;
        sum += workarea[j + 4];
        carry += (workarea[j + 4] & (workarea[j + 4] ^ sum)
                | (sum & 0x7fffffff) - (workarea[j + 4] & 0x7fffffff) & ~(workarea[j + 4] ^ sum)) >>> 31;
        workarea[2] += sum;
        carry += (sum & (sum ^ workarea[2])
                | (workarea[2] & 0x7fffffff) - (sum & 0x7fffffff) & ~(sum ^ workarea[2])) >>> 31;

        sum = workarea[j + 1] + carry;
        carry = (carry & (carry ^ sum)
                | (sum & 0x7fffffff) - (carry & 0x7fffffff) & ~(carry ^ sum)) >>> 31;
        sum += workarea[j + 3];
        carry += (workarea[j + 3] & (workarea[j + 3] ^ sum)
                | (sum & 0x7fffffff) - (workarea[j + 3] & 0x7fffffff) & ~(workarea[j + 3] ^ sum)) >>> 31;
        sum += workarea[j + 5];
        carry += (workarea[j + 5] & (workarea[j + 5] ^ sum)
                | (sum & 0x7fffffff) - (workarea[j + 5] & 0x7fffffff) & ~(workarea[j + 5] ^ sum)) >>> 31;
        workarea[3] += sum;
        carry += (sum & (sum ^ workarea[3])
                | (workarea[3] & 0x7fffffff) - (sum & 0x7fffffff) & ~(sum ^ workarea[3])) >>> 31;

        sum = workarea[j + 2] + carry;
        carry = (carry & (carry ^ sum)
                | (sum & 0x7fffffff) - (carry & 0x7fffffff) & ~(carry ^ sum)) >>> 31;
        sum += workarea[j + 4];
        carry += (workarea[j + 4] & (workarea[j + 4] ^ sum)
                | (sum & 0x7fffffff) - (workarea[j + 4] & 0x7fffffff) & ~(workarea[j + 4] ^ sum)) >>> 31;
        workarea[4] += sum;
        carry += (sum & (sum ^ workarea[4])
                | (workarea[4] & 0x7fffffff) - (sum & 0x7fffffff) & ~(sum ^ workarea[4])) >>> 31;

        sum = workarea[j + 3] + carry;
        carry = (carry & (carry ^ sum)
                | (sum & 0x7fffffff) - (carry & 0x7fffffff) & ~(carry ^ sum)) >>> 31;
        sum += workarea[j + 5];
        carry += (workarea[j + 5] & (workarea[j + 5] ^ sum)
                | (sum & 0x7fffffff) - (workarea[j + 5] & 0x7fffffff) & ~(workarea[j + 5] ^ sum)) >>> 31;
        workarea[5] += sum;
        carry += (sum & (sum ^ workarea[5])
                | (workarea[5] & 0x7fffffff) - (sum & 0x7fffffff) & ~(sum ^ workarea[5])) >>> 31;

        // Word 6 holds any overflow from the ripple loops below and is kept by setWords.
        workarea[6] = 0;
        if (carry != 0) {
            // A carry out of word 5 stands for carry × 2^192, which is congruent to carry × (2^64
            // + 1), so it is added at word 0 and at word 2.
            workarea[0] += carry;
            // An unsigned compare detects wraparound: word 0 of 0xFFFFFFFF plus a carry of 1 gives
            // 0, which is below 1, so a 1 ripples upward until a word does not wrap.
            if ((workarea[0] & WORD_MASK) < (carry & WORD_MASK)) {
                int k = 1;
                workarea[k]++;
                while (workarea[k] == 0)
                    workarea[(++k)]++;
            }
            workarea[2] += carry;
            if ((workarea[2] & WORD_MASK) < (carry & WORD_MASK)) {
                int k = 3;
                workarea[k]++;
                while (workarea[k] == 0)
                    workarea[(++k)]++;
            }
        }
        // Seven words keep any overflow in word 6 for the final comparison.
        bn.setWords(workarea, WORD_COUNT + 1);
        // A single conditional subtraction ends the reduction.
        if (bn.compareTo(modulus) >= 0) {
            bn.subtract(modulus);
        }
    }
}
