package com.rsa.cryptoj.provider;

/**
 * Elliptic curve domain data together with a point on the curve.
 */
final class EcPoint2 extends DomainParameterBase implements AlgorithmSpec
{
    private EcPoint point;
    private BigNum field;
    private int bitLength;
    private CurveSpecification curveParams;
    private PointBuilder pointOps;
    private boolean compressed = false;

    /**
     * Creates a new <code>EcPoint2</code> object, decoding the point from
     * its byte representation.
     *
     * @param b         the byte representation of the point
     * @param byteOff   the byte offset
     * @param len       the length of the byte representation
     */
    EcPoint2(EcCurveParams jfn,
    		FieldElement coeff1, FieldElement coeff2,
    		byte[] curveId, String compName,
					   byte[] b, int byteOff, int len, BigNum modValue, 
					   int keyLen, boolean checked, boolean compressedPoint)
    {
        this(jfn, coeff1, coeff2, curveId, compName, 
        		modValue, keyLen, null, checked, compressedPoint);

        // Decoding uses pointOps, which the private constructor has already set through this(...).
        point = getDigest().build(b, byteOff, len);

        // This constructor always passes a null state, so the point is always precomputed here.
        if(curveParams == null)
            point.precompute();
    }

    /**
     * Creates a new <code>EcPoint2</code> object from the point's
     * coordinates.
     *
     * @param x         the x ordinate
     * @param y         the y ordinate
     * @param state     may be <code>null</code>
     */
    EcPoint2(EcCurveParams jfn,
    		FieldElement coeff1, FieldElement coeff2,
    		byte[] curveId, String compName,
				       FieldElement x, FieldElement y, BigNum modValue, int keyLen,
				       CurveSpecification state, boolean checked, boolean compressedPoint)
    {
        this(jfn, coeff1, coeff2, curveId, 
        		compName, modValue, keyLen, state, checked, compressedPoint);


        point = getDigest().build(x, y);

        // The point is precomputed only when no curve specification state was supplied.
        if(curveParams == null)
            point.precompute();
    }

    private EcPoint2(EcCurveParams jfn,
        FieldElement coeff1, FieldElement coeff2,
        byte[] curveId, String compName,
					    BigNum modValue, int keyLen, 
					    CurveSpecification state, boolean checked, boolean compressedPoint)
    {
        super(jfn, coeff1, coeff2, curveId, compName, checked);
        // This runs after super(), so the curve parameters it reads are already set.
        pointOps = getPublicKey().toPoint(this);
        field = modValue;
        bitLength = keyLen;
        this.curveParams = state;
        this.compressed = compressedPoint;
    }

    // implement AlgorithmSpec
    /**
     * Constructs a new <code>KeyInfo</code> object from this object's
     * domain data.
     */
    public KeyInfo getOwner()
    {
    	// Builds a new KeyInfo on each call from the domain data only; the point is left out.
    	return CipherFactory3.getInstance().createKeyInfo(fieldParams, coeffA, coeffB, curveId, curveName);
    }

    /**
     * Returns the point.
     */
    public EcPoint getParamSpec()
	{
		return point;
	}

    public BigNum getPrimeSpec()
    {
		return field;
    }

    public int getKeyLength()
    {
    	return bitLength;
    }

    /**
     * Returns the flag given at construction for the point's encoding.
     */
    public boolean isValid2()
    {
    	return compressed;
    }
    
    public CurveSpecification getState()
    {
    	return curveParams;
    }

    /**
     * Returns the <code>BufferFactory</code> of the curve parameters.
     */
    public BufferFactory getParameters()
    {
    	return getPublicKey().getBufferFactory();
    }

    /**
     * Returns the point operations for this curve.
     */
    public PointBuilder getDigest()
    {
    	return pointOps;
    }
    
    /**
     * Get the minimum size, in bytes, of buffers involved in the
     * computation.
     */
    public int getBlockSize()
    {
    	// Example: a 32-byte field gives 2*32+1 = 65 bytes.
    	return (2*((fieldParams.getBits() + 7) / 8)) + 1;
    }
    
    /** returns the hashCode of this EcPoint2, computed
     *  by exclusive-oring the hashCodes of its data.
     */
    public int hashCode()
    {
    	// The state and the compression flag are left out, matching equals.
    	return fieldParams.hashCode() ^ coeffA.hashCode() ^
		    coeffB.hashCode() ^ point.hashCode()
		    ^ field.hashCode() ^ bitLength;
    }
    
    /** 
     * Determines if this EcPoint2 has equivalent data items to the input
     * EcPoint2.
     * @param o is the input Object (presumed to be an EcPoint2 object).
     * @return <b>true</b> if o has equivalent data items to this one.
     */
    public boolean equals(Object o)
    {
    	if(o == null)
    		return false;
    	if(!(o instanceof EcPoint2))
    	    return false;
    	EcPoint2 gv2 = (EcPoint2)o;
    	// The state, the compression flag and the curve id and name are not compared.
    	return (fieldParams.equals(gv2.fieldParams)) &&
    		   (coeffA.equals(gv2.coeffA)) &&
	           (coeffB.equals(gv2.coeffB)) &&
	           (point.equals(gv2.point)) &&
	           (field.equals(gv2.field)) &&
	           (bitLength == gv2.bitLength);
    }
    
}
