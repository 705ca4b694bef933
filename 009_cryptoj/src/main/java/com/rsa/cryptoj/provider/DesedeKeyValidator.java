/*
 * Checks that a key can be used for DESede and, if it can, stores its password, salt and iteration
 * count in the DesedeCipher state. checkKey first requires the algorithm name DESede, then reads
 * the three values from a SecretKeyImpl, a PBEKey or a PBEKeySpec, and rejects any other key
 * class. A count that is not positive, or a password or salt that is null or empty, is rejected
 * before any setter runs.
 */
package com.rsa.cryptoj.provider;

import java.security.InvalidKeyException;
import java.security.Key;

import javax.crypto.interfaces.PBEKey;
import javax.crypto.spec.PBEKeySpec;

/**
 * Checks if the given <code>Key</code> is valid for DESede.
 */
public class DesedeKeyValidator extends DesedeCipher {
    
    private static final String desedeAlgorithm = "DESede";
    private static final String nullKeyMessage = "Key is null.";
    
    /**
	 * Constructor.
	 */
	public DesedeKeyValidator() {
		this(DefaultRandom.getDefault());
	}
	
	/**
	 * Constructor.
	 * 
	 * @param context the context
	 */
	public DesedeKeyValidator(FipsContext context) {
		super(context);
	}
    
    void checkKey(Key key) throws InvalidKeyException {
        char[] pw;
        byte[] salt;
        int iterationCount;
        if (key == null) {
            throw new InvalidKeyException(nullKeyMessage);
        }

        String keyAlgorithm = key.getAlgorithm();
        // The comparison is exact and case-sensitive, so a key named "desede" is rejected.
        if (!keyAlgorithm.equals(desedeAlgorithm)) {
            throw new InvalidKeyException( "Expected " + desedeAlgorithm + 
                " key but was " + keyAlgorithm);
        }
        
        // A SecretKeyImpl yields all three values from one BigNumber; a CryptoRuntimeException
        // raised while reading them becomes an InvalidKeyException with the same message.
        if (key instanceof SecretKeyImpl) {
            try {
                BigNumber km = ((SecretKeyImpl)key).getKeyMaterial();
                pw = km.toChars();
                salt = km.toBytes();
                iterationCount = km.getBitLength();
            }
            catch (CryptoRuntimeException ex) {
                throw new InvalidKeyException(ex.getMessage());
            }
         } else if (key instanceof PBEKey) {
            pw = ((PBEKey) key).getPassword();
            salt = ((PBEKey) key).getSalt();
            iterationCount = ((PBEKey) key).getIterationCount();
        } else if (key instanceof PBEKeySpec) {
            pw = ((PBEKeySpec) key).getPassword();
            salt = ((PBEKeySpec) key).getSalt();
            iterationCount = 
                ((PBEKeySpec) key).getIterationCount();
        } else {
            throw new InvalidKeyException("Invalid key class " + key.getClass().getName() + " found.");
        }
        // Every check runs before the setters, so a rejected key leaves the stored password, salt
        // and block size unchanged.
        if (iterationCount <= 0) {
            throw new InvalidKeyException(
                            "Key must contain a positive iteration count");
        }
        if ((pw == null) || (pw.length == 0)) {
            throw new InvalidKeyException( "Key must contain a password");
        }
        if ((salt == null) || (salt.length == 0)) {
            throw new InvalidKeyException( "Key must contain a salt");
        }

        this.setPassword( pw);
        this.setSalt(salt);
        // The iteration count is stored through setBlockSize.
        this.setBlockSize(iterationCount);
    }
}
