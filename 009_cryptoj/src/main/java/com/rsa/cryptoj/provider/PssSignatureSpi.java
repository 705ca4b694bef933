/*
 * Builds an RSA PSS signature engine at construction by wiring an MGF1 generator, a digest for the
 * given id, an RSA capability and a PSS padding transform. It then maps PSSParameterSpec values
 * onto that engine. engineSetParameter goes through createParamIndices, which records the spec and
 * returns a one-element salt-length array. engineGetParameters rebuilds a spec from the engine's
 * encoded value when present, and otherwise from its size.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.PSSParameterSpec;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.spec.AlgorithmParameterSpec;

/**
 * SPI class for PSS Signature.
 */
public abstract class PssSignatureSpi extends AbstractRsaPssParameters {

    /**
     * Creates a new PSS Signature SPI instance for the specified digest.
     */
    public PssSignatureSpi(CurveId id, FipsContext rnf)
    {
        super(rnf);


        ParameterizedEngine mgf = ProviderRegistry.getInstance(MaskGenerationFunction.MGF1).createContext(provider);
        // The factory for id is resolved twice, giving two objects: one is wrapped as the MGF
        // digest and one is passed first to the padding init.
        DigestEngine digest = new EngineStateWrapper(EngineFactory3.resolveFactory(id, ImplementationType.JAVA).createWithContext(provider));
        CipherSpiMarker ki = (CipherSpiMarker)EngineFactory3.resolveFactory(id, ImplementationType.JAVA).createWithContext(provider);
        Capabilities rand = Signer.forAlgorithm(SignatureAlgorithm.RSA, ImplementationType.JAVA).getCapabilities(provider);
        BlockTransform3 e = Mode2.forMode(PadScheme2.PKCS1_V2_PSS).createWithContext(provider);
        // A CryptoRuntimeException here is dropped and engine keeps its prior value.
        // engineSetParameter rejects a null engine.
        try {
            e.process(new int[] {0x01});
            mgf.setDigest(digest);
            ((ParamInitializer)e).init(ki, mgf);
            // The previous engine goes to ArrayWiper.wipe before it is replaced by the one built
            // from ki, rand and e.
            ArrayWiper.wipe(this.engine);
            this.engine = EngineFactory5.getOrCreateProvider(ki, rand, e);
        }catch(CryptoRuntimeException ce) {
        }

    }


    /**
     * Converts the specified algorithm parameter specification to its
     * integer array equivalent.
     */
    protected int[] createParamIndices(AlgorithmParameterSpec params) throws InvalidAlgorithmParameterException {
        // A null spec gives null, which engineSetParameter turns into an
        // InvalidAlgorithmParameterException.
        if (params == null) {
            return null;
        }

        if (params instanceof PSSParameterSpec) {
            // The spec is kept in pssSpec so that engineSetParameter can then check it for an
            // explicit salt.
            pssSpec = ((PSSParameterSpec)params);
            return new int[] {((PSSParameterSpec)params).getSaltLength()};
        }

        throw new InvalidAlgorithmParameterException("Algorithm Parameters not for a PSS Signature.");
    }

    /**
     * Processes the specified algorithm parameter specification.
     */
    protected void engineSetParameter(AlgorithmParameterSpec params)
        throws InvalidAlgorithmParameterException
    {
        // EmptySpec triggers a reset instead of applying parameters, and it is handled before the
        // null-engine check.
        if (params instanceof EmptySpec) {
            reset();
            return;
        }

       if (engine == null){
           throw new InvalidAlgorithmParameterException("Invalid signature found.");
        }

        try {
            paramIndices = createParamIndices(params);
            if (paramIndices == null) {
                throw new InvalidAlgorithmParameterException("Algorithm Parameters must not be null.");
            }
            // A salt from the spec takes precedence; otherwise the salt length in paramIndices[0]
            // sets the engine size.
            if ((pssSpec != null) && (pssSpec.getSalt() != null)) {
                engine.setSalt(pssSpec.getSalt());
            } else {
                engine.setSize(paramIndices[0]);
            }
        }catch(CryptoRuntimeException ce){
            // Engine failures are rethrown as the checked JCA exception, with the cause attached.
            throw new InvalidAlgorithmParameterException("Unable to apply PSS parameters.", ce);
        }


    }

    /**
     * Returns the algorithm parameters for this instance.
     */
    protected AlgorithmParameters engineGetParameters() {
        try {
            AlgorithmParameters params =
                    AlgorithmParameters.getInstance("PSS",
                            ProviderFactory2.getProvider(provider));
            PSSParameterSpec spec = null;
            // Any exception in this block, including a null engine or a missing PSS parameters
            // implementation, returns null instead of propagating.
            if (engine.getEncoded() != null){
                spec = new PSSParameterSpec(engine.getEncoded());
            }else {
                spec  = new PSSParameterSpec(engine.getSize());
            }
            params.init(spec);
            return params;
        }
        catch (Exception e) {
            return null;
        }
    }


}
