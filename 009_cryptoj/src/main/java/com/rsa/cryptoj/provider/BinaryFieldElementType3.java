/*
 * Replaces each bit at position p of m or more, m being the degree, with bits at p-m and p-m+k, k
 * being params.getK(). This is reduction by x^m + x^k + 1. It runs in two passes over the words
 * from toWords, using scratch arrays t0 and t1, and writes the reduced words back.
 */
package com.rsa.cryptoj.provider;

/**
 * Reduces a double-length word buffer modulo the field polynomial
 * using shifts and XORs.
 */

class BinaryFieldElementType3 extends BinaryFieldElementOps
{
    /**
     * <p>Creates a new
     * <code>BinaryFieldElementType3</code> context.</p>
     */
    BinaryFieldElementType3 (EcCurveParams state, BigNumberWords
  words)
    {

      // Call superclass
      super (state, words);
    }


    /**
     *  <p>Reducer main reduction method.</p>
     */
    void reduce(BigNumberWords words)
         {
        int bits = params.getDegree();
        // nsize, half the degree rounded down, sets where the high bits are split between the two
        // passes.
        int nsize = bits >>> 1;
        int max_size = params.getWordCount();

        // The buffer holds twice the word count of an m-bit value, so every bit up to 2m-2 has a
        // slot.
        int[] rbuf = words.toWords(BitUtil.wordsFor(bits)*2);

        int start = params.getK();

        int[] t0 = new int[max_size+1];
        int[] t1 = new int[max_size+1];

        // first reduction        
        int start1_r = (bits-1+nsize)>>>5;
        // The first pass takes bits m-1+nsize through 2m-2; for example, with m = 9, nsize is 4,
        // both ends fall in word 0, sz is 1 and shift1_r is 12.
        int end1_r = (((bits<<1)-2)>>>5);
        int sz = (end1_r - start1_r) + 1;
        int shift1_r = (bits-1+nsize)%32;

        t0[sz] = 0;
        System.arraycopy(rbuf, start1_r, t0, 0, sz);
        // Clears the bits below m-1+nsize in the lowest copied word, so that only this pass's bits
        // are moved.
        t0[0] = ((t0[0] >>> shift1_r) << shift1_r);

        // m << start
        int start1_l_m  = ((nsize-1+start)>>>5);
        int end1_l_m = ((bits-2+start)>>>5);
        int shift1_l_m  = (nsize-1+start)%32;

        t1[sz] = 0;
        // Aligns the copied bits to start at nsize-1+k by shifting by the difference of the
        // in-word offsets.
        if(shift1_r >= shift1_l_m) // shift right i.e. '>>>'
             {
            BigIntArithmetic.shiftRightWithTopAlt(t0, sz-1, shift1_r-shift1_l_m, t1);    
        } else {
                int tmp = BigIntArithmetic.shiftLeft(t0, sz-1, shift1_l_m-shift1_r, t1);
                if(tmp != 0)
                    t1[sz] = tmp;
            }
        
        // xor result starting at index
        for(int i=end1_l_m-start1_l_m; i>=0; i--) 
                rbuf[start1_l_m+i] ^= t1[i];
        
        int start1_l_rm = ((nsize-1)>>>5);
        int end1_l_rm= ((bits-2)>>>5);
        int shift1_l_rm = (nsize-1)%32;

        t1[end1_l_rm] = 0;
        // The same alignment for the copy moved down by exactly m, landing at bit nsize-1.
        if(shift1_r > shift1_l_rm)
            BigIntArithmetic.shiftRightInto(t0, sz-1, shift1_r-shift1_l_rm, t1, start1_l_rm);
        else {
                int tmp2 = BigIntArithmetic.shiftLeftInto(t0, sz-1, shift1_l_rm-shift1_r, t1, start1_l_rm);
                if(tmp2 != 0)
                    t1[end1_l_rm] = tmp2;
            }
        // xor result starting at index
        for(int i=start1_l_rm; i<=end1_l_rm; i++) 
                rbuf[i] ^= t1[i];

        BitUtil.maskTopWord(rbuf, ((bits-1+nsize)>>>5)+1, (bits-1+nsize)%32);

        // second reduction
        int start2_r = bits>>>5;
        int end2_r = ((bits-2+nsize)>>>5);
        int shift2_r = bits%32;

        // The second pass takes bits m through m-2+nsize, including any that the first pass moved
        // there.
        BigIntArithmetic.shiftRightWords(rbuf, start2_r, end2_r - start2_r, shift2_r, t0); 

        // m << start 
        int start2_l_m = BitUtil.wordsFor(nsize-1);
        int end2_l_m = ((nsize-2+start)>>>5);
        int shift2_l_m = start%32;

        t1[end2_l_m] = 0;
        // Places those bits k positions up, starting in the word that holds bit k.
        int tmp = BigIntArithmetic.shiftLeftInto(t0, start2_l_m-1, shift2_l_m, t1, ((start)>>>5));  
        if(tmp != 0 )
            t1[end2_l_m] = tmp;
        // xor result starting at index
        for(int i = start>>>5; i<=end2_l_m; i++)  
                rbuf[i] ^= t1[i];

        // xor result starting at 0 
        for(int i=((nsize-2)>>>5); i>=0; i--) 
            rbuf[i] ^= t0[i];

        BitUtil.maskTopWord(rbuf, max_size, bits%32);
        // The reduced value is the first max_size words of rbuf.
        words.setWordsOffset(rbuf, max_size);
    }

}
