package com.rsa.cryptoj.provider;

/**
 * RSA cipher base that sets up its engine with an MGF1 mask generation
 * function over SHA-1 and a digest chosen at construction.
 */
public abstract class AbstractKeyAgreementSetup
    extends RsaCipher
{
    private CurveId keyType;

    /**
     * Creates a new setup object using the specified digest algorithm.
     * 
     * 
     * @param keyType
     *            The digest algorithm
     * @param context
     *            The FIPS context
     */
    public AbstractKeyAgreementSetup(CurveId keyType, FipsContext context)
    {
        super(RsaAlgorithm.RSA,
              PadScheme.OAEP,
              context);

        this.keyType = keyType;
    }

    /**
     * The order matters. The MGF gets its digest before it is passed to init, and the inherited
     * setup runs last. The cast requires the padding to be a KeyDerivation.
     */
    protected void createEngine()
    {
        ParameterizedEngine mgf =
            ProviderRegistry.getInstance(MaskGenerationFunction.MGF1)
            .createContext(context);

        // The MGF always hashes with SHA-1, whatever digest was given to the constructor.
        DigestEngine hash = new EngineStateWrapper(
            EngineFactory3.resolveFactory(CurveId.SHA1, ImplementationType.JAVA)
                          .createWithContext(context));

        // The constructor's digest is used only as the inner hash.
        CipherEngine7 innerHash = (CipherEngine7)
            EngineFactory3.resolveFactory(keyType, ImplementationType.JAVA)
                          .createWithContext(context);

        mgf.setDigest(hash);

        ((KeyDerivation) engineParams).init(innerHash, mgf, new DefaultParameters());

        super.createEngine();
    }

}
