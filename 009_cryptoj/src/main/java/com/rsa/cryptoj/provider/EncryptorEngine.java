/*
 * Maps an elliptic curve field degree to a fixed int constant, using a switch over five listed
 * degrees.
 */
package com.rsa.cryptoj.provider;

class EncryptorEngine extends BinaryCurveCalculator
{
    EncryptorEngine( TxFilter c, 
                     ValueBuffer buffer,
                     FipsContext context )
    {
        super( c, buffer, context );
    }

    int getIrreducibleConstant( EcCurveParams params )
    {
        int result = 0;

        switch( params.getDegree() )
        {
        case 173:
        {
            result = 209735;
            break;
        }
        case 233:
        {
            result = 464527;
            break;
        }
        case 281:
        {
            result = 305543;
            break;
        }
        case 419:
        {
            result = 1495383;
            break;
        }
        case 593:
        {
            result = 1873151;
            break;
        }
        }

        // Any degree other than 173, 233, 281, 419 or 593 matches no case and yields 0.
        return result;
    }
}
