/*
 * Supplies the DSA-specific steps for DsaEngineBase. It keeps the domain values p, q and g as
 * BigNumbers made by numberFactory, reads y from a public key and x from a private key, and wraps
 * r and s into DsaSignatureValue objects. The constructor needs exactly three parameter values, in
 * the order p, q, g. computeSharedValue combines both keys as g^x times y^xs mod p and returns
 * that number, wiping its temporaries.
 */
package com.rsa.cryptoj.registry;

public class DsaSignatureEngine extends DsaEngineBase
{
    BigNumber generator;
    BigNumber primeP;
        
    public DsaSignatureEngine(
    		SignatureType sigType, 
    		DomainParameters params, 
    		SignatureContext ctx)
        throws AlgorithmException
    {
        super(params, ParamSpecBase.DSA, sigType, ctx);
        
        byte[][] parameters = params.getValues();
        
        // Any other count fails here, before any number is created.
        if (parameters == null || parameters.length != 3)
            throw new AlgorithmException("DSA Parameters not valid");
        
        primeP = numberFactory.newNumber();
        // subprime is inherited and not declared in this class; this fills it with q.
        subprime = numberFactory.newNumber();
        generator = numberFactory.newNumber();
        primeP.setBytes(parameters[0], 0, parameters[0].length);
        subprime.setBytes(parameters[1], 0, parameters[1].length);
        generator.setBytes(parameters[2], 0, parameters[2].length);
    }
    
    BigNumber decodeParameter(PublicKeySource key)
    {
        // Reads y from the first encoded value; the key must be an EncodedPublicKey or the cast
        // throws.
        byte[][] encodedY = ((EncodedPublicKey)key).getEncodedValues();
        BigNumber y = numberFactory.newNumber();
        y.setBytes(encodedY[0], 0, encodedY[0].length);
        return y;
    }
    
    BigNumber decodePrivateValue(TokenSink key)
    {
        BigNumber x = numberFactory.newNumber();
        byte[][] encodedX = ((EncodedPrivateKey)key).getPrivateValues();
        x.setBytes(encodedX[0], 0, encodedX[0].length);
        // Wipes the first private-value array once x holds its value.
        ByteWiper.wipe(encodedX[0]);
        return x;
    }
    
    SignatureValue createSignatureValue(BigNumber r, BigNumber s)
    {
        return new DsaSignatureValue(r, s, numberFactory);
    }
    
    SignatureValue createSignatureValueFromBytes(byte[] bytes, int offset, int length)
        throws DataException, AlgorithmException
    {
        // bytes.length - offset is passed as the span available from offset, with length given as
        // a separate argument.
        return new DsaSignatureValue(bytes, 
            offset, (bytes.length - offset), 
            length, 
            numberFactory);
    }
    
    BigNumber computeSharedValue(PublicKeySource key, BigNumber x, BigNumber xs)
        throws MathException, DataException
    {
        BigNumber temp1 = numberFactory.newNumber();
        BigNumber temp2 = numberFactory.newNumber();
        BigNumber temp3 = numberFactory.newNumber();
        BigNumber y = numberFactory.newNumber();

        try {
            // generator^x * y^xs mod p
            generator.modExp(x, primeP, temp1);
            byte[][] yBytes = ((EncodedPublicKey)key).getEncodedValues();
            y.setBytes(yBytes[0], 0, yBytes[0].length);
            y.modExp(xs, primeP, temp2);
            temp1.modMultiply(temp2, primeP, temp3);

            // temp3 is the result and is not wiped; y, temp1 and temp2 are wiped in the finally
            // block whether or not a step throws.
            return temp3;
        }
        finally {
            ByteWiper.wipe(y);
            ByteWiper.wipe(temp2);
            ByteWiper.wipe(temp1);
        }
    }
        
    void copyBytesToValue(byte[] bytes, int offset, int length, BigNumber value)
    {
        value.setBytes( bytes, offset, length);
    }
}
