package com.rsa.cryptoj.provider;

/**
 *
 * Default implementation of the EcPoint interface
 *
 *
 **/
public class EcPointImpl implements EcPoint {


    /**
     * A point is held in affine form, projective form, or both. A missing form is computed on
     * first access. A point at infinity has its flag set and null coordinates.
     */
    private AlgorithmSpec curve = null;

    private boolean infinity = false;

    private FieldElement affineX = null, affineY = null;

    private FieldElement projX = null, projY = null, projZ = null;

    /**
     * A non-null value is what isNormalized reports. multiply and twice then go through it instead
     * of the generic multiplier.
     */
    ScalarBlindingEngine precomputation = null;

    private BufferFactory fieldFactory = null;

    private Transformer multiplier = null;

    PointMultiplier simultaneousMultiplier = null;

    private EcPointOps2 pointOps = null;

    /**
     * Constructor (for points at infinity).
     *
     * @param curve The curve.
     */
    EcPointImpl(AlgorithmSpec curve) {
        // The projective fields also stay null. Because infinity is set, the getters never try to
        // compute them.
        setCurve(curve);
        this.affineX = null;
        this.affineY = null;
        this.infinity = true;
    }


    /**
     * Constructor.
     *
     * @param curve The curve.
     * @param x X co-ordinate of point on elliptic curve.
     * @param y Y co-ordinate of point on elliptic curve.
     */
    EcPointImpl(AlgorithmSpec curve, BigNum x, BigNum y) {
        setCurve(curve);
        // Only the affine form is set, and the projective form is filled on demand.
        this.affineX = fieldFactory.createFromBigNum(x);
        this.affineY = fieldFactory.createFromBigNum(y);
    }


    /**
     * Constructor.
     *
     * @param curve The curve.
     * @param x X co-ordinate of point on elliptic curve.
     * @param y Y co-ordinate of point on elliptic curve.
     */
    EcPointImpl(AlgorithmSpec curve, BigNumberWords x, BigNumberWords y) {
        setCurve(curve);
        this.affineX = this.fieldFactory.createFromSource(x);
        this.affineY = this.fieldFactory.createFromSource(y);
    }


    /**
     * Constructor.
     *
     * @param curve The curve.
     * @param x X co-ordinate of point on elliptic curve.
     * @param y Y co-ordinate of point on elliptic curve.
     */
    EcPointImpl(AlgorithmSpec curve, FieldElement x, FieldElement y) {
        setCurve(curve);
        // The given elements are stored by reference, so later changes to x or y show through this
        // point.
        this.affineX = x;
        this.affineY = y;
    }

    /**
     * Constructor.
     *
     * @param curve The curve.
     * @param x Projective X co-ordinate of point on elliptic curve.
     * @param y Projective Y co-ordinate of point on elliptic curve.
     * @param z Projective Z co-ordinate of point on elliptic curve.
     */
    EcPointImpl(AlgorithmSpec curve, FieldElement x, FieldElement y, FieldElement z) {
        setCurve(curve);
        // Only the projective form is set. The first getV or getS inverts projZ, so projZ must be
        // invertible.
        this.projX = x;
        this.projY = y;
        this.projZ = z;
    }

    /**
     * Constructor.
     *
     * @param curve The curve.
     * @param encodedPoint The encoded point that this instance will represent.
     * @param offset The offset of the encoded point within the byte array.
     * @param size The size of the encoded point.
     */
    EcPointImpl(AlgorithmSpec curve, byte encodedPoint[], int offset, int size) {
        setCurve(curve);
        // setCurve must run first, because decode reads fieldFactory.
        decode(encodedPoint, offset, size);
    }

    /**
     * Returns the curve.
     *
     * @return The curve.
     */
    public AlgorithmSpec getCurve() {
        return this.curve;
    }

    /**
     * Sets the curve and related values.
     */
    protected void setCurve(AlgorithmSpec curve) {
        // The cached pointOps, fieldFactory and multipliers are used by every other method, so
        // every constructor calls this before anything else.
        this.curve = curve;

        // Cache other values.
        this.pointOps =  this.curve.getPublicKey().getPointOps();

        this.fieldFactory = this.curve.getParameters();

        this.multiplier = CipherFactory5.createWithoutCopy(this.curve);

        this.simultaneousMultiplier = CipherFactory5.createPointMultiplier();
    }

    /**
     * Decodes a point from a byte array.
     *
     * @param encodedPoint The encoded point that this instance will represent.
     * @param offset The offset of the encoded point within the byte array.
     * @param size The size of the encoded point.
     */
    protected void decode(byte encodedPoint[], int offset, int size) {

        // Decode the point.
        FieldElement[] result = EcPointCodec.decode(this.fieldFactory,
                encodedPoint, offset, size);

        // If this is an infinity point then special treatment.
        if (result == null) {
            // The projective fields are left as they were.
            this.infinity = true;
            this.affineX = null;
            this.affineY = null;
        } else {
            this.infinity = false;
            this.affineX = result[0];
            this.affineY = result[1];
        }
    }


    /**
     * Encodes this point in a byte array.
     *
     * @return The encoded point.
     */
    public byte[] toBytes() {
        return EcPointCodec.encode(this);
    }

    /**
     * Returns true if this is a point at infinity,
     * otherwise returns false.
     */
    public boolean isInfinity() {
        // An affine (0, 0) also counts as infinity, even when the flag is not set.
        return (this.infinity || (this.affineX != null && this.affineY != null && this.affineX.isZero() && this.affineY.isZero()));
    }

    /**
     * Returns true if this point has a precomputed multiplier, otherwise returns false.
     *
     * @return True if this point has a precomputed multiplier, otherwise returns false.
     */
    public boolean isNormalized() {
        return this.precomputation != null;
    }

    /**
     * Returns a copy of the affine x co-ordinate.
     *
     * @return The x co-ordinate.
     */
    public FieldElement getX() {
        return (FieldElement) IntArrays.cloneOf(getV());
    }

    /**
     * Returns a copy of the affine y co-ordinate.
     *
     * @return The y co-ordinate.
     */
    public FieldElement getY() {
        return (FieldElement) IntArrays.cloneOf(getS());
    }

    /**
     * Returns a copy of the projective x co-ordinate.
     *
     * @return The projective x co-ordinate.
     */
    public FieldElement getZ() {
        return (FieldElement) IntArrays.cloneOf(getT());
    }

    /**
     * Returns a copy of the projective y co-ordinate.
     *
     * @return The projective y co-ordinate.
     */
    public FieldElement getW() {
        // getAffineX and getAffineY return the projective y and z, and getW and getU copy those.
        return (FieldElement) IntArrays.cloneOf(getAffineX());
    }

    /**
     * Returns a copy of the projective z co-ordinate.
     *
     * @return The projective z co-ordinate.
     */
    public FieldElement getU() {
        return (FieldElement) IntArrays.cloneOf(getAffineY());
    }

    /**
     * Returns the affine x co-ordinate, without copying.
     *
     * @return The x co-ordinate.
     */
    public FieldElement getV() {
        // For a finite point this fills both affine coordinates from the projective ones. At
        // infinity it returns null.
        if (!this.infinity && this.affineX == null) {
            computeAffine();
        }
        return this.affineX;
    }

    /**
     * Returns the affine y co-ordinate, without copying.
     *
     * @return The y co-ordinate.
     */
    public FieldElement getS() {
        if (!this.infinity && this.affineY == null) {
            computeAffine();
        }
        return this.affineY;
    }

    /**
     * Returns the projective x co-ordinate, without copying.
     *
     * @return The projective x co-ordinate.
     */
    public FieldElement getT() {
        // computeProjective sets x, y and z together, so one null check covers all three.
        if (!this.infinity && this.projX == null) {
            computeProjective();
        }
        return this.projX;
    }

    /**
     * Returns the projective y co-ordinate, without copying.
     *
     * @return The projective y co-ordinate.
     */
    public FieldElement getAffineX() {
        if (!this.infinity && this.projY == null) {
            computeProjective();
        }
        return this.projY;
    }

    /**
     * Returns the projective z co-ordinate, without copying.
     *
     * @return The projective z co-ordinate.
     */
    public FieldElement getAffineY() {
        if (!this.infinity && this.projZ == null) {
            computeProjective();
        }
        return this.projZ;
    }


    /**
     * Loads a precomputed multiplier for this point from the given encoding.
     */
    public void setBytes(byte[] encoding) {
        // Any existing precomputation is replaced. Afterwards isNormalized is true and multiply
        // uses the loaded table.
        this.precomputation = PrecomputationFactory.createForLoading(this);
        this.precomputation.loadFromBytes(encoding);
    }


    /**
     * Checks this point with the curve's point operations, passing true.
     */
    public boolean isSpecial() {
        // isSpecial and isValid differ only in the flag passed to validate.
        return pointOps.validate(this, true);
    }


    /**
     * Checks this point with the curve's point operations, passing false.
     */
    public boolean isValid() {
        return pointOps.validate(this, false);
    }

    /**
     * Checks this point with the curve's point operations.
     */
    public boolean isNegative() {
        return pointOps.validate(this);
    }

    /**
     * Adds this point to another point on the curve.
     *
     * @param q The point to add to this point.
     * @return A new point r, such that r = p + q.
     */
    public EcPoint add(EcPoint q) {
        return pointOps.add(this, q);
    }

    /**
     * Determines the additive inverse to this point.
     *
     * @return A new point r, such that r = -p.
     */
    public EcPoint negate() {
        return pointOps.negate(this);
    }

    /**
     * Creates a normalized copy of this point.
     *
     * @return A new point q, with q and this point representing the same point.
     */
    public EcPoint normalize() {
        return isInfinity() ? getCurve().getDigest().build() : getCurve().getDigest().build(getX(), getY());
    }

    /**
     * Doubles this point.
     */
    public EcPoint twice() {
        if (isNormalized()) {
            return precomputation.twice();
        } else {
            // Without a table this computes 1·P through the multiplier and then adds P, giving 2P.
            // Both temporaries are wiped even if add throws.
            BigNum scalar = (BigNum)getCurve().getPrimeSpec().clone();
            scalar.setValue(1);
            EcPoint p = multiplier.transform(this, scalar);
            try {
                return p.add(this);
            } finally {
                ArrayWiper.wipe(scalar);
                ArrayWiper.wipe(p);
            }
        }
    }

    /**
     * Multiplies this point by an integer.
     *
     * @param b The integer multiplier to use for scalar multiplication.
     * @return A new point r, such that r = bp.
     */
    public EcPoint multiply(BigNum b) {
        // if this point has a precomputed multiplier then use that to multiply the point
        if (isNormalized()) {
            return precomputation.scalarMultiply(b);
        } else {
            return multiplier.transform(this, b);
        }
    }

    /**
     * Multiply this point by n1, and point q by n2 and sum the result to produce p*n1 + q*n2
     */
    public EcPoint multiplyAdd(BigNum n1, EcPoint q, BigNum n2) {

        // Use the precomputed multipliers when either point has one.
        if (isNormalized() || q.isNormalized()) {
            // When both points have comb tables, one combined call on this point's table returns
            // n1·this + n2·q. n2 travels with q's table.
            if (isNormalized() && this.precomputation instanceof FixedBaseCombTable
                    && q.isNormalized() && ((EcPointImpl)q).precomputation instanceof FixedBaseCombTable) {
                // Both points use fixed-base comb tables, so use their combined multiplication.
                FixedBaseCombTable basePointMul1 = (FixedBaseCombTable)
                ((EcPointImpl)q).precomputation;
                FixedBaseCombTable basePointMul2 = (FixedBaseCombTable)
                this.precomputation;
                return basePointMul2.doubleBaseMultiply(n1, basePointMul1, n2);
            } else {
                // When only one point has a table, each product takes its own route and the two
                // are summed. The intermediates are wiped on every path.
                EcPoint basePoint1Result = null, basePoint2Result = null;
                try {
                    basePoint1Result = this.multiply(n1);
                    basePoint2Result = q.multiply(n2);
                    return basePoint1Result.add(basePoint2Result);
                } finally {
                    ArrayWiper.wipe(basePoint1Result);
                    ArrayWiper.wipe(basePoint2Result);
                }
            }
        }

        // Else use a non-specific simultaneous multiplication routine.
        return this.simultaneousMultiplier.multiply(this, n1, q, n2);
    }

    /**
     * Precomputes the multiplier for this point.
     */
    public void precompute() {
        // create a multiplier that will be saved for repeated multiplications
        this.precomputation = PrecomputationFactory.create(this);
        // both affine and projective elements may be present. if one is not
        // present then calculate it
        if (this.projX != null) {
            // Once this runs, affineX is set, so the next branch also runs. It replaces projX and
            // projY with the affine elements and projZ with a default element.
            computeAffine();
        }
        if (this.affineX != null) {
            computeProjective();
        }
        // compute the precomputation
        this.precomputation.precomputeTable();
    }

    /**
     * Computes the affine x,y from projective x,y,z. NB: This method does not
     * handle infinity.
     */
    private void computeAffine() {
        // alias the projective elements
        FieldElement projX = this.projX, projY = this.projY, projZ = this.projZ;
        // One inversion is followed by multiplications only. With Z = 2, x = X/4 and y = Y/8.
        // projZ must be non-null and invertible.
        FieldElement projZinv = null, projZinv2 = null, projZinv3 = null;
        try {
            // affine x = projX * inverse(projZ^2)
            // affine y = projY * inverse(projZ^3)
            projZinv = projZ.invert();
            projZinv2 = projZinv.square();
            projZinv3 = projZinv2.multiply(projZinv);
            this.affineX = projX.multiply(projZinv2);
            this.affineY = projY.multiply(projZinv3);
        } finally {
            // wipe the inverted elements
            ArrayWiper.wipe(projZinv);
            ArrayWiper.wipe(projZinv2);
            ArrayWiper.wipe(projZinv3);
        }
    }

    /**
     * Computes basic projective x,y,z from affine x,y. NB: This method does not
     * handle infinity points.
     */
    private void computeProjective() {
        // The projective x and y are the same objects as the affine ones, not copies, so zeroizing
        // either form clears both.
        this.projX = this.affineX;
        this.projY = this.affineY;
        this.projZ = this.fieldFactory.createDefault();
    }

    /**
     * Zeroizes the co-ordinates of this point.
     */
    public void clearCache() {
        // if there is an affine point but no projective point then compute the
        // projective point so it is zeroized as well
        if (this.projX == null && this.affineX != null) {
            computeProjective();
        }
        // vice-versa; if projective but no affine then compute the affine point
        if (this.projX != null && this.affineX == null) {
            computeAffine();
        }
        // zeroize the elements
        if (this.projX != null) {
            // Because of the aliasing in computeProjective, the same element may be zeroized twice
            // here.
            this.projX.reset();
        }
        if (this.projY != null) {
            this.projY.reset();
        }
        if (this.projZ != null) {
            this.projZ.reset();
        }
        if (this.affineX != null) {
            this.affineX.reset();
        }
        if (this.affineY != null) {
            this.affineY.reset();
        }
    }

    /**
     * Returns true if the specified object is value equal to the receiver.
     *
     * @param obj This object's value checked against the receiver's.
     */
    public boolean equals(Object obj) {
        // if its an EcPointImpl then do value comparison
        if (obj == null) {
            return false;
        }
        // Only EcPointImpl instances can compare equal. Comparing may force computeAffine on both
        // points.
        if (!(obj instanceof EcPointImpl)) {
            return false;
        }
        EcPoint that = (EcPoint)obj;
        if (isInfinity()) {
            return that.isInfinity();
        } else {
            return this.getV().equals(that.getV()) &&
            this.getS().equals(that.getS());
        }
    }

    /**
     * Returns the hash code for this point.
     *
     * @return hash code.
     */
    public int hashCode() {
        // All points at infinity compare equal, so they share hash 0.
        if (isInfinity()) {
            return 0;
        }
        return this.getV().hashCode() ^ this.getS().hashCode();
    }

    /**
     * Clones this object.
     */
    public Object clone() {
        EcPointImpl that = null;
        try {
            that = (EcPointImpl) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", e);
        }
        // duplicate any elements
        that.affineX = (FieldElement) IntArrays.cloneOf(this.affineX);
        that.affineY = (FieldElement) IntArrays.cloneOf(this.affineY);
        that.projX = (FieldElement) IntArrays.cloneOf(this.projX);
        that.projY = (FieldElement) IntArrays.cloneOf(this.projY);
        that.projZ = (FieldElement) IntArrays.cloneOf(this.projZ);
        return that;
    }

    /**
     *  Resets this point.
     */
    public void reset() {
        // we make a point infinity
        this.infinity = true;
        // zeroize any elements
        ArrayWiper.wipe(this.affineX);
        ArrayWiper.wipe(this.affineY);
        ArrayWiper.wipe(this.projX);
        ArrayWiper.wipe(this.projY);
        ArrayWiper.wipe(this.projZ);
    }
}
