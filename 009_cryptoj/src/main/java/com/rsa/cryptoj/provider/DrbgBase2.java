/*
 * Base for HMAC DRBG random engines that turns an int setting and an optional instantiation spec
 * into the int array and digest passed to initialize. With no spec, or a null spec, the array is
 * {value, 0} and the digest is null. A DRBGInstantiationParameterSpec adds its personalization
 * bytes and supplies its own digest.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.DRBGInstantiationParameterSpec;

import java.security.spec.AlgorithmParameterSpec;

public abstract class DrbgBase2 extends RandomSpiBase {
    DrbgBase2(int value, FipsContext context) {
        super(RandomAlgorithm.HMAC_DRBG_RANDOM, context);
        initDefaults(value, context);
    }

    DrbgBase2(int value, FipsContext context, AlgorithmParameterSpec params) {
        super(RandomAlgorithm.HMAC_DRBG_RANDOM, context);
        if (params == null) {
            initDefaults(value, context);
            return;
        }
        if (params instanceof DRBGInstantiationParameterSpec) {
            DRBGInstantiationParameterSpec drbgSpec = (DRBGInstantiationParameterSpec) params;
            byte[] ps = drbgSpec.getPersonalizationString();
            // Layout: value, personalization length, then one personalization byte per slot.
            int[] adjparams = new int[(ps.length + 2)];
            adjparams[0] = value;
            adjparams[1] = ps.length;
            for (int i = 0; i < ps.length; i++) {
                // Bytes widen with their sign, so a personalization byte 0xFF is stored as -1.
                adjparams[i + 2] = ps[i];
            }
            initialize(context, adjparams, drbgSpec.getDigest());
            return;
        }
        // Any spec type other than DRBGInstantiationParameterSpec ends construction with an Error
        // rather than a checked exception.
        throw new Error("Parameter Spec did not contain DRBG parameters.");
    }

    private void initDefaults(int value, FipsContext context) {
        int[] ivals = new int[2];
        ivals[0] = value;
        // A length of 0 follows the same layout as a spec with an empty personalization string.
        ivals[1] = 0;
        initialize(context, ivals, null);
    }
}
