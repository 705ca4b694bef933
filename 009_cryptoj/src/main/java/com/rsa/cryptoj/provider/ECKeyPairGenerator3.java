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
        // The points are created on the first call only. Later calls reuse them.
        if (pointA == null)
        {
            pointA = EngineFactory3.resolveFactory(CurveId.PRIMARY, ImplementationType.DEFAULT).createInstance(context);
            pointB = EngineFactory3.resolveFactory(CurveId.PRIMARY, ImplementationType.DEFAULT).createInstance(context);
        }

        paramSpec.set(curveA, curveB);
        paramSpec.set(pointA, pointB);
        paramSpec.setParameters(ParameterFactory.forAlgorithm(Curves.EC).
            createInstance(context));

        // The engine is rebuilt only after the curve, points and parameters are all set on
        // paramSpec.
        engine = EncodingFactory.build(paramSpec);
    }
}
