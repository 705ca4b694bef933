/*
 * Builds an elliptic-curve key by a randomized search. generateRandom asks a CmDiscriminantSearch
 * for a count and a point, then calls buildKey. buildKey gets curve coefficients and a point from
 * computeCurve, rescales them in most cases, and wraps the result in an engine. computeCurve draws
 * random multipliers from the ValueBuffer, applies them to the base values from computeParams, and
 * repeats until findPoint accepts a random point. One ValueBuffer feeds every random draw.
 * mathFactory, random, listFactory and randomSource come from the superclass.
 */
package com.rsa.cryptoj.provider;

class CurveGenerator extends CurveScheme
{
	/**
	 * Caps the number of multipliers that computeCurve tries. The 10001st pass throws, so at most
	 * 10000 candidate curves are tested.
	 */
	private static final int MAX_ATTEMPTS = 10000;
	CryptoProvider cryptoProvider = CryptoProvider.getInstance();
	
	CurveGenerator(
		TxFilter filter,
		ValueBuffer rs,
		FipsContext content
		)
	{
		super(rs, content);
		// The filter is stored as the inherited validator. rs and content go to the superclass.
		this.validator = filter;
	}

	/**
	 * Loops until buildKey returns a key. a and b receive values from the search, and count is
	 * carried from one findOrder call to the next.
	 */
	public KeyInfo generateRandom(
		int CRV,
		EcCurveParams ecCurve, 
		int ordinate, 
		BigNum prime, 
		BigNum bN, 
		ValueBuffer vb, 
		BigNum a, 
		BigNum b
		)
	{
		KeyInfo keyInfo = null;
		int count = 0;

		// Keep solving for a point and building a key until one succeeds.
		while (keyInfo == null)
		{  
			// Each outer pass makes a fresh point and solver, so a retry after a failed buildKey
			// starts a new search while keeping the running count.
			ProjectivePoint Q = cryptoProvider.createPoint(bN.toInt());
			CurveOperations slv = new CmDiscriminantSearch(random);

			try
			{
				do
				{
					// findOrder is called again while a.toInt() exceeds ordinate. Its return value
					// becomes the count for the next call.
					count = slv.findOrder( ecCurve, prime, bN, count, Q, a, b);
				}
				while( a.toInt() > ordinate );
			}
			catch( CryptoRuntimeException e)
			{
				// A failure in the search gives up on the whole generation. A failure in buildKey
				// only causes another pass.
				return null;
			}

			try
			{
				// a and b become qX and qY in buildKey, and count is passed as parity. A null
				// result from buildKey also repeats the loop.
				keyInfo = buildKey(ecCurve, vb, a, b, count, Q);
			}
			catch(CryptoRuntimeException e)
			{
				keyInfo = null;
			}  
		}

		return keyInfo;
	}

	/**
	 * computeCurve fills openA, openB, keyX and keyY. Unless parity is 3 or openA is zero, all
	 * four are then rescaled so that the a coefficient becomes modulus − 3.
	 */
	private KeyInfo buildKey(
		EcCurveParams ecCurve, 
		ValueBuffer buffer,
		BigNum qX, 
		BigNum qY, 
		int parity, 
		ProjectivePoint point
		)
	{
		BigNum openA = mathFactory.create( 1);
		BigNum openB = mathFactory.create();
		BigNum keyX = mathFactory.create();
		BigNum keyY = mathFactory.create();
		BigNum scaledA = mathFactory.create();
		BigNum scaledB = mathFactory.create();
		BigNum alignedX = mathFactory.create();
		BigNum alignedY = mathFactory.create();
		BigNum scaleU = mathFactory.create();
		BigNum scaleW = mathFactory.create();
		BigNum subW = mathFactory.create();
		BigNum dot = mathFactory.create();
		BigNum modulus = ( ( BlockTransform)ecCurve).getModulus();

		// The Y coordinate of the search point, as an int, becomes n. computeParams treats n as
		// its mode and only acts on the values 1 and 4.
		computeCurve(buffer, ecCurve, modulus, parity, point.getY().toInt(),
			qX, qY, openA, openB, keyX, keyY);
		// Let s be the square root of the square root of openA/(modulus−3). Then x becomes
		// keyX·s⁻², y becomes keyY·s⁻³, a becomes modulus−3 and b becomes openB·s⁻⁶.
		if(parity != 3 && !openA.isZero()) {
			scaleU.assign( modulus);
			scaleU.subtractInt( 3);
			scaleU.inverseMod( modulus, scaleW);
			openA.mulMod( scaleW, modulus, subW);
			
			// A result outside the modulus range rejects the curve. The null makes generateRandom
			// retry.
			if(!subW.isLessThan( modulus))
				return null;
			
			subW.modSqrt( modulus, dot);
			if(!dot.isLessThan( modulus))
				return null;

			dot.modSqrt( modulus, scaleW);
			// scaleU still holds modulus − 3 here. For example, a modulus of 23 gives 20.
			scaledA.assign( scaleU);
			scaleW.inverseMod( modulus, subW);
			subW.mulMod( subW, modulus, scaleU);
			scaleU.mulMod( keyX, modulus, alignedX);
			scaleU.mulMod( subW, modulus, scaleW);
			scaleW.mulMod( keyY, modulus, alignedY);
			dot.inverseMod( modulus, scaleU);
			scaleU.mulMod( scaleU, modulus, dot);
			scaleU.mulMod( dot, modulus, subW);
			openB.mulMod( subW, modulus, scaledB);
			keyX.assign( alignedX);
			keyY.assign( alignedY);
			openA.assign( scaledA);
			openB.assign( scaledB);
		}

		FieldElement a = ecCurve.getBufferFactory().
			createFromBigNum( openA);
		FieldElement b = ecCurve.getBufferFactory().
			createFromBigNum( openB);

		CipherFactory3 cipherFactory = CipherFactory3.getInstance();
		// The key point goes to the engine as the byte forms of its two coordinates.
		return cipherFactory.createEngineWithChain(
			ecCurve, a, b, null, new byte[][] { keyX.toBytes(), keyY.toBytes()});
	}

	void computeCurve(
		ValueBuffer buf, 
		EcCurveParams ecCurve, 
		BigNum modulus, 
		int parity, 
		int n, 
		BigNum qX, 
		BigNum qY, 
		BigNum a, 
		BigNum b, 
		BigNum outX, 
		BigNum outY
		)
	{
		BigNum xOffset = mathFactory.create();
		BigNum scale = mathFactory.create();
		BigNum scratch = mathFactory.create();
		BigNum product = mathFactory.create();
		EcPoint point;

		// The base values depend only on parity and n. They are computed once and reused for every
		// random multiplier r.
		computeParams(buf, modulus, parity, n, xOffset, scale);

		int attempts = 0;
		// With r drawn below the modulus: parity 1 gives a = r·xOffset and b = 0, and parity 3
		// gives a = 0 and b = r·scale. Any other parity gives a = r²·xOffset and b = r³·scale. For
		// example, r = 2 gives a = 4·xOffset and b = 8·scale. The loop stops once findPoint
		// returns a point.
		do {
			if(++attempts > MAX_ATTEMPTS)
				throw new ProviderException2( "Could not generate curve.");

			scratch.readFrom( buf, modulus);
			if(parity == 1) {
				scratch.mulMod( xOffset, modulus, a);

				b.setInt( 0);
			}
			else if(parity == 3) {
				scratch.mulMod( scale, modulus, b);

				a.setInt( 0);
			}
			else {
				scratch.mulMod( scratch, modulus, b);
				b.mulMod( xOffset, modulus, a);

				b.mulMod( scratch, modulus, product);
				product.mulMod( scale, modulus, b);
			}
		} while( ( point = findPoint(buf, qX, qY, a, b, modulus, ecCurve)) == null);

		// Only the coordinates of the accepted point leave this method, through outX and outY.
		outX.assign( point.getX().toBigNum());
		outY.assign( point.getY().toBigNum());
	}

	private EcPoint findPoint(
		ValueBuffer buf, 
		BigNum qX, 
		BigNum qY,
		BigNum a, 
		BigNum b, 
		BigNum modulus, 
		EcCurveParams param 
		) 
	{
		// Note the argument order: qY is passed as d and qX as e, and createSpec turns e into an
		// int.
		AlgorithmSpec currObj = createSpec(buf, a, b, modulus, qY, qX, param);
		Transformer xform = CipherFactory5.createWithoutCopy( currObj);

		// The random point is first transformed using qX. An infinite result rejects the curve.
		EcPoint first = xform.transform( currObj.getParamSpec(), qX);
		if(first.isInfinity())
			return null;

		// The first result is accepted only if transforming it with qY gives infinity. Otherwise
		// null makes computeCurve draw a new multiplier.
		EcPoint second = xform.transform(first, qY);
		if(!second.isInfinity())
			return null;

		return second.isInfinity() ? first : null;
	}

	private AlgorithmSpec createSpec(
		ValueBuffer buf, 
		BigNum a, 
		BigNum b, 
		BigNum c, 
		BigNum d, 
		BigNum e, 
		EcCurveParams param 
		) 
	{
		BigNum x = mathFactory.create();
		BigNum sample = mathFactory.create();
		BigNum y = mathFactory.create();

		// This loop has no attempt limit. Each pass reads two values below c, one to choose the
		// root parity and one as the x coordinate.
		for(;;) {
			sample.readFrom( buf, c);
			int parity = sample.toInt() & 0x1;

			x.readFrom( buf, c);

			// tryStep writes the matching y into y and returns false when the arithmetic throws,
			// which starts another draw.
			if (tryStep( x, parity, a, b, c, y))
				break;
		}

		EngineFactory2 factory = EngineFactory2.getInstance();
		// x and y are cloned before conversion, so the engine does not share these scratch
		// numbers.
		return factory.createEngine( param,
			param.getBufferFactory().createFromBigNum( a),
			param.getBufferFactory().createFromBigNum( b),
			null,
			param.getBufferFactory().createFromBigNum( ( BigNum)( x.clone())),
			param.getBufferFactory().createFromBigNum( ( BigNum)( y.clone())),
			d,
			e.toInt());
	}

	/**
	 * Computes mul³ + add·mul + subt modulo mode and stores a square root of it in curve. The root
	 * chosen is the one whose low bit equals radix.
	 */
	private boolean tryStep(
		BigNum mul, 
		int radix, 
		BigNum add,
		BigNum subt, 
		BigNum mode, 
		BigNum curve
		)
	{
		BigNum e = mathFactory.create();
		BigNum f = mathFactory.create();
		BigNum u = mathFactory.create();

		try {
			mul.mulMod( mul, mode, e);
			mul.mulMod( e, mode, f);
			add.mulMod( mul, mode, u);
			u.addMod( f, mode, e);
			e.addMod( subt, mode, u);

			u.modSqrt( mode, e);
			// If the root's low bit differs from radix, the other root mode − e is used. For
			// example, with modulus 11, root 5 and radix 0, curve becomes 6.
			if((e.toInt() & 0x1) == radix)
				curve.assign( e);
			else
				mode.subtractMod( e, mode, curve);

			return true;
		}
		catch(CryptoRuntimeException cryptoRTE) {
			// Any CryptoRuntimeException from the arithmetic is reported as false and does not
			// propagate.
			return false;
		}
	}

	void computeParams(
		ValueBuffer vb, 
		BigNum a, 
		int b, 
		int mode, 
		BigNum outA, 
		BigNum outB
		)
	{
		// b is the parity from computeCurve and mode is its n. Parities 1 and 3 give fixed base
		// values.
		if( b == 1)
		{
			outA.setInt( 1);
			outB.setInt( 0);
		}

		else if( b == 3)
		{
			outA.setInt( 0);
			outB.setInt( 1);
		}
		else
		{
			CandidateList candClasses = new CandidateList();
			// For other parities, a polynomial is built from the candidate list for b and reduced
			// modulo a, and one of its roots is then used.
			Polynomial polys = DigestProvider.getCurrent().digest( a);

			enumerateCandidates( b, candClasses);
			fillPolynomial( b, candClasses, a, polys);

			// A mode other than 1 or 4 leaves outA and outB unchanged from their caller's values.
			if( mode == 1)
				computeSingleX(vb, a, b, mode, candClasses, polys, outA, outB);
			else if( mode == 4)
				computeTripleX( vb, a, b, mode, candClasses, polys, outA, outB);
		}
	}


	/**
	 * Throws Error if any second term does not reduce to infinity (zero). Each coefficient is its
	 * first term reduced modulo factor, negated when that term reduces to an affine (negative) value.
	 */
	private void fillPolynomial(
		int candSet, 
		CandidateList list, 
		BigNum factor,
		Polynomial result
		) 
	{
		ParameterStore store = listFactory.createDefault();
		BigNum scratch = mathFactory.create();
		ProjectivePoint point = cryptoProvider.createPoint();

		computePolynomial( candSet, list, store, true);

		// The polynomial has degree store.getPosition(), and the loop fills coefficients 0 through
		// that position inclusive.
		result.setDegree( store.getPosition());

		for ( int i = 0; i <= store.getPosition(); i++) {
			store.getBlock(i).getSecond().reduceInto( point);
			if(!point.isInfinity()) {
				throw new Error("Could not compute reduced class polynomial.");
			}

			store.getBlock(i).getFirst().reduceInto( point);
			point.getY().mod( factor, result.coefficient( i));

			if( point.isAffine()) {
				factor.negateMod( result.coefficient(i), scratch);
				result.coefficient(i).assign( scratch);
			}
		}

		result.setLength( store.getPosition());
	}

	/**
	 * The integer divisions truncate. With d=3, e=2 the power of two is 2^(4*d/e) = 2^6. With c=2, e=2
	 * the root is raised to 24/(c*e) = 6. A zero e or c*e throws ArithmeticException.
	 */
	private void computeSingleX(
		final ValueBuffer vb, 
		final BigNum a, 
		final int b, 
		final int mode, 
		final CandidateList list, 
		final Polynomial polys, 
		BigNum outA, 
		BigNum outB
		)
	{
		BigNum scrA = mathFactory.create();
		BigNum scrB = mathFactory.create();
		BigNum scrC = mathFactory.create();
		BigNum scrD = mathFactory.create();
		BigNum scrE = mathFactory.create();

		// A degree-1 factor of polys is extracted into result. The root E used below is derived
		// from its two coefficients.
		Polynomial result = randomSource.digest( a);
		polys.expandTo( vb, 1, result);	

		result.coefficient(1).inverseMod( a, scrB);
		result.coefficient(0).subtractMod( a, a, scrC);

		scrB.mulMod( scrC, a, scrA);

		PrecomputeState plan = new PrecomputeState();
		setParams( b, plan);
		
		int c = plan.getCounter();
		int d = plan.getOffset();
		int e = plan.getLength();

		scrB.setPowerOfTwo( 4 * d / e);
		scrC.setInt( ( 4 * 6) / (c * e));
		scrA.modPow( scrC, a, scrD);
		scrB.mulMod( scrD, a, scrC);

		// For odd b, the value is negated modulo a. Zero stays zero, because negating zero would
		// not give a reduced value.
		if( (b & 0x1) == 1) {
			if( scrC.isZero())
				scrE.setInt( 0);
			else
				a.negateMod( scrC, scrE);
		}
		else {
			scrE.assign( scrC);
		}

		// With E as the final value, outA = −3·(E+64)·(E+16) and outB = 2·(E−8)·(E+64)², all
		// modulo a. The doubling and tripling come from repeated additions of scrD.
		scrB.assign( scrE);
		scrC.assign( scrE);
		scrB.addInt( 64);
		scrC.addInt( 16);
		scrB.mulMod( scrC, a, scrD);
		scrD.addMod( scrD, a, outA);
		outA.addMod( scrD, a, scrC);

		// Negation again keeps zero as zero. Otherwise outA becomes a − scrC.
		if( scrC.isZero())
			outA.setInt( 0);
		else
			a.negateMod( scrC, outA);

		scrB.mulMod( scrB, a, scrC);
		scrB.setInt( 8);
		scrD.assign( scrE);
		scrD.subtractMod( scrB, a, scrE);
		scrE.mulMod( scrC, a, scrB);
		scrB.addMod( scrB, a, outB);
	}

	/**
	 * Works in the ring of polynomials modulo a cubic factor of result. The first nonzero
	 * coefficient of the final pair of polynomials gives outX and outY.
	 */
	private void computeTripleX(
		final ValueBuffer vb, 
		final BigNum bigNum, 
		final int b, 
		final int mode, 
		final CandidateList list, 
		final Polynomial result,
		BigNum outX, 
		BigNum outY)
	{ 
		BigNum scrA = mathFactory.create();
		BigNum scrB = mathFactory.create();

		Polynomial rootPoly = randomSource.digest( bigNum);
		Polynomial varPoly = randomSource.digest( bigNum);
		Polynomial scrPoly = randomSource.digest( bigNum);
		Polynomial scrPolyA = randomSource.digest( bigNum);

		Polynomial scrPolyB = randomSource.digest( bigNum);
		Polynomial scrPolyC = randomSource.digest( bigNum);

		// rootPoly is the degree-3 factor that every later product is reduced by.
		result.expandTo( vb, 3, rootPoly);

		// varPoly starts as the polynomial x, with coefficient 1 at degree 1 and 0 at degree 0.
		varPoly.setDegree( 1);
		varPoly.setLength( 1);
		varPoly.coefficient(1).setInt( 1);
		varPoly.coefficient(0).setInt( 0);

		// Depending on whether b is divisible by 3, a different scale is used: 24 with negation,
		// or 8 followed by a factor of 256 and negation. Both branches negate modulo bigNum and
		// leave zero coefficients as zero.
		if(( b % 3) != 0) {
			scrA.setInt( 24);
			varPoly.scaleInto( scrA, rootPoly, scrPolyC);

			for( int i = 0; i < 3; i++) {
				if(scrPolyC.coefficient(i).isZero())
					scrA.assign( scrPolyC.coefficient(i));
				else
					bigNum.negateMod( scrPolyC.coefficient(i), scrA);

				scrPolyC.coefficient(i).assign( scrA);
			}
		}
		else {
			scrA.setInt( 8);
			varPoly.scaleInto( scrA, rootPoly, scrPolyC);

			scrA.setInt( 0x100);
			for( int i = 0; i < 3; i++) {
				scrA.multiply( scrPolyC.coefficient( i), scrB);

				if( scrB.isZero())
					scrPolyC.coefficient( i).assign( scrB);
				else
					bigNum.negateMod( scrB, scrPolyC.coefficient(i));
			}
		}

		scrPoly.assign( scrPolyC);

		// scrPoly becomes scrPolyC + 64 and scrPolyB becomes scrPolyC + 256, each changing only
		// the constant term.
		scrA.setInt( (4 * 4 * 4));
		scrPoly.coefficient( 0).addMod( scrA, bigNum, scrB);
		scrPoly.coefficient( 0).assign( scrB);
		scrPolyB.assign( scrPolyC);

		scrA.setInt( (4 * 4 * 4 * 4));
		scrPolyB.coefficient(0).addMod( scrA, bigNum, scrB);

		scrPolyB.coefficient(0).assign( scrB);

		scrPoly.multiplyMod( scrPolyB, scrPolyA);

		scrPolyA.reduceMod( rootPoly, varPoly);

		varPoly.addPoly( varPoly, scrPolyB);
		scrPolyB.addPoly( varPoly, scrPolyA);

		for(int i = 0; i < 3; i++) {
			if(scrPolyA.coefficient( i).isZero())
				varPoly.coefficient( i).assign( scrPolyA.coefficient( i));
			else
				bigNum.negateMod( scrPolyA.coefficient(i), varPoly.coefficient(i));
		}

		scrPoly.multiplyMod( scrPoly, scrPolyA);
		scrPolyA.reduceMod( rootPoly, scrPolyB);

		// 512 is subtracted from the constant term of scrPolyC before it is multiplied by
		// scrPolyB.
		scrA.setInt( 512);
		scrPolyC.coefficient(0).subtractMod( scrA, bigNum, scrB);
		scrPolyC.coefficient(0).assign( scrB);
		scrPolyB.multiplyMod( scrPolyC, scrPoly);

		scrPoly.reduceMod( rootPoly, scrPolyB);
		scrPolyB.addPoly( scrPolyB, scrPolyA);

		varPoly.multiplyMod( varPoly, scrPolyB);
		scrPolyB.reduceMod( rootPoly, scrPoly);

		varPoly.multiplyMod( scrPoly, scrPolyB);
		scrPolyB.reduceMod( rootPoly, scrPoly);

		scrPolyA.multiplyMod( scrPolyA, varPoly);  
		varPoly.reduceMod( rootPoly, scrPolyB);

		// outX = P_i·B_i and outY = P_i·B_i², taken at the first index i where scrPoly's
		// coefficient is nonzero. If all three are zero, outX and outY are left unchanged.
		for( int i = 0; i < 3; i++) {
			if(!scrPoly.coefficient( i).isZero()) {
				scrPoly.coefficient( i).mulMod( scrPolyB.coefficient( i), bigNum, outX);
				scrPolyB.coefficient( i).mulMod( scrPolyB.coefficient( i), bigNum, scrA);
				scrPoly.coefficient( i).mulMod( scrA, bigNum, outY);
				break;
			}
		}
	}

	/**
	 * Returns a clone of the curve's coefficient, so callers work on their own object.
	 */
	FieldElement selectPoint(EcCurveParams ecCurve) 
	{
		FieldElement b;
		b = ( ( BlockTransform)ecCurve ).getCoefficient();
		return ( FieldElement)b.clone();
	}

	/**
	 * Computes a*a*a + b, then takes its square root modulo the curve modulus.
	 */
	FieldElement combinePoints(
		EcCurveParams ecCurve, 
		FieldElement a, 
		FieldElement b)
	{
		FieldElement c;
		c = ( a.multiply( a)).multiply( a).add( b);

		BigNum scratch = mathFactory.create();
		BigNum modulus = ( ( BlockTransform)ecCurve).getModulus();

		c.toBigNum().modSqrt( modulus, scratch);
		return ecCurve.getBufferFactory().createFromBigNum( scratch); 
	}

	/**
	 * For example, k = 10, r = 2 and s = 3 give 10 − 6 − 1 = 3.
	 */
	int computeLength(int k, int r, int s)
	{
		return (k - (r * s)) - 1;
	}	
}
