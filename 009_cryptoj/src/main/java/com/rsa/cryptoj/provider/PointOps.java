/*
 * Computes from field elements x and z one of four forms of 3·x² plus a z term, chosen by
 * spec.getLength(). A length of 0 gives 3x², 1 gives z⁴ + 3x², 2 gives 3(x + z²)(x − z²), and
 * anything else gives a·z⁴ + 3x² with a taken from spec.getPrivateParams(). dispatchPoint is the
 * switch, and each helper builds its value from FieldElement square, add, subtract and multiply.
 * Each helper also wipes its intermediates with ArrayWiper in a finally block.
 */
package com.rsa.cryptoj.provider;

/**
 * Package private helper computing a field element from x and z, with special
 * cases selected by the type reported by the context.
 */
final class PointOps {

    /**
     * Dispatches on the type reported by the context; types other than
     * 0, 1 and 2 use the generic computation.
     */
    static FieldElement dispatchPoint(AlgorithmSpec spec, FieldElement x,
            FieldElement y, FieldElement z) {
        // Any value outside 0 to 2, negatives included, reaches doublePointGeneric.
        switch (spec.getLength()) {
        case 0:
            return doublePoint(x, y, z);

        case 1:
            return addPointSpecial(x, y, z);

        case 2:
            return tripleMultiply(x, y, z);

        default:
            return doublePointGeneric(spec, x, y, z);
        }
    }

    /**
     * Generic case, using the coefficient supplied by the context.
     * Intermediate values are wiped before returning.
     */
    static FieldElement doublePointGeneric(AlgorithmSpec spec, FieldElement x,
            FieldElement y, FieldElement z) {
        FieldElement _S = null, _M = null;
        FieldElement _Z4 = null;
        FieldElement _8Y2 = null;
        FieldElement _Y2 = null;
        FieldElement _4X = null;

        try {

            // _Z4 is z², _8Y2 is its square z⁴, and _Y2 scales that by spec.getPrivateParams(), so
            // the result is a·z⁴ + 3x²; for example a = 2, z = 1, x = 1 gives 2 + 3 = 5.
            _Z4 = z.square();
            _8Y2 = _Z4.square();

            _Y2 = spec.getPrivateParams().multiply(_8Y2);

            _M = x.square();

            // _4X is 2x² and _S is 3x², both built by addition alone.
            _4X = _M.add(_M);

            _S = _4X.add(_M);

            return _Y2.add(_S);

        } finally {
            // The intermediates are wiped in finally whether the method returns or throws; the
            // returned sum is not among them.
            ArrayWiper.wipe(_Z4);
            ArrayWiper.wipe(_8Y2);
            ArrayWiper.wipe(_Y2);
            ArrayWiper.wipe(_M);
            ArrayWiper.wipe(_4X);
            ArrayWiper.wipe(_S);
        }
    }

    static FieldElement doublePoint(FieldElement x, FieldElement y, FieldElement z) {
         FieldElement _M = null;
         FieldElement _4X = null;

         try{
             _M = x.square();

             _4X = _M.add(_M);

             // Returns 3x², the generic form with the coefficient at 0.
             return _4X.add(_M);

        } finally {
            ArrayWiper.wipe(_M);
            ArrayWiper.wipe(_4X);
        }
    }

    static FieldElement addPointSpecial(FieldElement x, FieldElement y, FieldElement z) {
        FieldElement _Z4 = null;
        FieldElement _3Z4 = null;
        FieldElement _X2 = null;
        FieldElement _3X2 = null;
        FieldElement _S = null;
        try {
             // _3Z4 holds z⁴, so this returns z⁴ + 3x², the generic form with the coefficient
             // fixed at 1.
             _Z4 = z.square(); _3Z4 = _Z4.square();
             _X2 = x.square(); _3X2 = _X2.add(_X2); _S = _3X2.add(_X2);

             return _3Z4.add(_S);

         } finally {
             ArrayWiper.wipe(_Z4);
             ArrayWiper.wipe(_3Z4);
             ArrayWiper.wipe(_X2);
             ArrayWiper.wipe(_3X2);
             ArrayWiper.wipe(_S);
         }
    }

    static FieldElement tripleMultiply(FieldElement x, FieldElement y, FieldElement z) {
        FieldElement _M = null;
        FieldElement _S = null;
        FieldElement _16X = null;
        FieldElement _2Y = null;
        FieldElement _8X2 = null;
        try {

            _M = z.square();

            // _16X is x + z² and _2Y is x − z², and their product is tripled; for example x = 3, z
            // = 1 gives 3·4·2 = 24.
            _16X = x.add(_M);

            _2Y = x.subtract(_M);

            _S = _16X.multiply(_2Y);

            _8X2 = _S.add(_S);

            return _8X2.add(_S);
        }
        finally
        {
            ArrayWiper.wipe(_M);
            ArrayWiper.wipe(_16X);
            ArrayWiper.wipe(_2Y);
            ArrayWiper.wipe(_S);
            ArrayWiper.wipe(_8X2);
        }
    }

}
