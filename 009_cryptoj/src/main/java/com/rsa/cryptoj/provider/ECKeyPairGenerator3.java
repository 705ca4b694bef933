/*
 * "EC" key pair generator over EciesScheme.STANDARD. initialize wires the curve points, algorithm
 * ids and an ECDH listener into paramSpec, then builds the decoder engine from it.
 */
package com.rsa.cryptoj.provider;

public class ECKeyPairGenerator3 extends ECKeyPairGeneratorBase
{
    public ECKeyPairGenerator3()
    {
        this(DefaultRandom.getDefault());
    }

    public ECKeyPairGenerator3(final FipsContext context)
    {
        super("EC", EciesScheme.STANDARD, context);
    }

    @Override
    protected void initialize()
    {
        // Both points are created once, from the same SHA1 Java factory, and are reused on later
        // calls.
        if (pointA == null)
        {
            pointA = EngineFactory3.resolveFactory(CurveId.SHA1, ImplementationType.JAVA).createWithContext(context);
            pointB = EngineFactory3.resolveFactory(CurveId.SHA1, ImplementationType.JAVA).createWithContext(context);
        }

        // paramSpec must be fully configured before EncodingFactory.createDecoder reads it.
        paramSpec.setAlgorithmIds(curveA, curveB);
        paramSpec.initFromParameters(pointA, pointB);
        paramSpec.setListener(ParameterFactory.resolve(CurveDefaults.ECDH).
            initWith(context));

        engine = EncodingFactory.createDecoder(paramSpec);
    }
}
