/*
 * Builds an AES or XTS-AES secret key whose bit length is fixed by the algorithm name it is given.
 * The constructor canonicalizes the name, derives a length (or -1 when no size is named), and
 * passes it to initialize, which also records the key family. checkKeyLength and generate both
 * depend on that family: AES-family keys accept only the three AES sizes, and generate asks the
 * module for a generator of that family.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.KeyGenerator;
import com.rsa.jsafe.JSAFE_InvalidParameterException;
import com.rsa.jsafe.JSAFE_InvalidUseException;
import com.rsa.jsafe.JSAFE_SecretKey;
import com.rsa.jsafe.JSAFE_UnimplementedException;

final class AesSecretKey
    extends JSAFE_SecretKey
{
    private String keyFamily;

    private static final int KEY_TYPE_ID = 1;

    private static final String AES_ALGORITHM = "AES";
    private static final String AES256_ALGORITHM = "AES256";
    private static final String AES192_ALGORITHM = "AES192";
    private static final String AES128_ALGORITHM = "AES128";
	
	private static final String UNSUPPORTED_ALGORITHM_PREFIX = "Algorithm not supported: ";

    AesSecretKey (String algorithm, CryptoModule module) 
		throws JSAFE_UnimplementedException
    {
		// A name with no canonical form is rejected before any length is derived.
		String lcAlgorithm = AlgorithmNames.canonicalName(algorithm);
		if (lcAlgorithm == null)
		{
			throw new JSAFE_UnimplementedException (UNSUPPORTED_ALGORITHM_PREFIX + algorithm);
		}
		// -1 stays when no sized variant matches, for example plain "AES" or "XTS-AES", and also
		// for canonical names that start with neither prefix, which pass through without being
		// rejected.
		int keyLength = -1;
		if(lcAlgorithm.startsWith("AES")) {
			if(lcAlgorithm.equalsIgnoreCase(AES128_ALGORITHM)) {
				keyLength = 128;
			}
			else if(lcAlgorithm.equalsIgnoreCase(AES192_ALGORITHM)) {
				keyLength = 192;
			}
			else if(lcAlgorithm.equalsIgnoreCase(AES256_ALGORITHM)) {
				keyLength = 256;
			}
			else if(lcAlgorithm.equalsIgnoreCase(AES_ALGORITHM)) {
			}
			else {
					throw new JSAFE_UnimplementedException(UNSUPPORTED_ALGORITHM_PREFIX +
						 	algorithm);
			}
		}
		if (lcAlgorithm.startsWith("XTS")) {
				if (lcAlgorithm.equalsIgnoreCase ("XTS-AES128")) {
						// XTS uses two AES keys, so XTS-AES128 needs 2 × 128 = 256 bits and
						// XTS-AES256 needs 2 × 256 = 512.
						keyLength = 256;
				} else if (lcAlgorithm.equalsIgnoreCase("XTS-AES256")) {
						keyLength = 512;
				} else if (lcAlgorithm.equalsIgnoreCase("XTS-AES")) {
						// keeps the default key length
				} else {
						// not one of the xts variants 
						throw new JSAFE_UnimplementedException(UNSUPPORTED_ALGORITHM_PREFIX +
								algorithm);
				}

		}
        initialize (module, lcAlgorithm, algorithm, keyLength);
    }

    private void initialize (CryptoModule module, String lcAlgorithm, String algorithm, int keyLength)
    {
        this.c = module;
        this.h = algorithm;
        // AES128, AES192 and AES256 all map to the family "AES", so one generator and one size
        // rule serve them all; XTS names keep their full canonical name as the family.
        if( lcAlgorithm.startsWith( AES_ALGORITHM ) )
        	this.keyFamily = AES_ALGORITHM;
        else
        	this.keyFamily = lcAlgorithm;
        
        this.f = keyLength;
    }

    protected void a ()
    	throws JSAFE_InvalidUseException
    {
        if (g == null)
        {
            throw new JSAFE_InvalidUseException ("Need a random object.");
        }
    }

    public boolean checkKeyLength(int keyLength)
    {
        boolean ok = true;
        if( keyLength > getMaximumKeyLength() || keyLength < getMinimumKeyLength() ) {
			ok = false;
        }
        
        // For the AES family the range check is not enough: 160 may lie within the bounds but
        // fails here, because only 128, 192 and 256 pass; XTS families get only the range check.
        if (AES_ALGORITHM.equals(keyFamily)) {
            ok = ok && (((keyLength == 128) || (keyLength == 192))
                    || (keyLength == 256));
        }

        return ok;
    }

    public void generate () 
    	throws JSAFE_InvalidParameterException
    {
        // The generator is requested for the recorded family, so an XTS key comes from an XTS
        // generator rather than an AES one.
        KeyGenerator keygen = c.newKeyGenerator(keyFamily);
        if( getDevice().equalsIgnoreCase(AlgorithmEntry.DEVICE.toString()) ) {
			a(keygen);
		}
        this.d = keygen.generate (this.f, this.g);
    }

    protected int b ()
    {
        return KEY_TYPE_ID;
    }

    /** {@inheritDoc} */
    public Object clone ()
        throws CloneNotSupportedException
    {
        AesSecretKey that = (AesSecretKey)super.clone ();
        that.keyFamily = this.keyFamily;
        return that;
    }

    public void clearSensitiveData ()
    {
    	super.clearSensitiveData();
    }
    	
}
