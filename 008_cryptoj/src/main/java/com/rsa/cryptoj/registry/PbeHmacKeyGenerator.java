package com.rsa.cryptoj.registry;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.SecretKey;
import javax.crypto.spec.PBEParameterSpec;

public class PbeHmacKeyGenerator extends PbeHmacKeyGeneratorBase
{
    protected KdfEngine kdf;

    /**
     * kdf must be assigned before initMac(), because initMac() passes it to the HMAC factory.
     * initMac() is overridable and runs during construction, so a subclass override sees its own
     * fields still uninitialised.
     */
    public PbeHmacKeyGenerator(AlgorithmId keyType, SignatureContext signatureContext) {
        super(keyType, signatureContext);
        kdf = KdfFactory.create(KdfAlgorithm.PBKDF2).create(provider);
        initMac();
    }

    protected void initMac() {
        mac = HmacFactory.create(keyType, signatureContext, kdf);
    }

    protected PbeKeyState deriveKey(Key key) throws InvalidKeyException {
        // Only SecretKey instances are accepted; their encoded bytes are used as the password.
        if ( !(key instanceof SecretKey) ) {
            throw new InvalidKeyException("Invalid key");
        }
        try {
            PbeKeyState keyState = KeyFactoryRegistry.create(PbeAlgorithms.PASSWORD_KEY, DigestAlgorithms.SHA1).create(provider);
            char[] password = CharConverter.toChars(key.getEncoded());
            keyState.setPassword(password, 0, password.length);
            return keyState;
        } catch(KeyDerivationException ex) {
            throw new InvalidKeyException(ex.getMessage());
        }
    }

    protected void initParams(AlgorithmParameterSpec params) throws InvalidAlgorithmParameterException {
        // A null spec or any spec type other than PBEParameterSpec is rejected.
        if ( params == null || !(params instanceof PBEParameterSpec) ) {
            throw new InvalidAlgorithmParameterException("PBE Parameters are required for PBE HMAC.");
        }

        byte[] salt = ((PBEParameterSpec)params).getSalt();
        int iterationCount = ((PBEParameterSpec)params).getIterationCount();
        // iteration count and derived key length in bits
        int[] kdfParams = { iterationCount, signatureContext.getSize() * 8 };
        try {
            kdf.setSalt(salt, 0, salt.length);
            kdf.setParameters(kdfParams);
        } catch(KeyDerivationException ex) {
            throw new InvalidAlgorithmParameterException("Bad parameters: "+ex.getMessage());
        }
    }

}
