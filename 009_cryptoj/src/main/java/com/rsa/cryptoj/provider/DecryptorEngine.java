/*
 * Folds the 32 bits of each of a field element's words, most significant word first, into an
 * accumulator: each step calls multiply with a table-derived element, and a set bit also adds a
 * fixed element. Both methods rebuild curve parameters from the degree alone, passing null to
 * createParameters.
 */
package com.rsa.cryptoj.provider;

class DecryptorEngine extends BlockPaddingProcessor
{
    DecryptorEngine( TxFilter c,
                     ValueBuffer buffer,
                     FipsContext context )
    {
        super( c, buffer, context );
    }

    EcCurveParams prepareParameters( EcCurveParams in )
    {
        // Recreate the parameters from the field degree alone.
        return CipherFactory.getInstance().createParameters( in.getDegree(),
                                                             null );
    }

    FieldElement transformFrame( FieldElement value,
                                 TableInfo ti,
                                 int winSize4,
                                 int numWords )
    {
        EcCurveParams params = CipherFactory.getInstance().
                                   createParameters( value.getCurveParams().getDegree(), null );
        BigNumberWords go = value.toWords();
        FieldElement gb = params.getBufferFactory().createEmpty();
        FieldElement ga = params.getBufferFactory().createDefault();

        // The multiplier is read from the table data starting at winSize4 and spans numWords.
        FieldElement ret = params.getBufferFactory().createFromBytes( ti.getData(), winSize4, numWords );

        // Walk the words and bits from the most significant down.
        for ( int i = go.wordCount() - 1; i >= 0; --i )
        {
            int currentWord = go.getWord( i );

            for ( int j = Integer.SIZE - 1; j >= 0; --j )
            {
                // Horner step: gb becomes gb.multiply(ret), then gb.add(ga) if bit j is set, so
                // bits 1,0,1 give gb0·ret³ + ga·ret² + ga. Leading zero bits still multiply, so
                // each word always costs 32 steps.
                gb = gb.multiply( ret );

                int test = currentWord >>> j;
                test = test & 0x1;

                if ( test == 0x1 )
                {
                    gb = gb.add( ga );
                }
            }
        }

        return gb;
    }

}
