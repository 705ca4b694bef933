package com.rsa.cryptoj.provider;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.NoSuchPaddingException;

public class ECAESCipher extends AbstractBlockCipher {


    /**
     * Creates a new ECAESCipher.
     */
    public ECAESCipher() {
        this(DefaultRandom.getDefault());
    }

    /**
     * Create a new ECAESCipher.
     *
     * @param fipsContext the associated fips context
     */
    public ECAESCipher(FipsContext fipsContext) {
        super("EC", EciesScheme.ECAES,fipsContext);
        // Key and IV parameters each get their own SHA1 instance, so they never share digest
        // state.
        this.keyParams = EngineFactory3.resolveFactory(
                                           CurveId.SHA1,ImplementationType.JAVA).createWithContext(context);
        this.ivParams =  EngineFactory3.resolveFactory(
                                           CurveId.SHA1,ImplementationType.JAVA).createWithContext(context);
        // The key agreement comes from CurveDefaults.ECDH and is created in the same context.
        this.engine2.setListener(
                ParameterFactory.resolve(CurveDefaults.ECDH).initWith(context));
    }

    /**
     * ECAESCipher has no modes.
     *
     * @throws NoSuchAlgorithmException always
     */
    @Override
    protected void engineSetMode(String n_mode) throws
            NoSuchAlgorithmException {
            // Any mode string is rejected, including ones that would be valid for other ciphers.
            throw new NoSuchAlgorithmException(
                            "Invalid transformation string");

    }

    /**
     * ECAESCipher does not use AlgorithmParameters.
     *
     * @throws InvalidAlgorithmParameterException if params is not null
     */
    @Override
    protected void initParameters(AlgorithmParameters params)
            throws InvalidAlgorithmParameterException {
        // Only null is accepted, so generic callers that pass no parameters still work.
        if (params != null) {
            throw new InvalidAlgorithmParameterException(
                                  "ECAES does not use Algorithm Parameters.");
        }
    }

    /**
     * ECAESCipher does not use an AlgorithmParameterSpec. This function
     * checks whether the spec is null and throws an exception if not.
     *
     * @param spec AlgorithmParameterSpec
     *
     * @exception InvalidAlgorithmParameterException if spec is not null
     */
    @Override
    protected void initSpec(AlgorithmParameterSpec spec)
            throws InvalidAlgorithmParameterException {
        if (spec != null) {
            throw new InvalidAlgorithmParameterException(
                            "ECAES does not use Algorithm Parameters Spec.");
        }
    }

    /**
     * ECAESCipher does not support AlgorithmParameters.
     *
     * @return null
     */
    @Override
    public AlgorithmParameters engineGetParameters() {
        return null;
    }

    /**
     * Passes the key parameters to the engine and creates the decoder for it.
     */
    @Override
    protected void createEngine() {
        // Key parameters are set on engine2 before the decoder is built from it.
        engine2.initFromParameters(keyParams,ivParams);
        engine = EncodingFactory.createDecoder(engine2);
    }

    /**
     * ECAESCipher has no padding, so this function always throws
     * an exception.
     *
     * @param padding
     * @throws NoSuchPaddingException always
     */
    @Override
    public void engineSetPadding(String padding)
            throws NoSuchPaddingException {
        throw new NoSuchPaddingException(
                                 "Invalid transformation string.");
    }
}
