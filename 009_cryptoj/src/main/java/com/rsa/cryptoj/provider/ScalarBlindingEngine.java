package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * A precomputed multiplier of one point, its base point (the base of FixedBaseCombTable and
 * FixedBaseMultiplier; EcPointImpl holds one after precompute or setBytes). The table is built by
 * precomputeTable or read by
 * loadFromBytes; scalarMultiply uses it.
 */
abstract class ScalarBlindingEngine implements Serializable {

    protected EcPoint basePoint;

    /** The base point's curve. */
    protected AlgorithmSpec params;

    protected EcPoint[] precomputed;

    protected int windowWidth;

    protected int tableLength;

    ScalarBlindingEngine(EcPoint basePoint) {
        this.basePoint = basePoint;
        this.params = basePoint.getCurve();
    }

    public abstract void loadFromBytes(byte[] table);

    public abstract EcPoint scalarMultiply(BigNum scalar);

    public abstract void precomputeTable();

    /** Twice the base point, from the table's first entry (basePoint is cleared when its key is destroyed). */
    public EcPoint twice() {
        return this.params.getPublicKey().getPointOps().twice(this.precomputed[0]);
    }
}
