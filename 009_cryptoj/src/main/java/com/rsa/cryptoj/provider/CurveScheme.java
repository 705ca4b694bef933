/*
 * Abstract base that turns input bytes into a key and builds a product polynomial from integer
 * triples. decryptCore hashes the input into blocks and packs them into one number. It converts
 * that number into a field element and passes it, with a point from selectPoint, to combinePoints,
 * then wraps and filters the result through validator; the constructor does not set validator, so
 * it must be assigned before use. enumerateCandidates fills a CandidateList. computePolynomial
 * sizes the work with setParams and estimateDegree, builds one factor per candidate with
 * stepPoint, stepDouble and mulLadder, and multiplies each factor in with mulAccumulate.
 */
package com.rsa.cryptoj.provider;

abstract class CurveScheme implements TxFactory
{
    private static final int BYTE_BITS = 8;
    KeyFactoryBase mathFactory;
    CryptoProvider numberFactory;
    DigestProvider randomSource;
    JsafeContext pointFactory;
    Backend polyFactory;
    ProviderFactory fieldFactory;
    ProviderHolder2 listFactory;
    TxFilter validator;

    ValueBuffer keyParams;
    FipsContext random;

    CurveScheme(ValueBuffer keyParams, FipsContext g)
    {
        mathFactory = KeyFactoryBase.forCurve(ImplementationType.JAVA);
        numberFactory = CryptoProvider.getInstance();
        randomSource = DigestProvider.getCurrent();
        pointFactory = JsafeContext.getCurrent();
        polyFactory = Backend.current();
        fieldFactory = ProviderFactory.getCurrent();
        listFactory = ProviderHolder2.getInstance();
        this.keyParams = keyParams;
        this.random = g;
    }

    public KeyInfo generateFromSeed(EcCurveParams parms, CipherEngine7 digest, byte[] encrypted)
    {
        // Passing null for e makes the subclass's selectPoint choose the point; the result is then
        // dropped unless validator.isAccepted approves it, on top of the isRejected check inside
        // decryptCore.
        KeyInfo keyI = decryptCore(encrypted, digest, parms, null);
        if (!validator.isAccepted(keyI)) {
            keyI = null;
        }
        return keyI;
    }

    public KeyInfo decryptCore(byte[] enc, CipherEngine7 digest, EcCurveParams p, FieldElement e)
    {
        final int digestBits = digest.getKeyLength() * BYTE_BITS;
        final int fs1 = p.getDegree();
        // len counts hash blocks after the first: m = 163 with a 20-byte digest gives 162/160 = 1,
        // so two blocks; lenb comes from the subclass and bounds the first block's size.
        final int len = (fs1 - 1) / digestBits;
        final int lenb = computeLength(fs1, len, digestBits);

        // Hash of the message as the first block
        final byte[] hval = new byte[digest.getKeyLength()];
        hashInto(enc, digest, hval);
        BigNum h = mathFactory.createPointFromBytes(hval, 0, hval.length);
        BigNum two_lenb = mathFactory.createPoint();
        two_lenb.setPowerOfTwo(lenb);
        BigNum[] hb_vec = new BigNum[len+1];
        hb_vec[0] = mathFactory.createPoint();
        // Only the first hash is reduced mod 2^lenb; later blocks keep all of the digest's bits.
        h.mod(two_lenb,hb_vec[0]);

        // One further hash block per step, from the incremented message value
        BigNum i_bn = mathFactory.createPointFromBytes(enc, 0, enc.length);
        BigNum t = mathFactory.createPoint();
        BigNum bitlen_M = mathFactory.createPoint();
        bitlen_M.setPowerOfTwo(enc.length * 8);
        for (int i = 1; i <= len; ++i) {
            i_bn.increase(1);
            // The counter wraps mod 2^(8·enc.length), staying within the input's bit size; hval is
            // reused as the output buffer on every step.
            i_bn.mod(bitlen_M, t);
            hashInto(t.toByteArray(), digest, hval);
            hb_vec[i] = mathFactory.createPointFromBytes(hval, 0, hval.length);
        }
        BigNum hb = sumBlocks(hb_vec, digestBits, len);

        FieldElement hbf = p.getBufferFactory().createFromBigNum(hb);
        // A caller-supplied e skips selectPoint entirely.
        if (e == null) {
            e = selectPoint(p);
        }
        FieldElement root = combinePoints(p, e, hbf);
        // A null from combinePoints ends the attempt before any KeyInfo is built.
        if (root == null) {
            return null;
        }

        CipherFactory3 factory = CipherFactory3.getInstance();
        KeyInfo keyId;
        keyId = factory.createKeyInfo(p, e, root, enc, digest.getName());
        if (validator.isRejected(keyId)) {
            keyId = null;
        }

        return keyId;
    }

    abstract FieldElement selectPoint(EcCurveParams p);

    abstract FieldElement combinePoints(EcCurveParams p, FieldElement e1, FieldElement e2);

    void hashInto(byte[] in, CipherEngine7 digest, byte[] out)
    {
        // Resetting first keeps state from an earlier use out of this hash; out must have room
        // from index 0 for the result, and callers size it with getKeyLength().
        digest.reset7();
        digest.update(in, 0, in.length);
        digest.doFinal(out, 0);
    }

    BigNum sumBlocks(BigNum[] hb_vec, int digestBits, int len)
    {
        BigNum hb = mathFactory.createPoint();
        BigNum two_blen = mathFactory.createPoint();
        BigNum tmp = mathFactory.createPoint();
        // Block i is weighted by 2^((len-i)·digestBits) through multiplyMod, so block 0 sits
        // highest and the last block is added unweighted; with len = 1 and 160-bit blocks, hb is
        // block 0 weighted by 2^160 plus block 1.
        for (int i = 0; i < len; ++i) {
            two_blen.setPowerOfTwo((len - i) * digestBits);
            hb_vec[i].multiplyMod(two_blen, tmp);
            hb.add(tmp);
        }
        hb.add(hb_vec[len]);
        return hb;
    }

    abstract int computeLength(int fs1, int len, int digestBits);

    void computePolynomial(int k, CandidateList cand, ParameterStore fx, boolean hopeAcc)
    {
        TreeNode aux = fieldFactory.createProvider();

        ParameterStore[] aux2 = new ParameterStore[2];

        FieldElement2 largeTemp = polyFactory.getPrimitives();
        FieldElement2 smallTemp = polyFactory.getPrimitives();
        PrecomputeState precr = new PrecomputeState();

        setParams(k, precr);
        int initialDegree = estimateDegree(k, cand);
        // Operator order gives 2·(d+31)/32 rather than twice a rounded quotient: d = 100 yields
        // 262/32 = 8.
        int fieldSize = 2 * (initialDegree + 32 - 1) / 32;
        largeTemp.shiftLeft(initialDegree);
        largeTemp.reduce();
        largeTemp.splitInto(fieldSize, smallTemp);

        int targetDegree = smallTemp.getMax() - smallTemp.getMin() + 1;
        // Without hopeAcc the degree shrinks to a tenth plus two, so 50 becomes 7.
        if (!hopeAcc) {
            targetDegree = targetDegree / 10 + 2;
        }

        // floor(sqrt(d·ln d)) + 1: d = 100 gives sqrt(460.5), about 21.5, so 22; mulLadder later
        // runs half that many rounds.
        int numDegrees = (int)(Math.sqrt(initialDegree * Math.log(initialDegree)) + 1);
        precr.getPrimaryKey().setDegree(targetDegree);
        largeTemp.shiftLeft(24 / precr.getLength());
        precr.getPrimaryKey().divide(largeTemp, targetDegree, smallTemp);

        smallTemp.fill(targetDegree, precr.getSecondaryKey());

        // setParams yields only offsets 0, 2, 3 and 6, so the else branch serves 3 through fill
        // and 2 through fillAlternate.
        if (precr.getOffset() == 0) {
            precr.getTertiaryKey().shiftLeft(1);
        } else if (precr.getOffset() == 6) {
            precr.getTertiaryKey().setWord(Integer.MIN_VALUE);
        } else {

            largeTemp.shiftLeft(2);
            if (precr.getOffset() == 3) {
                largeTemp.fill(targetDegree, smallTemp);
            } else {
                largeTemp.fillAlternate(targetDegree, smallTemp);
            }

            largeTemp.shiftLeft(1);
            largeTemp.divide(smallTemp, targetDegree, precr.getTertiaryKey());
        }

        largeTemp.shiftLeft(2);
        largeTemp.fill(targetDegree, precr.getQuaternaryKey());

        // Allocate polynomials for alternating multiplications
        aux2[0] = listFactory.createPrimitive(cand.getCount());
        aux2[1] = listFactory.createPrimitive(cand.getCount());
        // Initialize f(x) = 1
        aux2[0].getBlock(0).shiftLeft(1);
        int counter = 0;
        // Products alternate between aux2[0] and aux2[1], so mulAccumulate never reads and writes
        // one store; counter names the store holding the current product, and a twice candidate is
        // multiplied in again after aux.getSecond() is reduced.
        for (Candidate c = cand.getHead(); c != null; c = c.getNext()) {
            stepPoint(k, c.getFirst(), c.getSecond(), c.getThird(), precr, targetDegree, numDegrees, aux);
            mulAccumulate(aux2[counter], aux, targetDegree, aux2[counter ^ 1]);
            counter ^= 1;
            if (c.isTwice()) {
                aux.getSecond().reduce();
                mulAccumulate(aux2[counter], aux, targetDegree, aux2[counter ^ 1]);
                counter ^= 1;
            }
        }
        fx.resize(cand.getCount());
        // Copies the result store's whole used range, blocks 0 through its final position, into
        // fx.
        for (int i = 0; i <= aux2[counter].getPosition(); i++) {
            fx.getBlock(i).copyFrom(aux2[counter].getBlock(i));
        }
        fx.setPosition(aux2[counter].getPosition());
    }

    private void stepPoint(int t, int a, int r, int n, PrecomputeState precr, int f, int numDegrees, TreeNode aux)
    {
        TreeNode T0 = fieldFactory.createProvider();
        TreeNode T1 = fieldFactory.createProvider();
        TreeNode T2 = fieldFactory.createProvider();
        BigNum bn1 = mathFactory.createPoint();
        BigNum bn2 = mathFactory.createPoint();
        ProjectivePoint p1 = numberFactory.createPoint();
        ProjectivePoint p2 = numberFactory.createPoint();

        ProjectivePoint p3 = numberFactory.createPoint();
        ProjectivePoint p4 = numberFactory.createPoint();
        ProjectivePoint p5 = numberFactory.createPoint();

        p2.setBit(a);
        p3.setBit(n);

        int u, k = t % 8, sigA = 1, sigB;
        // set when both a and n are odd
        int bothOdd = 0;
        // u is 2 for even a, 1 for odd a with even n, and 0 when both are odd; stepDouble picks
        // its shift and path from it.
        if ((a & 1) == 0) {
            u = 2;
        } else if ((n & 1) == 0) {
            u = 1;
        } else {
            u = 0;
            bothOdd = 1;
        }

        p2.subtractWith(p3, p4);

        // This branch runs unless both a and n are odd, or k is 5 with n even.
        if (bothOdd == 0 && (k != 5 || (n & 1) != 0)) {
            if ((n & 1) == 0) {
                p4.subtractWith(p3, p5);
                p2.doubleWith(p5, p4);
                p5.assignFrom(p3);
                p5.getY().shiftLeft(1);
                p4.addWith(p5, p1);
            } else if (k == 3) {
                p2.doubleWith(p3, p1);
                p4.subtractWith(p3, p5);
                p1.addWith(p5, p4);
                p5.getY().shiftLeft(2);
                p4.addWith(p5, p1);
            } else {
                p4.subtractWith(p3, p5);
                p2.doubleWith(p3, p4);
                p4.doubleWith(p5, p1);
            }
        } else {
            p4.subtractWith(p2, p5);
            p2.addWith(p5, p4);
            p4.doubleWith(p3, p1);
        }
        if ((a & 1) == 1) {
            p2.subtractWith(p2, p4);
        } else {
            p3.subtractWith(p3, p4);
        }

        p4.getY().subtractInt(1);
        // sigA becomes -1 when bit 3 of p4's y is set after one is subtracted.
        if (p4.getY().hasBit(3)) {
            sigA = -1;
        }
        // sigB is -sigA for k = 3 unless both are odd, equals sigA for k = 1, 2, 6, or 7 with both
        // odd, and is 1 otherwise; a negative sigB reduces both parts of aux below.
        if (k == 3 && bothOdd == 0) {
            sigB = -sigA;
        } else if (k == 1 || k == 2 || k == 6 || (k == 7 && bothOdd != 0)) {
            sigB = sigA;
        } else {
            sigB = 1;
        }
        bn1.addInt(r);
        bn1.multiplyMod(p1.getY(), bn2);
        precr.getSecondaryKey().applyRotations(bn2, f, T1);

        if (p1.isAffine()) {
            T2.shiftLeft(1);
            T2.divide(T1, f, T0);
        } else {
            T0.copyFrom(T1);
        }

        stepDouble(u, t, a, r, n, precr, f, numDegrees, T1);

        // Length 2 applies one self-multiplication to T1 and length 4 applies two, both ending in
        // T1; length 1 leaves stepDouble's result as it is.
        if (precr.getLength() == 2) {
            T1.multiplyCross(T1, f, T2);
            T1.copyFrom(T2);
        } else if (precr.getLength() == 4) {
            T1.multiplyCross(T1, f, T2);
            T2.multiplyCross(T2, f, T1);
        }

        T0.accumulateInto(precr.getTertiaryKey(), f, T2);
        T2.multiplyCross(T1, f, aux);

        if (sigB < 0) {
            aux.getFirst().reduce();
            aux.getSecond().reduce();
        }
        // Counter 3, which setParams sets when k is divisible by 3, replaces aux with aux·aux·aux.
        if (precr.getCounter() == 3) {
            aux.multiplyCross(aux, f, T0);
            aux.multiplyCross(T0, f, T1);
            aux.copyFrom(T1);
        }
    }

    private void stepDouble(int u, int t, int a, int r, int n, PrecomputeState state, int f, int numDegrees, TreeNode dst)
    {
        TreeNode T2 = fieldFactory.createProvider();
        TreeNode T3 = fieldFactory.createProvider();
        TreeNode T4 = fieldFactory.createProvider();
        TreeNode T5 = fieldFactory.createProvider();
        TreeNode T6 = fieldFactory.createProvider();
        BigNum twentyFour = mathFactory.createPoint();

        FieldElement2 B = polyFactory.getPrimitives();
        FieldElement2 B2 = polyFactory.getPrimitives();

        // u of 0 or 1 shifts B2 by 24a and u of 2 by 12a; any other u throws.
        if (u == 0|| u == 1) {
            B2.shiftLeft(24 * a);
        } else if (u == 2) {
            B2.shiftLeft(12 * a);
        } else {
            throw new CryptoException2("Invalid argument, i.");
        }

        B.shiftLeft(t);
        B.fill(f + 1, T3.getFirst());
        T3.getFirst().reduce();
        T3.getSecond().shiftLeft(r);
        T3.accumulateInto(state.getPrimaryKey(), f + 1, T2);
        T2.getFirst().divide(B2, f + 1, T3.getFirst());
        T2.getSecond().divide(B2, f + 1, T3.getSecond());

        T3.getFirst().splitInto(f + 1, B);
        T3.getSecond().fill(f + 1, T4);
        T4.accumulateInto(B, f + 1, T2);
        twentyFour.addInt(24);
        T2.applyRotations(twentyFour, f + 1, T6);
        // The two paths swap which of T4 and T5 receives each mulLadder result; u = 0 also reduces
        // both halves of T6 first, and u = 2 builds T3 from the quaternary key instead.
        if (u != 2) {
            T5.shiftLeft(1);
            T5.divide(T2, f, T3);
            if (u == 0) {
                T6.getFirst().reduce();
                T6.getSecond().reduce();
            }
            mulLadder(T6, f, numDegrees, T4);
            T6.multiplyCross(T6, f, T2);
            mulLadder(T2, f, numDegrees, T5);
        } else {
            T2.accumulateInto(state.getQuaternaryKey(), f, T3);
            mulLadder(T6, f, numDegrees, T5);
            T6.multiplyCross(T6, f, T2);
            mulLadder(T2, f, numDegrees, T4);
        }
        // The product is formed at precision 2f and then divided by T5 into dst.
        T3.multiplyCross(T4, 2 * f, T2);
        T2.divide(T5, f, dst);
    }

    private void mulLadder(TreeNode T1, int f, int numDegrees, TreeNode dst)
    {
        TreeNode cc = fieldFactory.createProvider();
        TreeNode aa = fieldFactory.createProvider();
        TreeNode bb = fieldFactory.createProvider();

        TreeNode temp = fieldFactory.createProvider();
        TreeNode temp2 = fieldFactory.createProvider();

        // aa is T1·T1 and temp2 is aa·T1; each round folds temp2 into bb, multiplies bb into cc
        // and aa, then updates dst from cc and aa.
        dst.shiftLeft(1);
        cc.copyFrom(T1);
        T1.multiplyCross(T1, f, aa);
        bb.copyFrom(T1);
        aa.multiplyCross(T1, f, temp2);
        int i = 1;

        // Starting values:
        dst.multiplySub(cc, f, temp);
        temp.multiplySub(aa, f, dst);

        // Runs numDegrees>>>1 rounds, 11 for 22; after the initial subtraction the updates go add,
        // subtract, add, chosen by the parity of the incremented i.
        while (i <= numDegrees >>> 1) {
            bb.multiplyCross(temp2, f, temp);
            bb.copyFrom(temp);
            bb.multiplyCross(cc, f, temp);
            cc.copyFrom(temp);
            bb.multiplyCross(aa, f, temp);
            temp.multiplyCross(T1, f, aa);
            i++;
            if ((i & 1) == 1) {
                dst.multiplySub(cc, f, temp);
                temp.multiplySub(aa, f, dst);
            } else {
                dst.multiplyAdd(cc, f, temp);
                temp.multiplyAdd(aa, f, dst);
            }
        }
    }

    private int estimateDegree(int k, CandidateList candidates)
    {
        // Result is count + 16 + floor(π·√k·Σ1/d + 1), with twice candidates counted as 2/d; count
        // 3 (d = 1 single, d = 4 twice) and k = 100 give Σ = 1.5, π·10·1.5 ≈ 47.1, hence 48 and a
        // degree of 67.
        int degree = candidates.getCount() + 16;
        double sum = 0;
        Candidate c = candidates.getHead();
        while (c != null) {
            if (c.isTwice()) {
                sum += 2.0 / c.getFirst();
            } else {
                sum += 1.0 / c.getFirst();
            }
            c = c.getNext();
        }

        degree += (int)(sum * (Math.PI * Math.sqrt(k)) + 1);
        return degree;
    }

    void setParams(int k, PrecomputeState precr)
    {
        int x, y, length;

        // Counter is 3 if k is divisible by 3, else 1; offset is 6 for k mod 8 = 5, 2 or 0 for 3
        // (by counter), else 3; length is 4 for 5, 1 for 3 or 7, else 2. k = 15 gives 3, 3, 1 and
        // k = 11 gives 1, 0, 1.
        if (k % 3 == 0)
            x = 3;
        else
            x = 1;

        if ((k & 7) == 5) { y = 6; }
        else if ((k & 7) == 3) { y = ((x == 3) ? 2 : 0); }
        else { y = 3; }

        if ((k & 7) == 5) {
            length = 4;
        } else if ((k & 7) == 3 || (k & 7) == 7) {
            length = 1;
        } else {
            length = 2;
        }
        precr.setCounter(x);
        precr.setOffset(y);
        precr.setLength(length);
    }

    private void mulAccumulate(ParameterStore fx, TreeNode aux, int f, ParameterStore fx2)
    {
        final int ep = fx.getPosition();
        TreeNode tmp = fieldFactory.createProvider();
        // fx2 needs a block past fx's used range because the result's top index is ep+1, and it
        // must be a store other than fx, which is still being read.
        if (fx2.getBlockCount() < ep + 2) {
            throw new CryptoException2("Destination polynomial is not large enough to store result.");
        }

        fx.getBlock(0).multiplyCross(aux, f, tmp);
        tmp.getFirst().reduce();
        tmp.getSecond().reduce();
        fx2.getBlock(0).copyFrom(tmp);
        // Block 0 comes from fx[0]·aux alone, each middle block i from fx[i-1] combined with
        // fx[i]·aux via multiplySub, and the top block copies fx[ep], so the position rises by
        // one.
        for (int i = 1; i <= ep; i++) {
            fx.getBlock(i).multiplyCross(aux, f, tmp);
            fx.getBlock(i - 1).multiplySub(tmp, f, fx2.getBlock(i));
        }
        fx2.getBlock(ep + 1).copyFrom(fx.getBlock(ep));
        fx2.setPosition(fx.getPosition() + 1);
    }

    void enumerateCandidates(int k, CandidateList b)
    {
        // Every triple kept has d·r = k + c² with 2c ≤ d ≤ r (d² ≤ l forces d ≤ r) and needs
        // BitUtil.jacobi to return 1; for k = 3, c = 0 tries d = 1, r = 3, and c = 1 gives l = 4,
        // d = 2, r = 2.
        for (int c = 0; c * c * 3 <= k; ++c) {
            int l = k + c * c;
            for (int d = (c == 0) ? 1 : 2 * c; d * d <= l; ++d) {
                if (l % d !=  0) {
                    continue;
                } else {
                    int r = l / d;
                    if (BitUtil.jacobi(d, 2 * c, r) == 1) {
                        // Triples with c = 0, d = r or d = 2c count once; all others count twice.
                        if ((c == 0 || d == r || d == 2 * c)) {
                            addCandidate(b, d, c, r, 1);
                        } else {
                            addCandidate(b, d, c, r, 2);
                        }
                    }
                }
            }
        }
    }

    private void addCandidate(CandidateList b, int d, int c, int r, int n)
    {
        Candidate cand = new Candidate();
        // Prepending leaves the list in reverse order of discovery.
        cand.setNext(b.getHead());
        b.setHead(cand);
        cand.setFirst(d);
        cand.setSecond(c);
        cand.setThird(r);
        if (n == 2) {
            cand.setTwice(true);
            b.setCount(b.getCount() + 2);
        } else {
            cand.setTwice(false);
            b.setCount(b.getCount() + 1);
        }
    }
}
