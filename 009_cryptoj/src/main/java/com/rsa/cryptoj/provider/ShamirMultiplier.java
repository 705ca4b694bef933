package com.rsa.cryptoj.provider;

/**
 * This class implements Shamir's trick, also known as Straus' algorithm, for
 * performing a simultaneous double multiplication on points over a field.
 *
 */
public class ShamirMultiplier implements PointMultiplier
{
    /**
     * The table is 4 by 4, one row or column for each 2-bit digit value 0 to 3.
     */
    private static final int WINDOW_SIZE = 4;
    /**
     * Each loop step consumes two bits from each multiplier.
     */
    private static final int SHIFT_WINDOW = 2;

    /**
     * Compute a multiplication.
     * @param x The first point.
     * @param k The first multiplier.
     * @param y The second point.
     * @param l The second multiplier.
     */
    public static EcPoint compute(final EcPoint x, final BigNum k,
        final EcPoint y, final BigNum l)
    {
        // Each call uses a fresh instance, and the table is rebuilt every time.
        return (new ShamirMultiplier()).multiply(x, k, y, l);
    }

    @Override
    public EcPoint multiply(EcPoint x, BigNum k,
        EcPoint y, BigNum l)
    {
        // Make sure k has at least as many bits as l.
        if (k.bitLength() < l.bitLength())
        {
            // After the swap, k is never shorter than l. The loop is sized by k's bit length, so
            // it also covers every bit of l.
            final BigNum temp = k;
            final EcPoint tempPoint = x;
            x = y;
            k = l;
            y = tempPoint;
            l = temp;
        }

        final EcPoint[][] matrix = buildTable(x, k, y, l);
        final BigNum tempk = (BigNum) k.clone();
        tempk.mod(x.getCurve().getPrimeSpec(), k);
        final BigNum templ = (BigNum) l.clone();
        templ.mod(y.getCurve().getPrimeSpec(), l);

        EcPoint result;
        int pair1, pair2;

        // Worked example: a 5-bit k gives (5 + 1) / 2 = 3 steps, reading bit pairs 5-4, 3-2 and
        // 1-0. A 4-bit k gives 2 steps.
        result = x.getCurve().getDigest().build();

        // We interleave doublings with additions. We have a total of
        // (number of bits + 1)/2 pairs of bits.
        for (int i = (k.bitLength() + 1) / SHIFT_WINDOW - 1; i >= 0; i--)
        {
            // Extract a pair of bits from each exponent.
            pair1 = (k.getBit((SHIFT_WINDOW * i) + 1) << 1) | k.getBit(SHIFT_WINDOW * i);
            // A shorter l is still read at the same bit positions as k.
            pair2 = (l.getBit((SHIFT_WINDOW * i) + 1) << 1) | l.getBit(SHIFT_WINDOW * i);

            // Shift the result left by two bits and add the table entry for both pairs.
            result = result.twice().twice().add(matrix[pair1][pair2]);
        }

        return result;
    }

    private static EcPoint[][] buildTable(final EcPoint x, final BigNum k, final EcPoint y,
        final BigNum l)
    {
        // After filling, matrix[i][j] holds i*x + j*y, so a single lookup adds both 2-bit digits.
        final EcPoint[][] matrix = new EcPoint[WINDOW_SIZE][WINDOW_SIZE];

        // The multipliers 0 to 3.
        BigNum temp0 = KeyFactoryBase.getInstance(ImplementationType.JAVA).newBigNum(0),
            temp1 = KeyFactoryBase.getInstance(ImplementationType.JAVA).newBigNum(1);
        final BigNum temp2 = KeyFactoryBase.getInstance(ImplementationType.JAVA).newBigNum(2),
            temp3 = KeyFactoryBase.getInstance(ImplementationType.JAVA).newBigNum(3);

        // Index n holds n times the point, for n from 0 to 3.
        final EcPoint[] preComputedA = new EcPoint[4];
        final EcPoint[] preComputedB = new EcPoint[4];

        // Multiples 0 to 3 of the first point.
        preComputedA[0] = x.multiply(temp0);
        preComputedA[1] = x.multiply(temp1);
        preComputedA[2] = x.multiply(temp2);
        preComputedA[3] = x.multiply(temp3);

        // Multiples 0 to 3 of the second point.
        preComputedB[0] = y.multiply(temp0);
        preComputedB[1] = y.multiply(temp1);
        preComputedB[2] = y.multiply(temp2);
        preComputedB[3] = y.multiply(temp3);

        // Every sum of one multiple of each point.
        for (int i = 0; i < WINDOW_SIZE; i++)
        {
            for (int j = 0; j < WINDOW_SIZE; j++)
            {
                // Row index follows x and column index follows y, matching how pair1 and pair2
                // index the table.
                matrix[i][j] = preComputedA[i].add(preComputedB[j]);
            }
        }

        return matrix;
    }
}
