package com.rsa.cryptoj.registry;

import com.rsa.jsafe.provider.ec.ECGenParameterSpec;
import com.rsa.jsafe.provider.ec.ECParameterSpec;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.Provider;
import java.security.spec.AlgorithmParameterSpec;

/**
 * EC parameter handling shared by the EC engines. It turns a parameter spec into a ParamSpec and
 * exposes the current parameters as a standard AlgorithmParameters object.
 */
public abstract class ECAlgorithmParameters extends SignatureSpiBase
{
    private static final String INVALID_PARAMS_MESSAGE =
            "Invalid EC parameters.";

    public ECAlgorithmParameters(DigestAlgorithm primaryType,
                                 SignatureContext ctx)
    {
        super(primaryType, EngineKind.EC, EngineFlags.DEFAULT,
                "EC", true, false, ctx);
    }

    /**
     * This method encodes the provided Java Security API
     * AlgorithmParameterSpec into a ParamSpec that can be used with
     * any base classes.
     *
     * @param algParams the parameter spec as either an ECParameterSpec
     *                  or ECGenParameterSpec.
     * @return the encoded parameters, or null if no spec was given.
     * @throws InvalidAlgorithmParameterException on invalid parameters.
     */
    protected ParamSpec encodeParameters(AlgorithmParameterSpec algParams)
            throws InvalidAlgorithmParameterException
    {
        try {
            // A null spec is not an error. Callers get null and must handle the no-parameters case
            // themselves.
            if (algParams == null) {
                return null;
            }

            if (algParams instanceof ECParameterSpec) {
                byte[][] parameters =
                        ECParamsConverter.encode((ECParameterSpec) algParams);

                // The ParamSpec comes from the EC provider chosen for this context. It carries the
                // encoded curve under the ECParameters key.
                ParamSpec paramSpec =
                        ProviderSelector.select(ParamSpecKind.EC).create(context);
                paramSpec.set("ECParameters", parameters);
                return paramSpec;

            }
            else if (algParams instanceof ECGenParameterSpec) {
                // A named curve is resolved by its name alone. Any JsafeException from the lookup
                // is mapped below.
                return ECParamsConverter.fromCurveName(
                        ((ECGenParameterSpec) algParams).getName(), context);
            }
            // Incorrect Spec Type
            else {
                throw new InvalidAlgorithmParameterException(
                        "Parameter Spec did not contain EC parameters.");
            }
        } catch (JsafeException ce) {
            // The cause is dropped, so every library failure gives the same fixed message.
            throw new InvalidAlgorithmParameterException(
                    INVALID_PARAMS_MESSAGE);
        }
    }

    /**
     * This method retrieves the parameters of the algorithm, viewed as a
     * java.security.AlgorithmParameters object
     *
     * @return The parameters of the algorithm, viewed as a
     * java.security.AlgorithmParameters object
     */
    protected AlgorithmParameters engineGetParameters()
    {
        try {
            Provider p = ProviderLookup.getProvider(context);

            AlgorithmParameters ap =
                    AlgorithmParameters.getInstance(
                            algorithmParams.getAlgorithmName(), p);
            ap.init(algorithmParams.getEncoded());

            return ap;
        } catch (Exception e) {
            // Any failure, from the provider lookup to init, becomes an unchecked exception with
            // no message.
            throw new UnsupportedOperationException();
        }
    }
}
