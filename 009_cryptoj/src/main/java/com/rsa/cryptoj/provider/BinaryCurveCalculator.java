/*
 * Searches for random curve domain parameters over a binary field whose degree comes from the
 * curve specification. generateRandom starts a counter from getIrreducibleConstant and lets a
 * CmDiscriminantFinder advance it until paramBigNum3 fits in paramInt2 bits. It then hands the
 * counter and that number to buildPoint. buildPoint has computeTrace turn the counter into a
 * polynomial through computePolynomial and maps it to a field element a. It chooses the two
 * coefficients for CipherFactory3 from the number's low bits, the degree's parity and the counter
 * modulo 3. The factories, random source and keyParams used throughout are inherited from
 * CurveScheme and shared by every call on one instance.
 */
package com.rsa.cryptoj.provider;

/**
 * The Class BinaryCurveCalculator.
 */
class BinaryCurveCalculator
    extends CurveScheme
{
    /**
     * Instantiates a new binary curve calculator.
     *
     * @param paramCurveFilter the param curve filter
     * @param paramValueBuffer the param value buffer
     * @param paramFipsContext the param fips context
     */
    BinaryCurveCalculator(TxFilter paramCurveFilter, ValueBuffer paramValueBuffer, FipsContext paramFipsContext)
    {
        // The value buffer and context go to CurveScheme, and the filter is stored in the
        // inherited validator field.
        super(paramValueBuffer, paramFipsContext);
        validator = paramCurveFilter;
    }

    /**
     * Loops until buildPoint yields parameters. Each pass gets a fresh point sized to
     * paramBigNum2's bit length and a fresh finder on the inherited random source. The counter i
     * carries over between passes, so after a failed build the search resumes from the last
     * counter instead of the start. A failure inside the finder ends the whole search with null.
     */
    public KeyInfo generateRandom(int paramInt1, EcCurveParams paramCurveSpecification, int paramInt2,
                                   BigNum paramBigNum1, BigNum paramBigNum2,
                                   ValueBuffer paramValueBuffer, BigNum paramBigNum3, BigNum paramBigNum4)
    {
        // This counter is fed to every findOrder call and finally passed to buildPoint as
        // paramInt2.
        int i = getIrreducibleConstant(paramCurveSpecification);
  		KeyInfo localEcPoint = null;
        while (localEcPoint == null)
        {
            ProjectivePoint localECNumber = numberFactory.createPoint(paramBigNum2.getBitLength());
            CmDiscriminantFinder localCmDiscriminantFinder = new CmDiscriminantFinder(random);
            try
            {
            // Each call receives the previous counter and returns the next one. The loop ends only
            // once paramBigNum3 has at most paramInt2 bits, so it depends on findOrder changing
            // paramBigNum3.
            do {
                i = localCmDiscriminantFinder.findOrder(paramCurveSpecification, paramBigNum1, paramBigNum2,
                        i, localECNumber, paramBigNum3, paramBigNum4);
            } while (paramBigNum3.getBitLength() > paramInt2);
            }
            catch (InvalidStateException localInvalidStateException1)
            {
            	// Gives up at once, unlike a build failure below, which retries.
            	return null;
            }

            try {
                localEcPoint = buildPoint(paramCurveSpecification, paramValueBuffer, paramBigNum3, i);
            } catch (InvalidStateException localInvalidStateException2) {
                // Setting null keeps the outer loop running, and i keeps the value already reached
                // so the next pass continues from it.
                localEcPoint = null;
                continue;
            }
       }

        return localEcPoint;
    }

    /**
     * Returns the starting value of the discriminant search for the
     * degree of the given curve, or 0 for other degrees.
     *
     * @param paramCurveSpecification The curve specification.
     * @return int The starting value.
     */
    int getIrreducibleConstant(EcCurveParams paramCurveSpecification)
    {
        // Throws ClassCastException if the specification is not a Parameters instance.
        Parameters localBinaryCurveSpecification = (Parameters)paramCurveSpecification;

        switch(localBinaryCurveSpecification.getDegree())
        {
            case 163:
                return 1367999;

            case 233:
                return 556751;

            case 283:
                return 2928479;

            case 409:
                return 1618799;

            case 571:
                return 2932167;
        }

        return 0;
    }

    /**
     * Turns counter paramInt2 and the number paramBigNum2 (paramBigNum3 in generateRandom) into
     * domain parameters. An InvalidStateException escaping from here makes generateRandom try
     * again.
     */
    private KeyInfo buildPoint(EcCurveParams paramCurveSpecification,
    		ValueBuffer paramValueBuffer,
    		BigNum paramBigNum2,
    		int paramInt2)
    {
        FieldElement ea2 = null;
        FieldElement eb;
        CandidateList candidates = new CandidateList();
        ModularElement localZpElement1 = pointFactory.getRandomSource();
        ModularElement localZpElement2 = pointFactory.getRandomSource();
        BufferFactory mf = paramCurveSpecification.getBufferFactory();
        int degree = paramCurveSpecification.getDegree();

        // compute trace value
        computeTrace (paramInt2, candidates, degree, localZpElement1);

    	// The polynomial that computeTrace left in the first element goes through the value buffer
    	// into the second element, whose generate call yields the field element a.
    	localZpElement1.writeTo(paramValueBuffer, degree, localZpElement2);
        FieldElement a = localZpElement2.generate(paramValueBuffer, paramCurveSpecification);
        // The first coefficient depends on the number's two low bits and on the degree. A number
        // of 12 gives 12 & 3 = 0 and an empty element. A number of 6 with degree 163 (odd) gives
        // the factory default. A number of 6 with an even degree draws random elements until
        // traceOf is nonzero.
        if ((paramBigNum2.intValue() & 3) == 0)
            ea2 = mf.createEmpty();
        else if ((degree & 1) == 1)
        {
            ea2 = mf.createDefault();
        }
        else
        {
            do
            {
                ea2 = randomElement((Parameters)paramCurveSpecification);
            } while (traceOf(ea2) == 0);
        }
        // Counter 7 gives 7 % 3 = 1, so eb = a·a² = a³; counter 9 gives 0, so eb = a.
        if ((paramInt2 % 3) != 0)
        {
            eb = a.multiply (a.square ());
        }
        else
        {
            eb = a;
        }

        KeyInfo localECDomainParameters = CipherFactory3.getInstance().createEngine(paramCurveSpecification,
                ea2, eb, null);
        return localECDomainParameters;
    }

    /**
     * Fills paramZpElement with the polynomial for counter paramInt1 by enumerating candidates and
     * running computePolynomial. It then works through three scratch elements from the inherited
     * pointFactory.
     */
    private void computeTrace (int paramInt1, CandidateList paramCandidateList, int paramInt2,
                               ModularElement paramZpElement)
    {
        if (needsTrace(paramInt2))
        {
            setCurveConstant(paramInt2, paramZpElement);
            return;
        }
        ModularElement localZpElement1 = pointFactory.getRandomSource();
        ModularElement localZpElement2 = pointFactory.getRandomSource();
        ModularElement localZpElement3 = pointFactory.getRandomSource();
        enumerateCandidates(paramInt1, paramCandidateList);
        computePolynomial(paramInt1, paramCandidateList, paramZpElement);
        // Clears the list head once the polynomial is built; buildPoint does not read candidates
        // afterwards.
        paramCandidateList.setHead(null);
        localZpElement1.setSize(paramInt2);
        localZpElement1.toNumber().setInt(2);
        localZpElement1.clearBit(1);
        // Runs at most degree−1 times, for example 162 for degree 163, and stops early once bit 2
        // of element 1's number is set. Each pass negates element 1 into element 2, then combines
        // it with the polynomial through multiplyAdd, with elements 3 and 1 as the other operands.
        for (int i = 1; i < paramInt2; i++)
        {
            localZpElement1.negate(localZpElement2);
            localZpElement2.multiplyAdd(paramZpElement, localZpElement3, localZpElement1);
            if (localZpElement1.toNumber().testBit(2))
                break;
        }
    }

    /**
     * Loads a fixed constant for one of five degrees and clears one bit of it; any other degree
     * throws ProviderException2.
     */
    private void setCurveConstant(int paramInt, ModularElement paramZpElement)
    {
        switch (paramInt)
        {
            case 163:
                paramZpElement
                .toNumber()
                .setBytes(
                        ByteUtil
                        .fromHexString("43ee5ff68115625f098113ccaa4d95748758c3a2f92e9a4fda9cc8340d7bfe9393b3af04b370648f29"));
                paramZpElement.clearBit(326);
                break;

            case 227:
                paramZpElement
                .toNumber()
                .setBytes(
                        ByteUtil
                        .fromHexString("505554580d5763466098c9e75714683a171740f74d1a1b824c43ee52ac0edb9b282f8e46f9ac48070454040194668b29038199e27b24ced483"));
                paramZpElement.clearBit(454);
                break;

            case 263:
                paramZpElement
                .toNumber()
                .setBytes(
                        ByteUtil
                        .fromHexString("110412b8c9c3a3d5eb5b8ffaea1430424b7ad3a0c70aa00674366277f5211b49105153c63e1abdc2188ece6f783a2c10eaf0026ccd059c2a0ca44d817b0744b02dd131f2c337a7a715050541234fd2b67401848a879ca72b49ec972b51971cb4b92817def42888c3c65f3309dccd4cf2984437f3be52054c3481ae0d26860056b40447f9"));
                paramZpElement.clearBit(1052);
                break;

            case 397:
                paramZpElement
                .toNumber()
                .setBytes(
                        ByteUtil
                        .fromHexString("04527129bb4280fe230e5c9ed04730bea604be0cf859a5083877a881d7eb50e0fcdc284acb7297b1cafc5fb9496fcf33235318040ef5d82f67a13a402ea8f55902361909c489123bebebac6645d9c185ffa1335ad7c19e360ad883fee5d7f4431bae05eb"));
                paramZpElement.clearBit(794);
                break;

            case 521:
                paramZpElement
                .toNumber()
                .setBytes(
                        ByteUtil
                        .fromHexString("0514011533bac6d151edac6e25180d4c5364e068c502cd52cb06ea615b455927db5a0293b33551d179a4cc91915167cec29dc64901e4a7afdfe340995bdfe8d1750827888c91cc6d8df8166973f1f77f9853150c9fe339e77ac81554bc60399f445db0eb2c641290c603ce2160df84935b14f426992d86905605748b2834189d246685"));
                paramZpElement.clearBit(1042);
                break;

            default:
                throw new ProviderException2("Unknown degree.");
        }
    }

    // No degree currently uses the precomputed constants above.
    private boolean needsTrace(int paramInt)
    {
        switch (paramInt)
        {
            case 163:
                return false;

            case 227:
                return false;

            case 263:
                return false;

            case 397:
                return false;

            case 521:
                return false;
        }

        return false;
    }

    /**
     * Starts with t = x and sets t = x + t² for i = 1 … m−1. Where squaring distributes over
     * addition, as in characteristic two, this yields x + x² + x⁴ + … + x^(2^(m−1)); for m = 3, x
     * + (x + x²)² = x + x² + x⁴. Only word 0 of the result is returned, so buildPoint's loop tests
     * just that word for zero.
     */
    private int traceOf(FieldElement paramFieldGF2m)
    {
        FieldElement localBinaryElement = paramFieldGF2m;
        for (int i = 1; i < paramFieldGF2m.getCurveParams().getDegree(); i++)
            localBinaryElement = paramFieldGF2m.add (localBinaryElement
                    .square ());
        return localBinaryElement.toWords().getWord(0);
    }

    /**
     * Combines keyParams with a number built from the curve order through assign, then converts
     * the result into a field element with the curve's buffer factory. Each call uses fresh
     * objects from KeyFactoryBase.
     */
    private FieldElement randomElement(Parameters paramParameters)
    {
        BigNum localFGroupElement = KeyFactoryBase.forCurve(ImplementationType.DEFAULT).createPoint();
        BigNum localFPElement = KeyFactoryBase.forCurve(ImplementationType.DEFAULT).createPointFromPoint(paramParameters.getOrder());
        localFGroupElement.assign(keyParams, localFPElement);
        return paramParameters.getBufferFactory().createFromBigNum(localFGroupElement);
    }

    /**
     * Has the four-argument computePolynomial fill a list of number pairs. For each pair j, the
     * second member must reduce to a value with bit 0 set, or ProviderException2 is thrown. Word j
     * of paramZpElement then becomes the low bit of the Y value reduced from the first member.
     */
    private void computePolynomial(int paramInt, CandidateList paramCandidateList, ModularElement paramZpElement)
    {
        ParameterStore localECNumberList = listFactory.createDefault();
        // One scratch point receives every reduction in turn, so each result must be read before
        // the next reduceInto call overwrites it.
        ProjectivePoint localECNumber = numberFactory.createPoint();
        computePolynomial(paramInt, paramCandidateList, localECNumberList, true);

        int i = localECNumberList.getPosition();

        paramZpElement.setSize(i);

        // The bound is inclusive: position 3 reads blocks 0 to 3 and writes words 0 to 3, and bit
        // 3 is cleared afterwards.
        for (int j = 0; j <= i; j++)
        {
            (localECNumberList.getBlock(j)).getSecond().reduceInto(localECNumber);

            if (!localECNumber.testBit(0))
                throw new ProviderException2("Could not calculate reduced class polynomial.");

            (localECNumberList.getBlock(j)).getFirst().reduceInto(localECNumber);

            int k = localECNumber.getY().intValue() & 1;
            paramZpElement.toNumber().setWord(j, k);
        }

        paramZpElement.clearBit(i);
    }

	/**
	 * Always returns the buffer factory's default element, whatever the specification.
	 */
	FieldElement selectPoint(EcCurveParams cs)
	{
		return cs.getBufferFactory().createDefault();
	}

	/**
	 * Returns fe0 unchanged; cs and fe do not affect the result.
	 */
	FieldElement combinePoints(EcCurveParams cs, FieldElement fe, FieldElement fe0)
	{
		return fe0;
	}
	
	/**
	 * For example, real 10, extra 2 and joined 3 give 10 − 6 = 4; a large product can overflow
	 * int.
	 */
	int computeLength(int real, int extra, int joined)
	{
		return real - (extra * joined);
	}
}
