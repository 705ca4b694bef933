/*
 * Password-based HMAC key generator built on PBKDF2. The constructor creates a PBKDF2 engine and
 * hands it to the MAC factory, and initParams later feeds that engine the salt, iteration count
 * and derived length. deriveKey turns a secret key's encoded bytes into password characters on a
 * separate PBKDF2 object with a SHA-1 representation. Library CryptoRuntimeExceptions are rethrown
 * as the matching JCA checked exceptions.
 */
package com.rsa.cryptoj.registry;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.SecretKey;
import javax.crypto.spec.PBEParameterSpec;

import com.rsa.cryptoj.provider.BigIntegerCodec;
import com.rsa.cryptoj.provider.BigNumber;
import com.rsa.cryptoj.provider.CipherAlgorithm;
import com.rsa.cryptoj.provider.CryptoRuntimeException;
import com.rsa.cryptoj.provider.CurveId;
import com.rsa.cryptoj.provider.EngineFactory3;
import com.rsa.cryptoj.provider.FipsContext;
import com.rsa.cryptoj.provider.ImplementationType;
import com.rsa.cryptoj.provider.Mode;
import com.rsa.cryptoj.provider.PbeEngine2;
import com.rsa.cryptoj.provider.Variant;
import com.rsa.cryptoj.provider.VariantBase;

public class PbeHmacKeyGenerator extends PbeHmacKeyGeneratorBase
{
    protected PbeEngine2 kdf;

    public PbeHmacKeyGenerator(CurveId keyType, FipsContext signatureContext) {
        super(keyType, signatureContext);
        kdf = Variant.select(VariantBase.PBKDF2).createReader(provider);
        // This must follow the kdf assignment, because initMac passes kdf to HmacFactory; a
        // subclass overriding initMac runs before its own field initializers.
        initMac();
    }

    protected void initMac() {
        mac = HmacFactory.create(keyType, signatureContext, kdf);
    }

    protected BigNumber deriveKey(Key key) throws InvalidKeyException {
        if ( !(key instanceof SecretKey) ) {
            throw new InvalidKeyException("Invalid key");
        }
        try {
            BigNumber keyState = Mode.getInstance(CipherAlgorithm.PBKDF2, ImplementationType.JAVA).create(provider);
            keyState.setRepresentation(EngineFactory3.resolveFactory(CurveId.SHA1, ImplementationType.JAVA).createWithContext(provider));
            // The key's encoded bytes serve as the password and are converted to chars by
            // BigIntegerCodec before being loaded with the full length.
            char[] password = BigIntegerCodec.toChars(key.getEncoded());
            keyState.setChars(password, 0, password.length);
            return keyState;
        } catch(CryptoRuntimeException ex) {
            throw new InvalidKeyException(ex.getMessage());
        }
    }

    protected void initParams(AlgorithmParameterSpec params) throws InvalidAlgorithmParameterException {
        if ( params == null || !(params instanceof PBEParameterSpec) ) {
            throw new InvalidAlgorithmParameterException("PBE Parameters are required for PBE HMAC.");
        }

        byte[] salt = ((PBEParameterSpec)params).getSalt();
        int iterationCount = ((PBEParameterSpec)params).getIterationCount();
        // iteration count and derived key length in bits
        int[] kdfParams = { iterationCount, signatureContext.getKeyLength() * 8 };
        // The salt is set before the parameters; a key length of 20 bytes, for example, gives a
        // derived length of 160 bits.
        try {
            kdf.setSalt(salt, 0, salt.length);
            kdf.setParameters(kdfParams);
        } catch(CryptoRuntimeException ex) {
            throw new InvalidAlgorithmParameterException("Bad parameters: "+ex.getMessage());
        }
    }

}
