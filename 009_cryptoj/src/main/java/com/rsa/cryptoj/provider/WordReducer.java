/*
 * Reduces a value held in a BigNum against the modulus inherited from ModularArithmeticBase and
 * writes the result back into the same BigNum. Values of eight words or fewer need at most one
 * subtraction. Longer ones, up to sixteen words, are copied to a scratch buffer. There each low
 * word k is rebuilt as tmp[k] plus and minus fixed combinations of the high words tmp[8..15].
 * Carries and borrows are counted in a signed total passed from word to word. A leftover total is
 * cleared by adding or subtracting the modulus over eight words, and one final comparison
 * subtracts the modulus again if needed.
 */
package com.rsa.cryptoj.provider;

/**
 * Reduces a value of up to sixteen words by folding its high eight words into
 * the low eight words, one word at a time with a signed carry.
 */
public class WordReducer extends ModularArithmeticBase {

    /**
     * BLOCK_WORDS is both the scratch buffer length and the longest input the fold accepts.
     * HALF_WORDS (8) is the result length and the word count used by the compare and the modulus
     * add and subtract loops.
     */
    private static final int BLOCK_WORDS = 16;
    private static final int HALF_WORDS = BLOCK_WORDS / 2;

    /**
     * Both constructors only forward to ModularArithmeticBase; reduceWords reads this.modulus and
     * never changes it.
     */
    WordReducer(EcCurveParams curve) {
        super(curve);
    }

    WordReducer(EcCurveParams curve, BigNum modulus) {
        super(curve, modulus);
    }

    /**
     * Works in place on result: its words are read, reduced and written back through subtract or
     * setWords, and nothing is returned.
     */
    @Override
    public void reduceWords(BigNum result) {
        int[] tWords = result.getWords();
        final int tSize = result.getLength();
        // A value of fewer than eight words is left unchanged; exactly eight words get at most one
        // subtraction.
        if (tSize <= HALF_WORDS) {
            // t is small, reduce directly
            if (tSize == HALF_WORDS) {
                // A compareTo result of -1 keeps the value, while 0 and every other result
                // subtract the modulus once, so an input equal to the modulus becomes zero.
                switch (result.compareTo(this.modulus)) {
                case -1:
                    break;
                case 0:
                    result.subtract(this.modulus);
                    break;
                default:
                    result.subtract(this.modulus);
                }
            }
        } else {
            // _0 to _7 collect the new low words; each is stored back into tmp only after its own
            // old value has been read.
            int _0 = 0;
            int _1 = 0;
            int _2 = 0;
            int _3 = 0;
            int _4 = 0;
            int _5 = 0;
            int _6 = 0;
            int _7 = 0;

            // _8 holds whichever word is added next, prev holds the running word before a
            // subtraction, and bit is the 0 or 1 carry or borrow just detected.
            int _8 = 0;
            int prev = 0;
            int bit = 0;

            // Copy t into a 16-word buffer; missing high words stay zero.
            int[] tmp = new int[BLOCK_WORDS];
            // Inputs longer than BLOCK_WORDS make System.arraycopy throw
            // IndexOutOfBoundsException. Shorter ones leave the high words of tmp at zero; for
            // example, a nine-word input folds with tmp[9] to tmp[15] as zero.
            System.arraycopy(tWords, 0, tmp, 0, tSize);

            // Carry underflow bit over to iteration, initially 0.
            int underFlow = 0;

            // Word 0 becomes t0 + t8 + t9 − t11 − t12 − t13 − t14, where tN means tmp[N] as
            // copied. Each step wraps at 32 bits, and the carry or borrow it loses goes into
            // underFlow.
            _0 = tmp[0];

            _8 = tmp[8];
            _0 = _0 + _8;
            // Unsigned carry test: bit ends as 1 exactly when the new _0, read unsigned, is below
            // the addend _8. If the top bits differ, _8's top bit decides; if they match, the sign
            // of the 31-bit difference decides. Example: _0 = 2 and _8 = 0xFFFFFFFF wrap _0 to 1;
            // the top bits differ and _8's is set, so bit = 1.
            bit = _8 & (_8 ^ _0) | ((_0 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _0);
            bit >>>= 31;
            underFlow += bit;

            _8 = tmp[9];
            _0 = _0 + _8;
            bit = _8 & (_8 ^ _0) | ((_0 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _0);
            bit >>>= 31;
            underFlow += bit;

            prev = _0;
            _0 = _0 - tmp[11];
            // Borrow test, the same comparison turned round: bit is 1 when the difference, read
            // unsigned, is above the value before subtracting. Example: prev = 3 and tmp[11] = 5
            // give _0 = 0xFFFFFFFE; the top bits differ and _0's is set, so underFlow drops by 1.
            bit = _0 & (_0 ^ prev) | ((prev & 0x7FFFFFFF) - (_0 & 0x7FFFFFFF)) & ~(_0 ^ prev);
            bit >>>= 31;
            underFlow -= bit;

            prev = _0;
            _0 = _0 - tmp[12];
            bit = _0 & (_0 ^ prev) | ((prev & 0x7FFFFFFF) - (_0 & 0x7FFFFFFF)) & ~(_0 ^ prev);
            bit >>>= 31;
            underFlow -= bit;

            prev = _0;
            _0 = _0 - tmp[13];
            bit = _0 & (_0 ^ prev) | ((prev & 0x7FFFFFFF) - (_0 & 0x7FFFFFFF)) & ~(_0 ^ prev);
            bit >>>= 31;
            underFlow -= bit;

            prev = _0;
            _0 = _0 - tmp[14];
            bit = _0 & (_0 ^ prev) | ((prev & 0x7FFFFFFF) - (_0 & 0x7FFFFFFF)) & ~(_0 ^ prev);
            bit >>>= 31;
            underFlow -= bit;

            // Storing here is safe because no later word reads tmp[0]. Later words read only their
            // own low word and tmp[8..15], which are never overwritten.
            tmp[0] = _0;

            // Each following word starts from the signed carry of the previous one.
            _8 = tmp[1];
            // Word 1 becomes t1 + t9 + t10 − t12 − t13 − t14 − t15 plus the carry from word 0.
            _1 = underFlow + _8;
            bit = _8 & (_8 ^ _1) | ((_1 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _1);
            bit >>>= 31;
            // underFlow was added as an unsigned word, so the real carry is its sign (0, or −1
            // from the shift) plus the unsigned carry bit. Example: underFlow = −1 and tmp[1] = 5
            // give _1 = 4 and bit = 1, so the carry is 0. With tmp[1] = 0, _1 = 0xFFFFFFFF and bit
            // = 0, so a borrow of −1 passes on.
            underFlow = (underFlow >> 31) + bit;

            _8 = tmp[9];
            _1 = _1 + _8;
            bit = _8 & (_8 ^ _1) | ((_1 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _1);
            bit >>>= 31;
            underFlow += bit;

            _8 = tmp[10];
            _1 = _1 + _8;
            bit = _8 & (_8 ^ _1) | ((_1 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _1);
            bit >>>= 31;
            underFlow += bit;

            prev = _1;
            _1 = _1 - tmp[12];
            bit = _1 & (_1 ^ prev) | ((prev & 0x7FFFFFFF) - (_1 & 0x7FFFFFFF)) & ~(_1 ^ prev);
            bit >>>= 31;
            underFlow -= bit;

            prev = _1;
            _1 = _1 - tmp[13];
            bit = _1 & (_1 ^ prev) | ((prev & 0x7FFFFFFF) - (_1 & 0x7FFFFFFF)) & ~(_1 ^ prev);
            bit >>>= 31;
            underFlow -= bit;

            prev = _1;
            _1 = _1 - tmp[14];
            bit = _1 & (_1 ^ prev) | ((prev & 0x7FFFFFFF) - (_1 & 0x7FFFFFFF)) & ~(_1 ^ prev);
            bit >>>= 31;
            underFlow -= bit;

            prev = _1;
            _1 = _1 - tmp[15];
            bit = _1 & (_1 ^ prev) | ((prev & 0x7FFFFFFF) - (_1 & 0x7FFFFFFF)) & ~(_1 ^ prev);
            bit >>>= 31;
            underFlow -= bit;

            tmp[1] = _1;

            // Word 2 becomes t2 + t10 + t11 − t13 − t14 − t15 plus the carry from word 1.
            _8 = tmp[2];
            _2 = underFlow + _8;
            bit = _8 & (_8 ^ _2) | ((_2 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _2);
            bit >>>= 31;
            underFlow = (underFlow >> 31) + bit;

            _8 = tmp[10];
            _2 = _2 + _8;
            bit = _8 & (_8 ^ _2) | ((_2 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _2);
            bit >>>= 31;
            underFlow += bit;

            _8 = tmp[11];
            _2 = _2 + _8;
            bit = _8 & (_8 ^ _2) | ((_2 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _2);
            bit >>>= 31;
            underFlow += bit;

            prev = _2;
            _2 = _2 - tmp[13];
            bit = _2 & (_2 ^ prev) | ((prev & 0x7FFFFFFF) - (_2 & 0x7FFFFFFF)) & ~(_2 ^ prev);
            bit >>>= 31;
            underFlow -= bit;

            prev = _2;
            _2 = _2 - tmp[14];
            bit = _2 & (_2 ^ prev) | ((prev & 0x7FFFFFFF) - (_2 & 0x7FFFFFFF)) & ~(_2 ^ prev);
            bit >>>= 31;
            underFlow -= bit;

            prev = _2;
            _2 = _2 - tmp[15];
            bit = _2 & (_2 ^ prev) | ((prev & 0x7FFFFFFF) - (_2 & 0x7FFFFFFF)) & ~(_2 ^ prev);
            bit >>>= 31;
            underFlow -= bit;

            tmp[2] = _2;

            // Word 3 becomes t3 + 2·t11 + 2·t12 + t13 − t8 − t9 − t15 plus the carry. t11 and t12
            // are each added twice to form the doubled terms, and every addition gets its own
            // carry check.
            _8 = tmp[3];
            _3 = underFlow + _8;
            bit = _8 & (_8 ^ _3) | ((_3 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _3);
            bit >>>= 31;
            underFlow = (underFlow >> 31) + bit;

            _8 = tmp[11];
            _3 = _3 + _8;
            bit = _8 & (_8 ^ _3) | ((_3 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _3);
            bit >>>= 31;
            underFlow += bit;

            _8 = tmp[11];
            _3 = _3 + _8;
            bit = _8 & (_8 ^ _3) | ((_3 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _3);
            bit >>>= 31;
            underFlow += bit;

            _8 = tmp[12];
            _3 = _3 + _8;
            bit = _8 & (_8 ^ _3) | ((_3 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _3);
            bit >>>= 31;
            underFlow += bit;

            _8 = tmp[12];
            _3 = _3 + _8;
            bit = _8 & (_8 ^ _3) | ((_3 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _3);
            bit >>>= 31;
            underFlow += bit;

            _8 = tmp[13];
            _3 = _3 + _8;
            bit = _8 & (_8 ^ _3) | ((_3 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _3);
            bit >>>= 31;
            underFlow += bit;

            prev = _3;
            _3 = _3 - tmp[8];
            bit = _3 & (_3 ^ prev) | ((prev & 0x7FFFFFFF) - (_3 & 0x7FFFFFFF)) & ~(_3 ^ prev);
            bit >>>= 31;
            underFlow -= bit;

            prev = _3;
            _3 = _3 - tmp[9];
            bit = _3 & (_3 ^ prev) | ((prev & 0x7FFFFFFF) - (_3 & 0x7FFFFFFF)) & ~(_3 ^ prev);
            bit >>>= 31;
            underFlow -= bit;

            prev = _3;
            _3 = _3 - tmp[15];
            bit = _3 & (_3 ^ prev) | ((prev & 0x7FFFFFFF) - (_3 & 0x7FFFFFFF)) & ~(_3 ^ prev);
            bit >>>= 31;
            underFlow -= bit;

            tmp[3] = _3;

            // Word 4 becomes t4 + 2·t12 + 2·t13 + t14 − t9 − t10 plus the carry, with doubled
            // terms added twice as in word 3.
            _8 = tmp[4];
            _4 = underFlow + _8;
            bit = _8 & (_8 ^ _4) | ((_4 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _4);
            bit >>>= 31;
            underFlow = (underFlow >> 31) + bit;

            _8 = tmp[12];
            _4 = _4 + _8;
            bit = _8 & (_8 ^ _4) | ((_4 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _4);
            bit >>>= 31;
            underFlow += bit;

            _8 = tmp[12];
            _4 = _4 + _8;
            bit = _8 & (_8 ^ _4) | ((_4 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _4);
            bit >>>= 31;
            underFlow += bit;

            _8 = tmp[13];
            _4 = _4 + _8;
            bit = _8 & (_8 ^ _4) | ((_4 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _4);
            bit >>>= 31;
            underFlow += bit;

            _8 = tmp[13];
            _4 = _4 + _8;
            bit = _8 & (_8 ^ _4) | ((_4 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _4);
            bit >>>= 31;
            underFlow += bit;

            _8 = tmp[14];
            _4 = _4 + _8;
            bit = _8 & (_8 ^ _4) | ((_4 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _4);
            bit >>>= 31;
            underFlow += bit;

            prev = _4;
            _4 = _4 - tmp[9];
            bit = _4 & (_4 ^ prev) | ((prev & 0x7FFFFFFF) - (_4 & 0x7FFFFFFF)) & ~(_4 ^ prev);
            bit >>>= 31;
            underFlow -= bit;

            prev = _4;
            _4 = _4 - tmp[10];
            bit = _4 & (_4 ^ prev) | ((prev & 0x7FFFFFFF) - (_4 & 0x7FFFFFFF)) & ~(_4 ^ prev);
            bit >>>= 31;
            underFlow -= bit;

            tmp[4] = _4;

            // Word 5 becomes t5 + 2·t13 + 2·t14 + t15 − t10 − t11 plus the carry.
            _8 = tmp[5];
            _5 = underFlow + _8;
            bit = _8 & (_8 ^ _5) | ((_5 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _5);
            bit >>>= 31;
            underFlow = (underFlow >> 31) + bit;

            _8 = tmp[13];
            _5 = _5 + _8;
            bit = _8 & (_8 ^ _5) | ((_5 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _5);
            bit >>>= 31;
            underFlow += bit;

            _8 = tmp[13];
            _5 = _5 + _8;
            bit = _8 & (_8 ^ _5) | ((_5 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _5);
            bit >>>= 31;
            underFlow += bit;

            _8 = tmp[14];
            _5 = _5 + _8;
            bit = _8 & (_8 ^ _5) | ((_5 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _5);
            bit >>>= 31;
            underFlow += bit;

            _8 = tmp[14];
            _5 = _5 + _8;
            bit = _8 & (_8 ^ _5) | ((_5 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _5);
            bit >>>= 31;
            underFlow += bit;

            _8 = tmp[15];
            _5 = _5 + _8;
            bit = _8 & (_8 ^ _5) | ((_5 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _5);
            bit >>>= 31;
            underFlow += bit;

            prev = _5;
            _5 = _5 - tmp[10];
            bit = _5 & (_5 ^ prev) | ((prev & 0x7FFFFFFF) - (_5 & 0x7FFFFFFF)) & ~(_5 ^ prev);
            bit >>>= 31;
            underFlow -= bit;

            prev = _5;
            _5 = _5 - tmp[11];
            bit = _5 & (_5 ^ prev) | ((prev & 0x7FFFFFFF) - (_5 & 0x7FFFFFFF)) & ~(_5 ^ prev);
            bit >>>= 31;
            underFlow -= bit;

            tmp[5] = _5;

            // Word 6 becomes t6 + t13 + 3·t14 + 2·t15 − t8 − t9 plus the carry, with t14 added
            // three times and t15 twice.
            _8 = tmp[6];
            _6 = underFlow + _8;
            bit = _8 & (_8 ^ _6) | ((_6 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _6);
            bit >>>= 31;
            underFlow = (underFlow >> 31) + bit;

            _8 = tmp[13];
            _6 = _6 + _8;
            bit = _8 & (_8 ^ _6) | ((_6 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _6);
            bit >>>= 31;
            underFlow += bit;

            _8 = tmp[14];
            _6 = _6 + _8;
            bit = _8 & (_8 ^ _6) | ((_6 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _6);
            bit >>>= 31;
            underFlow += bit;

            _8 = tmp[14];
            _6 = _6 + _8;
            bit = _8 & (_8 ^ _6) | ((_6 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _6);
            bit >>>= 31;
            underFlow += bit;

            _8 = tmp[14];
            _6 = _6 + _8;
            bit = _8 & (_8 ^ _6) | ((_6 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _6);
            bit >>>= 31;
            underFlow += bit;

            _8 = tmp[15];
            _6 = _6 + _8;
            bit = _8 & (_8 ^ _6) | ((_6 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _6);
            bit >>>= 31;
            underFlow += bit;

            _8 = tmp[15];
            _6 = _6 + _8;
            bit = _8 & (_8 ^ _6) | ((_6 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _6);
            bit >>>= 31;
            underFlow += bit;

            prev = _6;
            _6 = _6 - tmp[8];
            bit = _6 & (_6 ^ prev) | ((prev & 0x7FFFFFFF) - (_6 & 0x7FFFFFFF)) & ~(_6 ^ prev);
            bit >>>= 31;
            underFlow -= bit;

            prev = _6;
            _6 = _6 - tmp[9];
            bit = _6 & (_6 ^ prev) | ((prev & 0x7FFFFFFF) - (_6 & 0x7FFFFFFF)) & ~(_6 ^ prev);
            bit >>>= 31;
            underFlow -= bit;

            tmp[6] = _6;

            // Word 7 becomes t7 + t8 + 3·t15 − t10 − t11 − t12 − t13 plus the carry.
            _8 = tmp[7];
            _7 = underFlow + _8;
            bit = _8 & (_8 ^ _7) | ((_7 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _7);
            bit >>>= 31;
            underFlow = (underFlow >> 31) + bit;

            _8 = tmp[8];
            _7 = _7 + _8;
            bit = _8 & (_8 ^ _7) | ((_7 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _7);
            bit >>>= 31;
            underFlow += bit;

            _8 = tmp[15];
            _7 = _7 + _8;
            bit = _8 & (_8 ^ _7) | ((_7 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _7);
            bit >>>= 31;
            underFlow += bit;

            _8 = tmp[15];
            _7 = _7 + _8;
            bit = _8 & (_8 ^ _7) | ((_7 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _7);
            bit >>>= 31;
            underFlow += bit;

            _8 = tmp[15];
            _7 = _7 + _8;
            bit = _8 & (_8 ^ _7) | ((_7 & 0x7FFFFFFF) - (_8 & 0x7FFFFFFF)) & ~(_8 ^ _7);
            bit >>>= 31;
            underFlow += bit;

            prev = _7;
            _7 = _7 - tmp[10];
            bit = _7 & (_7 ^ prev) | ((prev & 0x7FFFFFFF) - (_7 & 0x7FFFFFFF)) & ~(_7 ^ prev);
            bit >>>= 31;
            underFlow -= bit;

            prev = _7;
            _7 = _7 - tmp[11];
            bit = _7 & (_7 ^ prev) | ((prev & 0x7FFFFFFF) - (_7 & 0x7FFFFFFF)) & ~(_7 ^ prev);
            bit >>>= 31;
            underFlow -= bit;

            prev = _7;
            _7 = _7 - tmp[12];
            bit = _7 & (_7 ^ prev) | ((prev & 0x7FFFFFFF) - (_7 & 0x7FFFFFFF)) & ~(_7 ^ prev);
            bit >>>= 31;
            underFlow -= bit;

            prev = _7;
            _7 = _7 - tmp[13];
            bit = _7 & (_7 ^ prev) | ((prev & 0x7FFFFFFF) - (_7 & 0x7FFFFFFF)) & ~(_7 ^ prev);
            bit >>>= 31;
            underFlow -= bit;

            // underFlow now holds the signed count of 2^256 units that did not fit in the eight
            // words. Each word adds at most seven terms and subtracts at most four, so this count
            // is a small signed integer.
            tmp[7] = _7;

            if (underFlow != 0) {

                // Add or subtract the modulus until the carry out of
                // the low eight words is cleared.

                int[] pWords = this.modulus.getWords();

                // For a negative count, the modulus is added over HALF_WORDS words in place. Each
                // call's return value is added to underFlow, and the loop stops only when the
                // count reaches zero.
                if (underFlow < 0) {
                    do {
                        underFlow += BigIntArithmetic.add(tmp, HALF_WORDS, pWords, HALF_WORDS, tmp);
                    } while (underFlow != 0);
                } else {
                    // For a positive count the modulus is subtracted instead, with the same rule
                    // for the returned value and the same stopping condition.
                    do {
                        underFlow += BigIntArithmetic.subtract(tmp, HALF_WORDS, pWords, HALF_WORDS, tmp);
                    } while (underFlow != 0);
                }
            }
            // Store the low eight words as the result
            result.setWords(tmp, HALF_WORDS);
            // After the fold and the carry loop only one more subtraction is made, for a result
            // still at or above the modulus.
            if (result.compareTo(this.modulus) >= 0) {
                result.subtract(this.modulus);
            }
        }
    }
}
