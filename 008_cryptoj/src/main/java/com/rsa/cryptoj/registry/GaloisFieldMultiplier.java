/*
 * ECGroupBase variant that looks up curve state from BigNumberResult by curve identifier.
 * scalarMultiply folds the element's words, bit by bit, into a field element built from the
 * scalar's offset and length range.
 */
package com.rsa.cryptoj.registry;

class GaloisFieldMultiplier extends ECGroupBase
{
    GaloisFieldMultiplier(CurveSpec curveSpec, BigNumberValue number, SignatureContext context) {
        super(curveSpec, number, context);
    }

    @Override
    ModularState curveFor(ModularState state) {
        return BigNumberResult.instance().forCurve(state.getCurve(), null);
    }

    @Override
    FieldElement scalarMultiply(FieldElement element, ScalarField scalar, int offset, int length) {
        ModularState state = BigNumberResult.instance().forCurve(element.getField().getCurveId(), null);
        WordStorage words = element.getWords();
        FieldElement result = state.getOps().zero();
        FieldElement one = state.getOps().one();
        FieldElement addend = state.getOps().element(scalar.getField(), offset, length);
        // walk the words from the most significant bit down
        for ( int wordIndex = words.getTypes() - 1; wordIndex >= 0; --wordIndex ) {
            int word = words.wordAt(wordIndex);
            // Each word always takes exactly 32 steps, so an element of n words does 32*n
            // multiplies even with leading zero bits; for a word of 5 (binary 101), the mix with
            // one happens only at bits 2 and 0.
            for ( int bit = 31; bit >= 0; --bit ) {
                result = result.multiply(addend);
                if ( (word >>> bit & 1) == 1 ) {
                    result = result.mix(one);
                }
            }
        }
        return result;
    }

}
