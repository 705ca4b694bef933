/*
 * Secret key factory for DESede that fills in the two hooks AbstractSecretKeyFactory needs: taking
 * raw key bytes out of an accepted KeySpec, and building a DESedeKeySpec from a SecretKey. The
 * no-argument constructor passes DefaultRandom.getDefault() to the FipsContext constructor.
 */
package com.rsa.cryptoj.provider;

import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 *  Secret key factory for Triple DES (DESede) keys.
 *
 */
public class DesEdeKeyFactory extends AbstractSecretKeyFactory {

    /**
     * Constructor.
     */
    public DesEdeKeyFactory() {
        this(DefaultRandom.getDefault());
    }


    /**
     * Constructor.
     * @param ctx the FIPS context
     */
    public DesEdeKeyFactory(FipsContext ctx) {
        super(CipherAlgorithm.TRIPLE_DES, "DESede", ctx);
    }


    // Implemented abstract methods.
    protected byte[] keyBytesFrom(KeySpec keySpec)
               throws InvalidKeySpecException {
        // Only two spec types are accepted: a DESedeKeySpec, or a SecretKeySpec whose algorithm is
        // exactly "DESede". The string check is case-sensitive, so "desede" fails. Any other spec,
        // including null, falls through to the exception.
        if (keySpec instanceof DESedeKeySpec) {
            return ((DESedeKeySpec) keySpec).getKey();
        }
        else if ((keySpec instanceof SecretKeySpec) &&
                 ((SecretKeySpec) keySpec).getAlgorithm().equals("DESede")) {
            return ((SecretKeySpec) keySpec).getEncoded();
        }
        else {
            throw new InvalidKeySpecException("The specified key is invalid.");
        }
    }


    protected KeySpec keySpecFor(SecretKey key, Class keySpec)
               throws InvalidKeySpecException {
        // The requested spec class is matched by its fully qualified name. For any other class
        // this method returns null, and the caller deals with that.
        if (keySpec.getName().equals("javax.crypto.spec.DESedeKeySpec")) {
            try {
                return new DESedeKeySpec(key.getEncoded());
            }
            catch (InvalidKeyException e) {
                // The InvalidKeyException from the DESedeKeySpec constructor is rethrown as
                // InvalidKeySpecException, which is the only checked exception this hook declares.
                throw new InvalidKeySpecException("Key material is shorter " +
                                                  "than 8 bytes.");
            }
        }
        else {
            return null;
        }
    }

}
