package com.rsa.cryptoj.provider;

import java.security.SecureRandomSpi;

import com.rsa.jsafe.provider.JsafeJCE;

/**
 * The JCA face of the library's random generators (its subclasses DrbgBase2, HmacDrbgEngine and
 * BaseSeedSource are the bases of the HMAC-DRBG, EC-DRBG and SHA1Random SPIs). The
 * generator is the one the RandomAlgorithm names (EngineFactory), built in the provider's
 * context; seeds come from SystemEntropy.
 */
public abstract class RandomSpiBase extends SecureRandomSpi {

    protected final RandomAlgorithm algorithm;
    protected final FipsContext context;
    protected final ValueBuffer generator;

    protected RandomSpiBase(RandomAlgorithm algorithm, FipsContext context) {
        JsafeJCE.ensureSelfIntegrity(true);
        this.algorithm = algorithm;
        this.context = context;
        this.generator = EngineFactory.getInstance(algorithm, ImplementationType.JAVA).create(context);
    }

    /**
     * Instantiates the generator with its parameters (for a DRBG: strength, personalization
     * length and bytes) over the named digest, or the generator's own choice where digest is null.
     */
    protected void initialize(FipsContext context, int[] params, String digest) {
        if (digest != null) {
            CurveId id = CurveId.byName(digest);
            if (id == null)
                throw new SecurityParamException("Unknown digest " + digest + ".");
            generator.setRepresentation(EngineFactory3.resolveFactory(id, ImplementationType.JAVA)
                    .createWithContext(context));
        }
        generator.process(params);
    }

    protected void engineSetSeed(byte[] seed) {
        generator.setBytes(seed);
    }

    protected void engineNextBytes(byte[] bytes) {
        generator.writeBytes(bytes);
    }

    protected byte[] engineGenerateSeed(int numBytes) {
        return SystemEntropy.generate(numBytes);
    }
}
