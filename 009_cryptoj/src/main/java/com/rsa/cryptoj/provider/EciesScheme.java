package com.rsa.cryptoj.provider;

/**
 * A scheme of the cipher engines made by ProviderSelector: a name and an algorithm id, and the
 * selector of each implementation slot, which its subclasses give. ECAES is the EC/AES cipher's
 * (ECAESCipher).
 */
abstract class EciesScheme {

    static final EciesScheme ECAES = new ParameterSetD("ECAES", AlgorithmId.ECAES);
    /**
     * ECKeyPairGenerator3's scheme: the engine it builds takes two digests and no cipher beside it,
     * as ECAES's does, which of the selectors only FALLBACK_PROVIDER's CbcMacEngine is.
     */
    static final EciesScheme STANDARD = ECAES;

    private final String name;
    private final AlgorithmId algorithm;

    EciesScheme(String name, AlgorithmId algorithm) {
        this.name = name;
        this.algorithm = algorithm;
    }

    abstract ProviderSelector getPrimary();

    abstract ProviderSelector getSecondary();

    abstract ProviderSelector getTertiary();
}
