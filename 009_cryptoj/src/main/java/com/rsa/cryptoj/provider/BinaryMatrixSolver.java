package com.rsa.cryptoj.provider;

/**
 * This class solve binary matrix by Gauss-Jordan elimination.
 *                                                      
 */
final class BinaryMatrixSolver {
    private EcCurveParams domainParameters;
    private BigNumberWords[] rows;
    
    /**
     * One row per unit of field degree; rows stay null until they are filled.
     */
    private BinaryMatrixSolver(EcCurveParams domainParameters) {
        this.domainParameters = domainParameters;
        this.rows = new BigNumberWords[domainParameters.getDegree()];
    }

    static int[] selectBits(Parameters egParameters) {
        int[] result;

        // Known degrees use a precomputed mapping and skip the elimination.
        result = KnownBitMappings.get(egParameters.getDegree());
        if (result != null) {
            return result;
        }

        return selectBitsFallback(egParameters);
    }
    
    /**
     * Builds Q from successive squares of the field element 2, and C from each of those times 2.
     * Q1 is C transformed by the matrix found by eliminating Q.
     */
    private static int[]
    selectBitsFallback(Parameters egParameters) {
        DataFactory factory = DataFactory.getInstance();
        FieldElement gn, c;
        int r = egParameters.getDegree();
        int[] mapping = new int[2*r-1];
        int numberCopy = 0;
        
        // create binary matrices Q, Q1 and C
        BinaryMatrixSolver Q  = new BinaryMatrixSolver(egParameters);
        BinaryMatrixSolver Q1 = new BinaryMatrixSolver(egParameters);
        BinaryMatrixSolver C  = new BinaryMatrixSolver(egParameters);

        BigNumberWords two = factory.createFromWords(new int[]{2}, 1);
        
        c = egParameters.getBufferFactory().createFromSource(two);
        
        gn = egParameters.getBufferFactory().createFromSource(two);
        
        // init binary matrices
        for (int n = 0; n < r; n++) {
            Q.rows[n] = gn.toWords();
            C.rows[n] = c.multiply(gn).toWords();
            // Each row is the square of the one before, so row n holds 2^(2^n).
            gn = gn.square();
        }
        
        // compute Q1 matrix from the C matrix and the eliminated Q matrix
        Q1 = C.transform(Q.gaussianEliminate());
        
        // select the mapping from the Q1 matrix
        for (int i = 0; i < r; i++) {
            int k = 0;
            
            // At most two columns are recorded for each row i.
            for (int j = 0; j < r && k < 2; j++) {
                // Row and pivot wrap around cyclically, e.g. r = 5, i = 2, j = 1 gives row 4 and
                // pivot bit 3.
                int    pivot = (r - i) % r;
                int    row = (j >= i ? (j - i) : (j - i + r));

                if (Q1.rows[row].testBit(pivot)) {
                    mapping[numberCopy++] = j;
                    k++;       
                }
            }
        }
        
        return mapping;
    }

    /**
     * Build matrix with digit 1 on diagonal and digit 0 in other places.
     * 
     * @param domainParameters  Domain parameters.
     */
    private static BinaryMatrixSolver 
    createIdentity(EcCurveParams domainParameters) {
        BinaryMatrixSolver result = new BinaryMatrixSolver(domainParameters);

        for (int i = 0; i < domainParameters.getDegree(); i++) {
            BigNumberWords value = DataFactory.getInstance().createEmpty();
            // Row i has only bit i set, e.g. i = 37 sets bit 5 of word 1.
            value.setWordAt(i/32, 1 << (i % 32));
            result.rows[i] = value;
        }

        return result;
    }

    /**
     * Gauss-Jordan elimination procedure. Applies the elimination to
     * this matrix and the same row operations to an identity matrix.
     * 
     * @return Matrix to transform source binary vector.
     */
    private BinaryMatrixSolver 
    gaussianEliminate() {
        // Reduces this matrix in place while res collects the same swaps and row additions. When
        // this matrix has full rank, res ends as its inverse.
        BinaryMatrixSolver res = createIdentity(this.domainParameters);

        for (int i = 0; i < this.domainParameters.getDegree(); i++) {
            int longIndex = (i / 32);
            int bitIndex  = (i % 32);
            // Always equals i; it is split so word and bit can be read separately.
            int pivotIndex = longIndex * 32 + bitIndex;

            for (int row = i; row < this.domainParameters.getDegree(); row++) {
                if ((this.rows[row].getWord(longIndex) >>> bitIndex & 1) == 1) {
                    if (i != row) {
                        BigNumberWords temp;

                        temp = this.rows[i];
                        this.rows[i] = this.rows[row];
                        this.rows[row] = temp;

                        temp = res.rows[i];
                        res.rows[i] = res.rows[row];
                        res.rows[row] = temp;
                    }

                    for (int k = 0; k < this.domainParameters.getDegree(); k++) {
                        // Clears the pivot column in every other row, above and below the pivot,
                        // which makes this Gauss-Jordan.
                        if (k != i && this.rows[k].testBit(pivotIndex)) {
                            this.rows[k].xorWith(this.rows[i]);
                            res.rows[k].xorWith(res.rows[i]);
                        }
                    }
                    // Only the first row with the pivot bit is used; if no row has it, the column
                    // is skipped.
                    break;
                }
            }
        }
    
        return res;
    }

    /**
     * Transform every row of this matrix by the given matrix.
     * 
     * @param other     Matrix to transform with.
     * 
     * @return  Transformed matrix.
     */
    private BinaryMatrixSolver 
    transform(BinaryMatrixSolver other) {
        BinaryMatrixSolver res = new BinaryMatrixSolver(this.domainParameters);
        int n = this.domainParameters.getDegree();

        for (int i = 0; i < n; i++) {
            // Each row is multiplied by other as a row vector over GF(2).
            res.rows[i] = other.rowSum(this.rows[i]);
        }

        return res;
    }

    /**
     * Make linear transform of the vector, taking any row of current 
     * matrix if corresponding bit of vector is set to 1, and summating 
     * all rows together.
     *  
     * @param vector     Vector to transform.
     * 
     * @return  Transformed vector.
     */
    private BigNumberWords 
    rowSum(BigNumberWords vector) {
        // Adds up the rows picked by the set bits of vector; an all-zero vector gives zero.
        BigNumberWords sum = DataFactory.getInstance().createEmpty();
        int n = this.domainParameters.getDegree();

        for (int i = 0; i < n; i++) {
            if (vector.testBit(i)) {
                sum.xorWith(this.rows[i]);
            }
        }

        return sum;
    }
}
