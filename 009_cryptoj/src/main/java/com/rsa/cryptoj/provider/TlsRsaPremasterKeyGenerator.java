/*
 * Generates a 48-byte TLS RSA premaster secret through the JCE KeyGeneratorSpi interface. Only
 * engineInit with a sun.security.internal TlsRsaPremasterSecretParameterSpec succeeds. checkSpec
 * checks that spec reflectively and runs PremasterVersionAction privileged; the action returns an
 * exception or null. engineGenerateKey fills the secret from the chosen random source and
 * overwrites the first two bytes with the pair held in source, which only setSource assigns here.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

import java.security.AccessController;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class TlsRsaPremasterKeyGenerator extends KeyGeneratorSpi
{
    private static final String INIT_ERROR = "TlsRsaPremasterSecretGenerator must be initialized using a TlsRsaPremasterSecretParameterSpec.";
    private IntPairParameterSpec source;
    private ValueBuffer generator;
    /**
     * Passed to each random engine created in engineInit.
     */
    FipsContext parameters;
    boolean initialized;
    private static final int PREMASTER_LENGTH = 48;
    private static final String ALGORITHM_NAME = "TlsRsaPremasterSecret";

    public TlsRsaPremasterKeyGenerator()
    {
        this(DefaultRandom.getDefault());
    }

    public TlsRsaPremasterKeyGenerator(FipsContext p)
    {
        JsafeJCE.ensureSelfIntegrity(true);
        this.parameters = p;
    }

    protected void engineInit(SecureRandom p) {
        throw new InvalidParameterException(INIT_ERROR);
    }

    protected void engineInit(int p, SecureRandom r) {
        throw new InvalidParameterException(INIT_ERROR);
    }

    protected void engineInit(AlgorithmParameterSpec p, SecureRandom r) throws InvalidAlgorithmParameterException {
        // An EmptySpec returns early and leaves any earlier initialization, including the
        // generator and the initialized flag, unchanged.
        if ((p instanceof EmptySpec))
            return;
        checkSpec(p);
        // Without a caller SecureRandom, a FIPS186 general random engine built from parameters
        // supplies the bytes; otherwise the caller's random is wrapped.
        if (r == null)
            this.generator = EngineFactory.getInstance(RandomAlgorithm.FIPS186_GENERAL_RANDOM, ImplementationType.JAVA).create(this.parameters);
        else
            this.generator = EngineFactory.wrapRandom(r, this.parameters);
        this.initialized = true;
    }

    protected SecretKey engineGenerateKey() {
        if (!this.initialized) {
            throw new IllegalStateException(INIT_ERROR);
        }
        byte[] result = new byte[48];
        // All 48 bytes are filled before the first two are overwritten, so only bytes 2 to 47 keep
        // random data; the byte casts keep the low 8 bits, so 259 would become 3.
        this.generator.writeBytes(result);
        // the first two bytes are taken from the parameter spec
        result[0] = (byte)this.source.getFirstInt();
        result[1] = (byte)this.source.getSecondInt();

        return new SecretKeySpec(result, ALGORITHM_NAME);
    }

    private void checkSpec(AlgorithmParameterSpec p) throws InvalidAlgorithmParameterException
    {
        Class source = null;
        try {
            // The class is loaded by name, so a missing JDK class raises the same
            // InvalidAlgorithmParameterException as a wrong spec type.
            source = Class.forName("sun.security.internal.spec.TlsRsaPremasterSecretParameterSpec");
        } catch (ClassNotFoundException e) {
            throw new InvalidAlgorithmParameterException(INIT_ERROR);
        }
        if (!source.isInstance(p)) {
            throw new InvalidAlgorithmParameterException(INIT_ERROR);
        }

        InvalidAlgorithmParameterException versionException = (InvalidAlgorithmParameterException)AccessController.doPrivileged(new PremasterVersionAction(this, source, p));

        if (versionException != null)
            throw versionException;
    }

    void setSource(IntPairParameterSpec s)
    {
        this.source = s;
    }
}
