package com.rsa.cryptoj.provider;

import java.util.Properties;

/**
 * Loads the parameters of a named curve from curve properties, starting
 * from the curve's ".prime" entry.
 */
class CurveFromProperties extends NamedCurveLoader2 {

    /**
     * @param curveSpec the curve specification to query.
     * @param properties the properties to initialize from.
     */
    CurveFromProperties(CurveSpecification curveSpec,
        Properties properties) {
        super(curveSpec);

        String propBase = curveSpec.getName();

        // For a curve named N, the prime is read from the key "N.prime".
        String primePropName = propBase + ".prime";
        byte[] primeBytes =
                getBytesProperty(properties, primePropName);

        BigNum tmp =
            KeyFactoryBase.forCurve(ImplementationType.JAVA).
            createPointFromBytes(primeBytes, 0, primeBytes.length);

        // Parameter loading needs the engine built from the prime, so the prime must be read
        // first.
        loadParameters(CipherFactory.getInstance().createEngine(tmp), properties);
    }

}
