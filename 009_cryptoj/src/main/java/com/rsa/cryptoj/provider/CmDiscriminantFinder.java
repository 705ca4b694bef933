/*
 * Searches for a complex-multiplication discriminant for a curve of a given bit size. findOrder
 * walks candidates from nextDiscriminant and keeps those whose countRepresentations total is a
 * multiple of the bit size. It then runs the inherited tonelliShanks on each kept candidate and
 * returns the first whose testOrder passes. If candidates run out, the search ends with a
 * ProviderException2 instead.
 */
package com.rsa.cryptoj.provider;

class CmDiscriminantFinder extends PrimeSearchBase
implements CurveOperations {

    /**
     * nextDiscriminant throws once the previous candidate reaches this ceiling, which is what
     * bounds findOrder's otherwise open-ended loop.
     */
    private static final int MAX_DISCRIMINANT = 9000000;

    public CmDiscriminantFinder(FipsContext context) {
        super(context);
    }

    public int findOrder(EcCurveParams curveParams,
            BigNum discriminant,
            BigNum startPoint,
            int sign,
            ProjectivePoint tempPoint1,
            BigNum tempValue3,
            BigNum sourcePrime) {

        int desiredOrder = curveParams.getBits();

        BigNum orderBound = numberFactory.createPoint();
        ProjectivePoint affineFp = pointFactory.createPoint();
        ProjectivePoint affineTt = pointFactory.createPoint();
        ProjectivePoint temp2 = pointFactory.createPoint();
        ProjectivePoint tempPoint4 = pointFactory.createPoint();
        // Bit 0 is set after the power of two, so the bound is odd; testOrder offsets it by
        // affineFp's Y value.
        orderBound.setPowerOfTwo(desiredOrder);
        orderBound.setBit(0);

        boolean orderFound = false;
        // A sign of 0 starts at the computed first candidate, while a previous discriminant
        // resumes just after it.
        int currDisc = sign;
        while (!orderFound) {
            currDisc = nextDiscriminant(desiredOrder, currDisc);
            if (countRepresentations(currDisc) % desiredOrder == 0) {
                if (tonelliShanks(curveParams, currDisc, false, null, affineFp,
                        affineTt, tempPoint4, temp2)) {
                    orderFound =
                            testOrder(orderBound, affineFp.getY(), startPoint,
                                discriminant, tempValue3, sourcePrime);
                }
            }
        }
        return currDisc;
    }

    /**
     * Tests the order of the subgroup.
     *
     * @return true if the resulting order passes the primality test.
     */
    private boolean testOrder(BigNum randomPoint, BigNum startValue,
            BigNum twist,
            BigNum prime, BigNum temp, BigNum subGroupOrder) {
        BigNum order = numberFactory.createPoint();


        // The Y value must be odd, and its bit 1 decides whether it is added to or subtracted from
        // the bound.
        if (!startValue.testBit(0)) {
            throw new ProviderException2("Could not test order.");
        }

        if (startValue.testBit(1)) {
            randomPoint.add(startValue, order);
        } else {
            randomPoint.subtract(startValue, order);
        }
        if (findFactorOf(order, twist, prime, temp, subGroupOrder)) {
            order.assign(randomPoint);
            order.subtractInt(1);

            // Only after findFactorOf succeeds is order reduced by one and tested for primality.
            return PrimalityTester.isProbablePrime(order, subGroupOrder);
        }
        return false;
    }

    /**
     * Counts the number of representations.
     *
     * @param currDisc the discriminant.
     * @return the count.
     */
    private int countRepresentations(int currDisc) {

        int count = 0;
        int i = 0;
        // Example D = 7: i takes the values 0 and 1, since 3·4 = 12 > 7 stops it; for i = 1, utmp
        // = 8 and only j = 2 is tried, giving k = 4.
        while (3 * i * i <= currDisc) {
            int utmp = currDisc + i * i;
            for (int j = (i == 0) ? 1 : 2 * i; j * j <= utmp; j++) {
                if (utmp % j == 0) {
                    int k = utmp / j;

                    if (BitUtil.jacobi(j, 2 * i, k) == 1) {
                        // Boundary cases count once; every other qualifying pair counts twice.
                        if (i == 0 || j == k || j == 2 * i) {
                            count++;
                        } else {
                            count += 2;
                        }
                    }
                }
            }
            i++;
        }
        return count;
    }

    /**
     * Gets the next CM discriminant candidate, congruent to 7 modulo 8.
     *
     * @param order the desired order.
     * @param startSign the previous discriminant, or 0 to start.
     * @return the next discriminant.
     */
    private int nextDiscriminant(int order, int startSign) {
        int sign;


        if (startSign >= MAX_DISCRIMINANT) {
            throw new ProviderException2("Could not determine next CM discriminant.");
        }

        if (startSign == 0) {
            // Example order 160: 3·25600/4 = 19200, which is rounded down to a multiple of 8 and
            // raised by 7 to give 19207.
            sign = 3 * order * order / 4;

            sign = sign - (sign % 8) + 7;
        } else if (startSign % 8 == 7) {
            sign = startSign + 8;
        } else {
            throw new ProviderException2("Could not determine next CM discriminant.");
        }
        // A non-prime candidate recurses with the value 8 higher, so every returned value stays
        // congruent to 7 mod 8.
        if (isPrimeTrial(sign)) {
            return sign;
        } else {
            return nextDiscriminant(order, sign);
        }
    }
}
