package com.rsa.cryptoj.jce;

import com.rsa.crypto.ECParams;
import com.rsa.crypto.ECPrivateKey;
import com.rsa.crypto.ECPublicKey;
import com.rsa.crypto.Key;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.Provider;
import java.security.SignatureException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.util.List;

/**
 * Signature algorithm using ECDSA.
 */
public abstract class EcdsaSignatureBase extends JsafeSignatureBase {
    /**
     * Curve parameters from the last key set or spec applied. This is null until either happens,
     * and both engineGetParameters and the raw signature handling read it.
     */
    ECParams curveParams;

    /**
     * Constructs a new signer or verifier.
     * @param scheme Scheme name to create
     * @param algorithm Java algorithm name
     * @param providerCtx Provider context
     * @param trustAnchors List of algorithms
     */
    public EcdsaSignatureBase(String scheme, String algorithm, ProviderContext providerCtx,
        List<AlgorithmEntry> trustAnchors) {
        super(scheme, algorithm, providerCtx, trustAnchors, null);
    }

    /**
     * Returns the name of the key algorithm.
     * @return The key algorithm name
     */
    @Override
    String getAlgorithmName() {
        return "EC";
    }

    /**
     * Returns the EC parameters for the engine or null if not set.
     * @return The EC parameters as AlgorithmParameters, or null
     */
    @Override
    protected AlgorithmParameters engineGetParameters() {
        // Without a key or spec there are no parameters to report.
        if (curveParams == null) {
            return null;
        }

        // Convert to Java spec object
        final ECParameterSpec javaParamSpec = DsaParamsConverter.toEcParameterSpec(curveParams);

        // Convert to a Java AlgorithmParameters (Note this never returns null)
        try {
            final List pl = ModuleLoader.getEntries(module);
            final Provider prov = com.rsa.jsafe.provider.ProviderSelector.select(scheme, pl);
            final AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC", prov);
            parameters.init(javaParamSpec);
            return parameters;
        } catch (final Exception e) {
            // engineGetParameters declares no checked exceptions, so any failure building or
            // initialising the Java parameters surfaces as UnsupportedOperationException.
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Called by parent when a key is set. Stores the EC parameters of the key.
     * @param key Key used for this operation
     */
    @Override
    void onKeySet(Key key) {
        // Keys of any other type leave curveParams unchanged, so a curve set earlier stays in
        // effect.
        if (key instanceof ECPublicKey) {
            // Save any subclass required parameters fields
            curveParams = ((ECPublicKey)key).getParams();
        } else if (key instanceof ECPrivateKey) {
            curveParams = ((ECPrivateKey)key).getParams();
        }
    }

    /**
     * Applies the specified parameterSpec to the engine.
     * @param parameterSpec Spec to apply, or <code>null</code>
     * @throws InvalidAlgorithmParameterException Given spec not supported
     */
    @Override
    protected void applyParameterSpec(AlgorithmParameterSpec parameterSpec)
        throws InvalidAlgorithmParameterException {
        // A null spec is accepted and keeps the current curve.
        if (parameterSpec == null) {
            // do not apply any spec
        } else if (parameterSpec instanceof ECParameterSpec) {
            // create EC params from the Java spec params
            curveParams = ECKeyFactory.toECParams(
                (ECParameterSpec)parameterSpec, module.getKeyBuilder());
        } else if (parameterSpec instanceof ECGenParameterSpec) {
            // A named curve unknown to the module comes back as null and is rejected here; the
            // explicit ECParameterSpec branch has no such check.
            curveParams = ECKeyFactory.getNamedCurveParams(
                (ECGenParameterSpec)parameterSpec, module);
            if (curveParams == null) {
                throw new InvalidAlgorithmParameterException("Unsupported EC curve.");
            }
        } else {
            // Any spec type other than the two EC forms is rejected.
            throw new InvalidAlgorithmParameterException("Unsupported parameter spec.");
        }
    }

    /**
     * Signature algorithm using SHA-512 and ECDSA.
     */
    public static class Sha512WithEcdsa extends EcdsaSignatureBase {
        /**
         * Constructs a new signer or verifier.
         * @param providerCtx Provider context
         * @param trustAnchors List of algorithms
         */
        public Sha512WithEcdsa(ProviderContext providerCtx, List<AlgorithmEntry> trustAnchors) {
            super("SHA512/ECDSA", "SHA512withECDSA", providerCtx, trustAnchors);
        }
    }

    /**
     * Signature algorithm using SHA-384 and ECDSA.
     */
    public static class Sha384WithEcdsa extends EcdsaSignatureBase {
        /**
         * Constructs a new signer or verifier.
         * @param providerCtx Provider context
         * @param trustAnchors List of algorithms
         */
        public Sha384WithEcdsa(ProviderContext providerCtx, List<AlgorithmEntry> trustAnchors) {
            super("SHA384/ECDSA", "SHA384withECDSA", providerCtx, trustAnchors);
        }
    }

    /**
     * Signature algorithm using SHA-256 and ECDSA.
     */
    public static class Sha256WithEcdsa extends EcdsaSignatureBase {
        /**
         * Constructs a new signer or verifier.
         * @param providerCtx Provider context
         * @param trustAnchors List of algorithms
         */
        public Sha256WithEcdsa(ProviderContext providerCtx, List<AlgorithmEntry> trustAnchors) {
            super("SHA256/ECDSA", "SHA256withECDSA", providerCtx, trustAnchors);
        }
    }

    /**
     * Signature algorithm using SHA-224 and ECDSA.
     */
    public static class Sha224WithEcdsa extends EcdsaSignatureBase {
        /**
         * Constructs a new signer or verifier.
         * @param providerCtx Provider context
         * @param trustAnchors List of algorithms
         */
        public Sha224WithEcdsa(ProviderContext providerCtx, List<AlgorithmEntry> trustAnchors) {
            super("SHA224/ECDSA", "SHA224withECDSA", providerCtx, trustAnchors);
        }
    }

    /**
     * Signature algorithm using SHA-1 and ECDSA.
     */
    public static class Sha1WithEcdsa extends EcdsaSignatureBase {
        /**
         * Constructs a new signer or verifier.
         * @param providerCtx Provider context
         * @param trustAnchors List of algorithms
         */
        public Sha1WithEcdsa(ProviderContext providerCtx, List<AlgorithmEntry> trustAnchors) {
            super("SHA1/ECDSA", "SHA1withECDSA", providerCtx, trustAnchors);
        }
    }

   /**
     * Signature algorithm using ECDSA w/o digest.
     */
    public static class RawWithEcdsa extends EcdsaSignatureBase {
        /**
         * Constructs a new signer or verifier.
         * @param providerCtx Provider context
         * @param trustAnchors List of algorithms
         */
        public RawWithEcdsa(ProviderContext providerCtx, List<AlgorithmEntry> trustAnchors) {
            // Uses the same undigested scheme as NoneWithEcdsa; the two differ only in the
            // signature format handled below.
            super("NoDigest/ECDSA", "RawWithECDSA", providerCtx, trustAnchors);
        }

        @Override
        public byte[] engineSign() throws SignatureException {
            final byte[] jsafeSig = super.engineSign();

            final int index = 0;
            // The parent's signature is reformatted from offset 0 using the curve parameters, so a
            // key or spec must already have set curveParams.
            final byte[] result = EcSignatureFormatter.formatSignature(
                jsafeSig, index, curveParams);

            return result;
        }

        @Override
        public boolean engineVerify(byte[] signature) throws SignatureException {
            byte[] rsOnly = signature;
            // Only a signature whose length equals the raw length for the curve is converted back
            // before verification. Any other length is passed through unchanged, so both forms
            // verify.
            if (rsOnly.length == EcSignatureFormatter.rawSignatureLength(curveParams)) {
                rsOnly = EcSignatureFormatter.unformatSignature(
                    rsOnly, 0, rsOnly.length);
            }
            return super.engineVerify(rsOnly);
        }
    }

    /**
     * Signature algorithm using ECDSA w/o digest.
     */
    public static class NoneWithEcdsa extends EcdsaSignatureBase {
        /**
         * Constructs a new signer or verifier.
         * @param providerCtx Provider context
         * @param trustAnchors List of algorithms
         */
        public NoneWithEcdsa(ProviderContext providerCtx, List<AlgorithmEntry> trustAnchors) {
            super("NoDigest/ECDSA", "NONEwithECDSA", providerCtx, trustAnchors);
        }

        @Override
        public boolean engineVerify(byte[] signature) throws SignatureException {
            byte[] rsOnly = signature;
            // Same length test as RawWithEcdsa, but signing here returns the parent's output
            // unchanged.
            if (rsOnly.length == EcSignatureFormatter.rawSignatureLength(curveParams)) {
                rsOnly = EcSignatureFormatter.unformatSignature(
                    rsOnly, 0, rsOnly.length);
            }
            return super.engineVerify(rsOnly);
        }
    }
}
