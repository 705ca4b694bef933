package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.ec.ECParameterSpec;

/**
 * Presents a JDK ECParameterSpec as the library's own ECParameterSpec: the curve through
 * CurveAdapter, the base point through PointAdapter, the order and cofactor as they are.
 */
public class EcParameterSpecAdapter extends ECParameterSpec {

    public EcParameterSpecAdapter(java.security.spec.ECParameterSpec spec) {
        super(new CurveAdapter(spec.getCurve()), new PointAdapter(spec.getGenerator()), spec.getOrder(),
                spec.getCofactor());
    }
}
