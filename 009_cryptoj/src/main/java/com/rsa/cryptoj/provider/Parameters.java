package com.rsa.cryptoj.provider;

/**
 * A binary field GF(2^m), the field of a curve over F2m (ParamFactory makes it from the degree m
 * and the middle terms of its reduction polynomial, one for a trinomial, three for a pentanomial,
 * none for a normal basis).
 */
public class Parameters implements EcCurveParams {

    private final int degree;
    private final int[] basis;
    private final boolean flag;
    private transient BufferFactory elementFactory;
    private transient int[][] reductionTable;

    Parameters(int m) {
        this(m, new int[0], false);
    }

    Parameters(int m, boolean flag) {
        this(m, new int[0], flag);
    }

    Parameters(int m, int k) {
        this(m, new int[] { k }, false);
    }

    Parameters(int m, int k, boolean flag) {
        this(m, new int[] { k }, flag);
    }

    Parameters(int m, int k1, int k2, int k3) {
        this(m, new int[] { k1, k2, k3 }, false);
    }

    Parameters(int m, int k1, int k2, int k3, boolean flag) {
        this(m, new int[] { k1, k2, k3 }, flag);
    }

    private Parameters(int m, int[] basis, boolean flag) {
        this.degree = m;
        this.basis = basis;
        this.flag = flag;
    }

    public int getDegree() {
        return this.degree;
    }

    public int getBits() {
        return this.degree;
    }

    /** The middle terms of the reduction polynomial. */
    public int[] getBasis() {
        return (int[]) this.basis.clone();
    }

    public FieldType2 getFieldType() {
        return FieldType2.BINARY_FIELD;
    }

    public int getCofactor() {
        return 2;
    }

    /**
     * The basis: ModeKind.ONE for a trinomial, KIND_C for a pentanomial, and otherwise a normal
     * basis (ModeKind.SIX).
     */
    public ModeKind getKind() {
        return this.basis.length == 1 ? ModeKind.ONE : this.basis.length == 3 ? ModeKind.EIGHT : ModeKind.SIX;
    }

    /** The trinomial's middle term. */
    public int getK() {
        return this.basis[0];
    }

    public int getWordCount() {
        return BitUtil.wordsFor(this.degree);
    }

    /** The reduction polynomial x^m + middle terms + 1. */
    public BigNumberWords getReductionPolynomial() {
        BigNumberWords f = DataFactory.getInstance().createWithCapacity(getWordCount());
        f.setBit(this.degree);
        for (int i = 0; i < this.basis.length; i++) {
            f.setBit(this.basis[i]);
        }
        f.setBit(0);
        return f;
    }

    /**
     * The reduction polynomial as WindowTableBuilder starts from it: its words below bit m are x^m reduced,
     * and the x^m bit is masked off there.
     */
    public BigNumberWords getBase() {
        return getReductionPolynomial();
    }

    /** WindowTableBuilder's last 4-bit window, the same steps as getReductionTable's. */
    public int getWindowCount() {
        return getReductionSteps();
    }

    /** The index of the last 4-bit step of BinaryFieldElementOps.reduce, for a product of degree 2m - 2. */
    public int getReductionSteps() {
        return (2 * this.degree - 2 - this.degree / 4 * 4) / 4;
    }

    /**
     * Row (step << 4 | v) of the reduction by 4-bit steps: the nibble v at bit m / 4 * 4 + 4 * step,
     * its bits at and above m reduced modulo the reduction polynomial, XOR those bits themselves
     * where they lie in the element's words, so that XORing the row in clears them.
     */
    public int[][] getReductionTable() {
        if (this.reductionTable == null) {
            int words = getWordCount();
            int start = this.degree / 4 * 4;
            java.math.BigInteger f = java.math.BigInteger.ZERO.setBit(this.degree).setBit(0);
            for (int i = 0; i < this.basis.length; i++) {
                f = f.setBit(this.basis[i]);
            }
            int[][] table = new int[(getReductionSteps() + 1) << 4][];
            for (int step = 0; step <= getReductionSteps(); step++) {
                for (int v = 0; v < 16; v++) {
                    java.math.BigInteger high = java.math.BigInteger.ZERO;
                    for (int j = 0; j < 4; j++) {
                        int bit = start + 4 * step + j;
                        if ((v >>> j & 1) != 0 && bit >= this.degree) {
                            high = high.setBit(bit);
                        }
                    }
                    java.math.BigInteger row = polyMod(high, f);
                    int[] r = new int[words];
                    for (int w = 0; w < words; w++) {
                        r[w] = row.shiftRight(32 * w).intValue() ^ high.shiftRight(32 * w).intValue();
                    }
                    table[step << 4 | v] = r;
                }
            }
            this.reductionTable = table;
        }
        return this.reductionTable;
    }

    private static java.math.BigInteger polyMod(java.math.BigInteger a, java.math.BigInteger f) {
        int m = f.bitLength() - 1;
        while (a.bitLength() - 1 >= m) {
            a = a.xor(f.shiftLeft(a.bitLength() - 1 - m));
        }
        return a;
    }

    /** The number of elements of the field, 2^m (the bound of the CM generation's random elements). */
    public BigNum getOrder() {
        BigNum order = new BigNum();
        order.setPowerOfTwo(this.degree);
        return order;
    }

    /** The optimal normal basis product's mapping, two entries a row (BinaryFieldElement's multiply). */
    public int[] getReductionTerms() {
        return BinaryMatrixSolver.selectBits(this);
    }

    public EcPointOps2 getPointOps() {
        return new EcPointAdder(this);
    }

    public BufferFactory getBufferFactory() {
        if (this.elementFactory == null) {
            this.elementFactory = new ECFieldElementFactory(this, this.flag);
        }
        return this.elementFactory;
    }

    public PointBuilder toPoint(AlgorithmSpec curve) {
        return new EcPointFactory(curve);
    }

    public boolean equals(Object other) {
        return other instanceof Parameters && ((Parameters) other).degree == this.degree
            && java.util.Arrays.equals(((Parameters) other).basis, this.basis);
    }

    public int hashCode() {
        return this.degree ^ java.util.Arrays.hashCode(this.basis);
    }
}
