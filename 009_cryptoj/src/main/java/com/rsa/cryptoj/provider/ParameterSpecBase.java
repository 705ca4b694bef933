package com.rsa.cryptoj.provider;

/**
 * The default OAEP encoding parameters (its subclasses DefaultParameters,
 * which AbstractKeyAgreementSetup hands the OAEP padding as its EngineOptions, DefaultParameterSpec,
 * ParameterSpecDefault, DefaultMacEngine3 and DefaultSymmetricEngine are made with a context): the
 * empty label, PKCS #1's default pSourceAlgorithm (id-pSpecified with an empty string).
 */
public class ParameterSpecBase implements EngineOptions {

    public ParameterSpecBase(FipsContext context) {
    }

    public byte[] getLabel() {
        return new byte[0];
    }
}
