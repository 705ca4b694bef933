/*
 * Searches candidate discriminants for a prime field and returns the first one from which a curve
 * order can be derived. findOrder takes the modulus from the curve parameters and hands off to
 * searchOrder. searchOrder picks a start index once, then loops: nextCandidate yields the next
 * value, the Jacobi test on field minus the value and passesTrialDivision filter it, and
 * tonelliShanks fills three work points. tryCandidate and checkCandidate then test values built
 * from those points through findFactorOf and a probable-prime check. numberFactory and
 * pointFactory supply every temporary, and the search stops with ProviderException2 after
 * MAX_ORDER_ITERATIONS rounds or once nextCandidate passes MAX_DISCRIMINANT.
 */
package com.rsa.cryptoj.provider;

/**
 * A search implementation based on prime fields.
 */
class CmDiscriminantSearch extends PrimeSearchBase 
    implements CurveOperations {

    /** Maximum for discriminant values. */
    static final int MAX_DISCRIMINANT = 3000;

    /** Limit order search. */
    private static final int MAX_ORDER_ITERATIONS = 1000;

    /** Limit Jacobi search. */
    private static final int MAX_JACOBI_ITERATIONS = 1000;

    /**
     * Only forwards the context to the superclass; this class keeps no state of its own beyond its
     * constants.
     */
    public CmDiscriminantSearch(FipsContext context) {

        super(context);
    }
    
    public int findOrder(EcCurveParams curveParams, BigNum a, BigNum b,
            int discrim, ProjectivePoint point, BigNum n, BigNum hint) {
	// curveParams must be a BlockTransform; any other type fails here with ClassCastException. n
	// is passed on as the result argument that findFactorOf receives further down.
	BigNum field = ((BlockTransform) curveParams).getModulus();
	return searchOrder(field, a, b, discrim, point, n, hint);
    }

    /**
     * Returns the first candidate that passes every filter and tryCandidate. point goes to
     * tonelliShanks and is also the g that tryCandidate reads in its last branch.
     */
    public int searchOrder(BigNum field, BigNum a, BigNum b, int discriminant,
            ProjectivePoint point, BigNum result, BigNum hint) {
        
        // The start index depends only on field and a, so it is computed once and reused by every
        // nextCandidate call in the loop.
        int startIdx = findStartIndex( field, a );

        // A starting value of 0 makes nextCandidate return the first value of its branch, for
        // example 3 when the start index is 1.
        int disc = discriminant;
        int iters = 0;
        // Either limit can end the search: this loop stops after MAX_ORDER_ITERATIONS rounds, and
        // nextCandidate throws once the previous candidate is above MAX_DISCRIMINANT.
        while ( iters++ < MAX_ORDER_ITERATIONS ) {
            disc = nextCandidate( field, startIdx, disc );

            // test holds field minus the candidate, the value whose Jacobi symbol against field is
            // checked next.
            BigNum test = numberFactory.createPointFromPoint( field );
            test.subtractInt( disc );

            // A Jacobi result with testBit(-1) set rejects the candidate before trial division and
            // the later point work.
            if ( jacobiSymbol( test, field ).testBit( -1 ) )
                continue;

            if ( !passesTrialDivision( disc, field ) )
                continue;

            // Each round builds a new engine for the field and three new work points, so no point
            // state carries over from a rejected candidate.
            BlockTransform engine = CipherFactory
                    .getInstance().createEngine(field);
            ProjectivePoint p = pointFactory.createPoint();
            ProjectivePoint q = pointFactory.createPoint();
            ProjectivePoint z = pointFactory.createPoint();
            // A false result from tonelliShanks moves straight on to the next candidate.
            if ( !tonelliShanks( engine, disc, true, field, p, q, point, z ) )
                continue;
            
            // On success the candidate itself is returned, not the order.
            if ( tryCandidate( disc, field, b, a, p, q, point, z, result, 
                    hint ) ) 
                return disc;
            
        }

        // Reached only after MAX_ORDER_ITERATIONS candidates have all been rejected.
        throw new ProviderException2( "Could not determine order for curve." );

    }

    /*
     * Computes the Jacobi symbol for a and n.
     */
    private ProjectivePoint jacobiSymbol(BigNum a, BigNum n) {

        BigNum quotient = numberFactory.createPoint();
        BigNum remainder = numberFactory.createPoint();

        BigNum two = numberFactory.createPointFromInt( 2 );
        BigNum four = numberFactory.createPointFromInt( 4 );

        BigNum product = numberFactory.createPoint();
        // If a and n share a factor greater than 1, valueOf(1) is returned at once and the loop
        // never runs.
        a.gcd( n, product );
        if (product.compareTo(BigNum.ONE) > 0)
            return pointFactory.valueOf(1);

        // x and y start from a and n; each round first reduces x modulo y.
        BigNum x = numberFactory.createPointFromPoint( a );
        BigNum y = numberFactory.createPointFromPoint( n );
        ProjectivePoint result = pointFactory.valueOf(1);
        
        // Bounded to MAX_JACOBI_ITERATIONS rounds; running out throws instead of returning a
        // partial result.
        int counter = 0;
        while (counter++ < MAX_JACOBI_ITERATIONS) {
            x.mod(y, quotient);
            x.assignFrom(quotient);

            // If x is above y/2 (integer division), x becomes y - x, and precompute is called when
            // y is 3 mod 4. Example: y = 11, x = 8 gives 11/2 = 5, so x becomes 3 and precompute
            // runs since 11 mod 4 is 3.
            y.divideRem(two, quotient, remainder);
            if ( x.compareTo(quotient) > 0) {
                y.subtractInto(x, quotient);
                x.assignFrom(quotient);
                if ((y.lowWord() % 4) == 3) {
                    result.precompute();
                }
            }

            // Factors of 4 are stripped while x divides evenly by 4. Example: 48 becomes 12, then
            // 3, and stops because 3 leaves remainder 3.
            x.divideRem(four, quotient, remainder);
            
            while ( remainder.isZero() ) {
                x.assignFrom( quotient );
                x.divideRem( four, quotient, remainder );
            }
            // At most one factor of 2 is left after the loop; removing it calls precompute when y
            // mod 8 is 3 or 5.
            x.divideRem(two, quotient, remainder);
            if (remainder.isZero()) {
                x.assignFrom(quotient);
                int xcp = y.lowWord() % 8;
                if ((xcp == 3) || (xcp == 5)) {
                    result.precompute();
                }
            }
            // x equal to 1 ends the search with the current result; otherwise precompute runs when
            // x and y are both 3 mod 4, and x and y swap for the next round.
            if (x.equalsSmall(1)) {
                return result;
            } else if ((x.lowWord() % 4) == 3 && (y.lowWord() % 4 == 3)) {
                result.precompute();
            }
            // swap x and y
            product = y;
            y = x;
            x = product;

        }

        throw new ProviderException2( "Could not find Jacobi symbol." );
    }
    
    /**
     * Returns false as soon as a prime factor of the candidate gives a Jacobi result of field over
     * that prime with testBit(-1) set; otherwise true.
     */
    private boolean passesTrialDivision ( int candidate, BigNum field ) {

	boolean passed = true;
	
        // discriminant candidate 3
        if ( candidate <= 3 )
            return true;

        // Only one factor of 2 is halved away: 12 becomes 6, while 7 stays 7.
        int div8 = candidate;
        if ( ( div8 & 1 ) == 0 )
            div8 >>>= 1;
        
        // Starts at index 1 of SmallPrimes.PRIMES, skipping its first entry, and returns true
        // early once a table prime exceeds what is left of div8.
        for ( int i = 1; i < SmallPrimes.PRIMES.length; ++i ) {
            int temp = SmallPrimes.PRIMES[i];
            if ( temp > div8 )
                return passed;
            
            // Each dividing prime is checked and divided out once. Example: div8 = 9 with prime 3
            // is checked, becomes 3, and the next prime 5 exceeds it, so the method returns true.
            if ( div8 % temp == 0 ) {

                if ( jacobiSymbol( field, numberFactory.createPointFromInt( temp ) ).testBit( -1 ) )
                    return false;
                
                div8 /= temp;
            }

        }
        
        // continue with odd divisors past the small prime table
        final int max = SmallPrimes.PRIMES[ SmallPrimes.PRIMES.length -1 ] + 2 ;

        // Past the table, odd i from the last table prime plus 2 up to div8 are tried; only those
        // isSmallPrime accepts get the Jacobi check, but each divisor found is divided out once.
        for ( int i = max; i <= div8; i += 2 ) {
            if ( div8 % i == 0 ) {
                BigNum bigNum = numberFactory.createPointFromInt( i );
                if ( isSmallPrime( bigNum ) ) {
                    if ( jacobiSymbol( field, bigNum ).testBit( -1 ) )
                        return false;
                }
                
                div8 /= i;
            }
        }
        
        // passed is never reassigned, so reaching this line always returns true.
        return passed;

    }

    /**
     * For i from 0 to 3, with q the field and a the value passed in, finds the first i where (q+1
     * - a*i)^2 <= q, a*(i+1) > q+1 and (a*(i+1) - q - 1)^2 > q. That i is returned, except that i
     * = 0 and no match both give 4. Example: q = 7, a = 3 fails at i = 0, 1 and 2 and returns 3,
     * since 12 > 8 and (12 - 8)^2 = 16 > 7.
     */
    private int findStartIndex (BigNum field, BigNum discriminant) {

        BigNum t1 = numberFactory.createPointFromPoint( field );
        t1.addInt(1);

        BigNum t2 = numberFactory.createPointFromPoint( field );
        t2.copyFrom( field );

        BigNum t3 = numberFactory.createPointFromPoint( t2 );
        t3.copyFrom( t2 );

        BigNum t4 = numberFactory.createPoint();
        BigNum t5 = numberFactory.createPoint();
        BigNum t6 = numberFactory.createPoint();

        for ( int i = 0; i < 4; ++i ) {
            // t5 is reused: it holds i for the multiply, then the distance |q+1 - a*i|, then
            // a*(i+1).
            t5.setSmall( i );
            discriminant.multiplyInto( t5, t4 );

            if ( t1.compareTo( t4 ) >= 0 )
                t1.subtractInto( t4, t5 );
            else
                t4.subtractInto( t1, t5 );

            t5.multiplyInto( t5, t6 );
            if ( t3.compareTo( t6 ) >= 0 ) {

                t4.addTo( discriminant, t5 );
                if ( t5.compareTo( t1 ) > 0 ) {

                    t5.subtractInto( t1, t6 );
                    t6.multiplyInto( t6, t4 );

                    if ( t4.compareTo( t3 ) > 0 )
                        return ( i == 0 ) ? 4 : i;

                }            }
            
        }

        // no index qualified; fall back to 4
        return 4;

    }

    /**
     * Returns the next discriminant candidate after prev that satisfies the
     * congruence condition for the start index s and the field q.
     */
    int nextCandidate( BigNum q, int s, int prev ) {
        
        // The limit is checked on prev, so one value above MAX_DISCRIMINANT can still be returned
        // before the following call throws.
        if ( prev > MAX_DISCRIMINANT ) {
            throw new ProviderException2(
                    "MAX_CM_DISCRIMINANT_FP exceeded. " +
                            "Parameter generation will take too long." );
        }
        
        int next = 0;
        // Only q mod 8 (the low three bits) picks the step pattern; even q falls to a default case
        // and throws.
        int qCongruent = q.lowWord() & 0x7;

        // s = 1 walks 3, 11, 19 and so on (3 mod 8). s = 2 or 3 and every other s each use a table
        // keyed by q mod 8 and prev mod 8, and a prev outside the allowed residues throws.
        switch ( s ) {
        case 0x1:
            if ( prev == 0 ) {
                next = 0x3;
                break;
            }

            if ( prev % 0x8 == 0x3 ) {
                next = prev + 0x8;
                break;
            }

            throw new ProviderException2( "The previous CM doesn't " +
                    "satisfy the congruence condition." );

        case 0x2:
        case 0x3:
            switch ( qCongruent ) {
            case 0x1:
                // There is no prev = 0 case here; 0 takes the default step and gives 1. From 3 the
                // raw steps are 5, 6, 9, 10, 11, 13, never landing on 0, 4 or 7 mod 8, and prev =
                // 7 throws.
                switch ( prev % 0x8 ) {
                case 0x6:
                    next = prev + 0x3;
                    break;
                case 0x3:
                    next = prev + 0x2;
                    break;
                case 0x7:
                    throw new ProviderException2( "The previous CM doesn't " +
                            "satisfy the congruence condition." );
                default:
                    next = prev + 0x1;
                    break;
                }
                break;

            // Gives 2, 3, 10, 11, 18 and so on: values that are 2 or 3 mod 8.
            case 0x3:
                if ( prev == 0 ) {
                    next = 0x2;
                    break;
                }

                switch ( prev % 0x8 ) {
                case 0x2:
                    next = prev + 0x1;
                    break;
                case 0x3:
                    next = prev + 0x7;
                    break;
                default:
                    throw new ProviderException2( "The previous CM doesn't " +
                            "satisfy the congruence condition." );
                }
                break;

            // Gives 1, 3, 5, 9, 11, 13 and so on: values that are 1, 3 or 5 mod 8.
            case 0x5:
                if ( prev == 0 ) {
                    next = 0x1;
                    break;
                }

                switch ( prev % 0x8 ) {
                case 0x1:
                case 0x3:
                    next = prev + 0x2;
                    break;
                case 0x5:
                    next = prev + 0x4;
                    break;
                default:
                    throw new ProviderException2( "The previous CM doesn't " +
                            "satisfy the congruence condition." );
                }
                break;

            // Gives 3, 6, 11, 14 and so on: values that are 3 or 6 mod 8.
            case 0x7:
                if ( prev == 0 ) {
                    next = 0x3;
                    break;
                }

                switch ( prev % 0x8 ) {
                case 0x3:
                    next = prev + 0x3;
                    break;
                case 0x6:
                    next = prev + 0x5;
                    break;
                default:
                    throw new ProviderException2( "The previous CM doesn't " +
                            "satisfy the congruence condition." );
                }
                break;

            default:
                throw new ProviderException2( "The previous CM doesn't " +
                        "satisfy the congruence condition." );
            }

            break;

        default:
            switch ( qCongruent ) {
            // Every integer after prev is a raw step here.
            case 0x1:
                next = prev + 0x1;
                break;

            // Gives 2, 3, 7, 10, 11, 15 and so on: values that are 2, 3 or 7 mod 8.
            case 0x3:
                if( prev == 0 ) {
                    next = 0x2;
                    break;
                }

                switch ( prev % 0x8 ) {
                case 0x2:
                    next = prev + 0x1;
                    break;
                case 0x3:
                    next = prev + 0x4;
                    break;
                case 0x7:
                    next = prev + 0x3;
                    break;
                default:
                    throw new ProviderException2( "The previous CM doesn't " +
                            "satisfy the congruence condition." );
                }
                break;

            // Walks the odd numbers 1, 3, 5 and so on; an even prev other than 0 throws.
            case 0x5:
                if ( prev == 0 ) {
                    next = 0x1;
                    break;
                }

                if ( prev % 0x2 == 0x1 ) {
                    next = prev + 0x2;
                    break;
                }

                throw new ProviderException2( "The previous CM doesn't " +
                        "satisfy the congruence condition." );

            // Gives 3, 6, 7, 11, 14, 15 and so on: values that are 3, 6 or 7 mod 8.
            case 0x7:
                if ( prev == 0 ) {
                    next = 0x3;
                    break;
                }

                switch ( prev % 0x8 ) {
                case 0x3:
                    next = prev + 0x3;
                    break;
                case 0x6:
                    next = prev + 0x1;
                    break;
                case 0x7:
                    next = prev + 0x4;
                    break;
                default:
                    throw new ProviderException2( "The previous CM doesn't " +
                            "satisfy the congruence condition." );
                }
                break;

            default:
                throw new ProviderException2( "The previous CM doesn't " +
                        "satisfy the congruence condition." );
            }
            break;
        }
        
        // Values that fail isPrimeTrial are skipped by recursing from them. Every step increases
        // the value, so the MAX_DISCRIMINANT check bounds the recursion depth.
        if ( !isPrimeTrial( next ) )
            return nextCandidate( q, s, next );

        return next;
        
    }

    /**
     * Returns true at the first trial value that checkCandidate accepts and false once all of this
     * branch's values fail.
     */
    private boolean tryCandidate( int s, BigNum q, BigNum a, BigNum b,
            ProjectivePoint p, ProjectivePoint qPoint, ProjectivePoint g,
            ProjectivePoint z, BigNum result, BigNum hint ) {

        BigNum value = numberFactory.createPoint();
        ProjectivePoint t4 = pointFactory.createPoint();
        ProjectivePoint t5 = pointFactory.createPoint();
        ProjectivePoint t6 = pointFactory.createPoint();

        // field is q + 1; checkCandidate adds the trial value to it and subtracts the value from
        // it.
        BigNum field = numberFactory.createPointFromPoint(q);
        field.addInt(1);

        // s = 1 tries two values (from p and qPoint), s = 3 tries three, and any other s tries one
        // chosen by g, the reduced form's A (1 or 4).
        if ( s == 1 ) {

            // Shifting left by 1 doubles p's Y, so 5 becomes 10.
            value.assignFrom( p.getY() );
            value.shiftLeft( 1 );

            if ( checkCandidate(field, value, a, b, result, hint) )
                return true;

            value.assignFrom(qPoint.getY());
            value.shiftLeft( 1 );

            if ( checkCandidate( field, value, a, b, result, hint) )
                return true;

        } else if ( s == 3 ) {
            value.assignFrom( p.getY() );
            value.shiftLeft( 1 );

            if ( checkCandidate( field, value, a, b, result, hint) )
                return true;

            // t4 is qPoint with its Y doubled. t4 is then the target of p.addWith and
            // p.doubleWith, and its Y is what checkCandidate tests each time.
            t4.assignFrom( qPoint );
            t4.getY().shiftLeft( 1 );

            qPoint.addWith( t4, t5 );

            p.addWith( t5, t4 );
            
            if ( checkCandidate(field, t4.getY(), a, b, result, hint) )
                return true;

            p.doubleWith( t5, t4 );

            if ( checkCandidate( field, t4.getY(), a, b, result, hint) )
                return true;

        } else {

            // If A is neither 1 nor 4, value stays as newValue created it.
            if ( g.testBit(1) ) {
                value.assignFrom( p.getY() );
                value.shiftLeft( 1 );
            } else if ( g.testBit(4) ) {
                // For bit 4, t4 is p with its Y shifted left by 2 (times 4) and is combined with z
                // minus qPoint; the Y of that sum becomes the value.
                t4.assignFrom( p ); 
                t4.getY().shiftLeft( 2 );

                z.subtractWith( qPoint, t5 );

                t4.addWith( t5, t6 );
                value.assignFrom( t6.getY() );
            }

            if ( checkCandidate( field, value, a, b, result, hint) )
                return true;
        }

        return false;
    }

    private boolean checkCandidate ( BigNum p, BigNum value, BigNum a, BigNum b, 
            BigNum result, BigNum hint )  {

        BigNum temp = numberFactory.createPoint();

        // A value of 1 skips the minus case and tests only p + value. Example: p = 8, value = 4
        // tries 4 first, then 12.
        if ( !value.equalsSmall( 1 ) ) {

            p.subtractInto( value, temp );

            // Even when findFactorOf accepts p - value, true is returned only if p - 1, which is
            // the field q, passes isProbablePrime; otherwise the p + value case is tried.
            if ( findFactorOf( temp, a, b, result, hint ) ) {

                temp.assignFrom( p );
                temp.subtractInt( 1 );
                if ( PrimalityTester.isProbablePrime( temp, hint ) )
                    return true;

            }

         }

        // The second try uses p + value, and its outcome decides the return.
        p.addTo( value, temp );
        if ( findFactorOf( temp, a, b, result, hint ) ) {

            temp.assignFrom( p );
            temp.subtractInt( 1 );
            return PrimalityTester.isProbablePrime( temp, hint );
        }

        return false;
    }

}
