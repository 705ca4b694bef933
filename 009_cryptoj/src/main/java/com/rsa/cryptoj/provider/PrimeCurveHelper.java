package com.rsa.cryptoj.provider;

/**
 *  Curve arithmetic for EC curves over a prime field,
 *  y^2 = x^3 + a*x + b.
 */
class PrimeCurveHelper extends CurveHelper {
	/**
	 *  Constructor.
	 */
	PrimeCurveHelper(ValueBuffer params, FipsContext context) {
		super(params,context);
	}

	BigNum getField(EcCurveParams params) {
		// Assumes params is a BlockTransform; any other type throws ClassCastException.
		return ((BlockTransform)params).getModulus();
	}

	/**
	 *  Recovers the y coordinate of a curve point from its x coordinate.
	 *  @param i The curve information.
	 *  @param bx The x coordinate.
	 *  @param expectedLSB The least significant bit the returned y must have.
	 *  @return The y coordinate.
	 */
	public FieldElement recoverY(KeyInfo i, FieldElement bx, int expectedLSB) {
		BigNum field = ((BlockTransform)i.getPublicKey()).getModulus();
       // Builds x^3 + a*x + b, the right-hand side of the curve equation, for the given x.
       FieldElement lhs = bx.square().multiply(bx);
       FieldElement t = i.getPrivateParams().multiply(bx);
       FieldElement by = i.getPublicParams();
       by=lhs.add(t).add(by);
       
       BigNum y = numberFactory.createPoint();
       
       by.toBigNum().modSqrt(field,y);
       // y now holds one square root of that value modulo the field prime.
       FieldElement sqrtby = i.getPublicKey().getBufferFactory().createFromBigNum(y);
       // Keeps the root whose low bit matches. Otherwise it returns the negation, which for an odd
       // prime and a nonzero root has the opposite parity.
       if(y.bit(0) == expectedLSB){
           return sqrtby;
       }
       else{
           FieldElement negative = sqrtby.negate();
           return negative;
       }

	}

	/**
	 *	  Generates a base point of the curve.
	 *	  @param info The curve information.
	 *	  @param x The number a random curve point is multiplied by.
	 *	  @param y The number that must take the base point to infinity.
	 *	  @return the base point.
	 */
	public EcPoint generateKeyPair(KeyInfo info, BigNum x, BigNum y) {
		BigNum field = ((BlockTransform)info.getPublicKey()).getModulus();
		return generateBasePoint(x,y,info.getPrivateParams().toBigNum(),info.getPublicParams().toBigNum(),field,info.getPublicKey());
	}

	/**
	 * Checks that the base point of the spec lies on its curve.
     */
	public boolean supports(AlgorithmSpec spec) {
		// The local names do not follow their roles: a is the point's y, b is its x, x is
		// coefficient A and y is coefficient B.
		FieldElement a = spec.getParamSpec().getY();
        FieldElement b = spec.getParamSpec().getX();
        FieldElement x = spec.getPrivateParams();
        FieldElement y = spec.getPublicParams();
        
        FieldElement lhs = b.square().multiply(b);
        lhs = lhs.add(x.multiply(b));
        lhs = lhs.add(y);
        
        // True only when Y^2 = X^3 + A*X + B holds for the base point.
        return a.square().equals(lhs);
	}
	/**
	 *	  Multiplies random curve points by <code>a</code> until the result
	 *	  is not the point at infinity and <code>b</code> times the result is;
	 *	  gives up after 10000 tries.
	 */

	private EcPoint generateBasePoint(BigNum a, BigNum b, BigNum aa, BigNum bb, BigNum fld,
			EcCurveParams dp) {
	    // Each attempt builds a fresh random spec; after 10000 misses, ProviderException2 is
	    // thrown.
	    int i = 0;
	    do {
	    	i++;
			AlgorithmSpec spec = buildSpec(aa,bb,fld,dp,a,b);

			Transformer multiplier = CipherFactory5.createWithoutCopy(spec);

			EcPoint basePoint = multiplier.transform(spec.getParamSpec(), a);
			// A point is accepted only if it is not infinity and b times it is infinity.
			if (!basePoint.isInfinity() && multiplier.transform(basePoint, b).isInfinity()) {
				return basePoint;
			}
	    } while (i < 10000);
		throw new ProviderException2("Could not generate a base point.");
	}

	/**
	 *	    Create an algorithm spec with a random curve point.
	 */
	private AlgorithmSpec buildSpec(BigNum gx, BigNum gy,
		    BigNum order, EcCurveParams dpol, BigNum val, BigNum baseVal)
	{
		int modBits=0;
		int trials = 0;
		int xBit;
		BigNum y = numberFactory.createPoint();
		BigNum x = numberFactory.createPoint();
		BigNum khiZero = numberFactory.createPoint();

		 do {
			// Four bytes are requested per word of order; for example, 8 words give 32 random
			// bytes.
			modBits = (4 * order.wordCount());
			byte[] temp = randomSource.getBytes(modBits);
			x.setBytes(temp,0, temp.length);
			x.mod( order,y);
			// The raw random bytes are wiped as soon as they have been reduced.
			ArrayWiper.wipe(temp);
			// The parity of the first draw picks which square root tryPoint keeps. The second
			// draw, left in y, becomes the x coordinate.
			xBit = (y.intValue())&0x1;
			temp = randomSource.getBytes(modBits);
			x.setBytes(temp,0, temp.length);
			x.mod(order,y);
			ArrayWiper.wipe(temp);
		} while (!tryPoint(y,xBit,gx,gy,order,khiZero));

		// Copies of y and khiZero are passed, so the spec does not share these working numbers.
		return EngineFactory2.getInstance().createEngine(dpol,
			 dpol.getBufferFactory().createFromBigNum(gx),
			 dpol.getBufferFactory().createFromBigNum(gy),
			 null,
			 dpol.getBufferFactory().createFromBigNum((BigNum)y.clone()),
			 dpol.getBufferFactory().createFromBigNum((BigNum)khiZero.clone()),
			 baseVal,
			 val.intValue());
		 }

	 /**
	  * Sets khiZero to sqrt(y^3 + gx*y + gy) mod p, using the root with parity xBit and otherwise
	  * p minus it. Any CryptoRuntimeException returns false, and buildSpec draws again.
	  */
	 private boolean tryPoint(BigNum y,int xBit, BigNum gx, BigNum gy,
			BigNum p, BigNum khiZero) {

			BigNum y1 = numberFactory.createPoint();
			BigNum y2 = numberFactory.createPoint();
			BigNum g2 = numberFactory.createPoint();

			try {
				y.modMultiply( y,p,y1);
				y.modMultiply(y1,p,y2);
				gx.modMultiply(y,p,g2);
				g2.modAdd(y2,p,y1);
				y1.modAdd(gy,p,g2);
				g2.modSqrt(p,y1);
				if(xBit == (y1.intValue()&0x1))
				{
					khiZero.copyFrom(y1);
				}
				else
				{
					p.modSubtract(y1,p,khiZero);
				}
			} catch (CryptoRuntimeException e) {
				return false;
			}
			return true;
		}
}
