package com.rsa.cryptoj.provider;

import com.rsa.jsafe.crypto.CryptoJ;

public class DefaultKeyAgreement3 extends PssSignatureSpi {

    /**
     * Creates an instance using the FIPS context of the current
     * CryptoJ mode and role.
     */
    public DefaultKeyAgreement3() {
        this(FipsContext.forCodes(CryptoJ.getMode(), CryptoJ.getRole()));
    }

    /**
     * Creates an instance.
     *
     * @param fipsContext The FIPS context associated with this instance.
     */
    public DefaultKeyAgreement3(FipsContext fipsContext) {
        // The digest is always SHA-224; only the FIPS context varies between instances.
        super(CurveId.SHA224, fipsContext);
    }
}
