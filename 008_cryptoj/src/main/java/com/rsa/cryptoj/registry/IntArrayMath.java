/*
 * Multi-word unsigned arithmetic on int arrays where index 0 holds the least significant 32-bit
 * word. Add and subtract write into dest and return the final carry or borrow. The shifts move an
 * array by shift bits and return the bits pushed out, so callers can chain them across words. Most
 * shifts cover indices 0 through len inclusive, but shiftLeftOne covers only len words.
 */
package com.rsa.cryptoj.registry;

public class IntArrayMath {
	   /**
	    * Computes left minus right over right_len words, then moves the borrow through left's
	    * higher words, so left_len must be at least right_len. Returns -1 after a final borrow and
	    * 0 otherwise, because shifting the signed long carry right by 32 keeps its sign.
	    */
	   public static int subtract(int[] left,  int left_len,
	                       int[] right, int right_len,
	                       int[] dest) {


	        long carry = (long) 0;
	        int j = 0;
	        while(j < right_len) {
	            // Example: a left word of 0 minus a right word of 1 gives carry -1, stores
	            // 0xFFFFFFFF and leaves carry -1 for the next word.
	            carry = (0xffffffffL & left[j]) - (0xffffffffL & right[j]) + carry;
	            dest[j] = (int) carry;
	            carry = carry >> 32;
	            j++;
	        }

	        /* If left_len is the same as right_len, then carry will contain
	         * the borrow value.  Otherwise, we will check for the final borrow
	         * digit as well. */
	        if(left_len == right_len) 
				return (int) carry;
			
		 else {
	        	// When dest is left, the upper words are already in place, so nothing is copied.
	        	if(dest != left)
					while(j < left_len) { dest[j] = left[j]; j++; }
	            // Propagation restarts at the first word that right did not touch.
	            j = right_len;
	        }

	        /* Propagate any borrow value that is left. */
	        while(carry != 0 && j < left_len) {
	            // Adding -1 to a zero word gives -1 again, so the borrow keeps moving up; any
	            // nonzero word absorbs it and leaves carry at 0.
	            carry = (0xffffffffL & dest[j]) + carry;
	            dest[j++] = (int) carry;
	            carry = carry >> 32;
	        }

	        return(int) carry;
	    }

	
	   /**
	    * Adds arrays of either relative length, copies the longer operand's extra words into dest
	    * and ripples the carry through them. Returns 1 if the sum overflowed the longer length and
	    * 0 otherwise; for example, 0xFFFFFFFF plus 1 with both lengths 1 stores 0 and returns 1.
	    */
	   public static int add(int[] left,  int left_len,
               int[] right, int right_len,
                int[] dest) {
	        long carry = (long) 0;
	        int j = 0;

	        if(left_len >= right_len) {
	            while(j < right_len) {
	                carry = (0xffffffffL & left[j]) + (0xffffffffL & right[j]) + carry;
	                dest[j] = (int) carry;
	                carry = carry >>> 32;
	                j++;
	            }

	            /* If left_len is the same as right_len, then carry will contain
	             * the carry value.  Otherwise, we will check for the final carry
	             * digit as well. */
	            if(left_len == right_len) return(int) carry;
	                else {
	                	if(dest != left)
							while(j < left_len) { dest[j] = left[j]; j++; }
	                    j = right_len;
	                }

	            /* Propagate any carry that is left. */
	            while(carry != 0 && j < left_len) {
	                carry = (0xffffffffL & dest[j]) + carry;
	                dest[j++] = (int) carry;
	                carry = carry >>> 32;
	            }

	            return(int) carry;
	        } else {
	            // Left is the shorter operand here, so right's extra words are copied and the
	            // carry ripples through them instead.
	            while(j < left_len) {
	                carry = (0xffffffffL & left[j]) + (0xffffffffL & right[j]) + carry;
	                dest[j] = (int) carry;
	                carry = carry >>> 32;
	                j++;
	            }
	            while(j < right_len) {
	                dest[j] = right[j];
	                j++;
	            }
	            j = left_len;

	            /* Propagate any carry that is left. */
	            while(carry != 0 && j < right_len) {
	                carry = (0xffffffffL & dest[j]) + carry;
	                dest[j++] = (int) carry;
	                carry = carry >>> 32;
	            }

	            return(int) carry;
	        }
	
	}
	

	   /**
	    * Feeds each word's top shift bits into the next higher word and returns the bits pushed
	    * out of word len, in the low end of the result. Each word is read before it is written, so
	    * to may be on. Example with shift 4: 0xF0000001 becomes 0x00000010 and 0xF moves up.
	    */
	   public static int shiftLeft(int[] on,   int len,
	                         int shift,  int[] to)    {
	        int preshift, i, save, word;
	        if (shift == 0) {
	        	System. arraycopy(on, 0, to, 0, len+1);
				   save = 0;
	        } 
	        else {
	                preshift = 32 - shift;
	                i = 0;
	                save = 0;
	                while(i <= len) {
	                    word = on[i];
	                    to[i] = (word << shift) | save;
	                    save = word >>> preshift;
	                    i++;
	                }
	            }
	        return save;
	    }

		   /**
		    * Performs the same steps as shiftLeft.
		    */
		   public static int shiftLeftCopy(int[] on,  int len,
		                                int shift,  int[] to)
		    {
		        int preshift, i, save, word;
		        if (shift == 0)
		        {
		        	System. arraycopy(on, 0, to, 0, len+1);
					   save = 0;
		        } else {
		                preshift = 32 - shift;
		                i = 0;
		                save = 0;
		                while(i <= len) {
		                    word = on[i];
		                    to[i] = (word << shift) | save;
		                    save = word >>> preshift;
		                    i++;
		                }
		            }
		        return save;
		    }
		   
		   
		   /**
		    * Works from word len down to 0 and moves each word's low bits into the top of the next
		    * lower word; the return holds the bits pushed out of word 0 at its top. Example with
		    * shift 4: a word 0 of 0x0000000F returns 0xF0000000.
		    */
		   public static int shiftRight(int[] on,  int len,
		                                int shift,  int[] to)
		    {
		        int preshift, i, save;
		        if (shift == 0) {
		        	System. arraycopy(on, 0, to, 0, len+1);
					   save = 0;
		        } else {
		                preshift = 32 - shift;
		                i = len;
		                save = 0;
		                while(i >= 0) {
		                    /* Reuse len to hold the current word */
		                    len = on[i];
		                    to[i] = (len >>> shift) | save;
		                    save = len << preshift;
		                    i--;
		                }
		            }
		        return save;
		    }	   

		   /**
		    * Performs the same steps as shiftRight.
		    */
		   public static int shiftRightCopy(int[] on, int len,
		                                int shift, int[] to) {
		        int preshift, i, save;

		        if (shift == 0) {
		        	System. arraycopy(on, 0, to, 0, len+1);
					   save = 0;
		        } else {
		                preshift = 32 - shift;
		                i = len;
		                save = 0;
		                while(i >= 0) {
		                    /* Reuse len to hold the current word */
		                    len = on[i];
		                    to[i] = (len >>> shift) | save;
		                    save = len << preshift;
		                    i--;
		                }
		            }
		        return save;
		    }

		   /**
		    * Like shiftLeft, but reads on starting at onofs and writes to[0] through to[len].
		    */
		   public static int shiftLeftOffset(int[] on, int onofs,
		                                  int len, int shift,
		                                  int[] to) {
		        int preshift, i, save, word;

		        preshift = 32 - shift;
		        i = 0;
		        save = 0;
		        while(i <= len) {
		            word = on[onofs+i];
		            to[i] = (word << shift) | save;
		            save = word >>> preshift;
		            i++;
		        }
		        return save;
		    }


		   /**
		    * Like shiftRight, but reads on starting at onofs and writes to[0] through to[len].
		    */
		   public static int shiftRightOffset(int[] on, int onofs,
		                                   int len, int shift, int[] to) {
		        int preshift, i, save;

		        preshift = 32 - shift;
		        i = len;
		        save = 0;
		        while(i >= 0) {
		                        /* Reuse len to hold the current word */
		            len = on[onofs+i];
		            to[i] = (len >>> shift) | save;
		            save = len << preshift;
		            i--;
		        }
		        return save;
		    }

		   /**
		    * Like shiftLeft, but writes into to starting at outofs.
		    */
		   public static int shiftLeftToOffset( int[] on,  int len,
		                                       int shift,  int[] to,  int outofs) 
		     {
		        int preshift, i, save, word;

		        if(shift == 0) {
		        	System. arraycopy(on, 0, to, outofs, len+1);
		            save = 0;
		        } else {
		            preshift = 32 - shift;
		            i = 0;
		            save = 0;
		            while(i <= len) {
		                word = on[i];
		                to[outofs+i] = (word << shift) | save;
		                save = word >>> preshift;
		                i++;
		            }
		        }

		        return save;
		    }
		   
		   /**
		    * Like shiftRight, but writes into to starting at outofs.
		    */
		   public static int shiftRightToOffset( int[] on,  int len,
		                                        int shift,  int[] to,
		                                         int outofs) {
		        int preshift, i, save;

		        preshift = 32 - shift;
		        i = len;
		        save = 0;
		        while(i >= 0) {
		            /* Reuse len to hold the current word */
		            len = on[i];
		            to[outofs+i] = (len >>> shift) | save;
		            save = len << preshift;
		            i--;
		        }

		        return save;
		    }


		    /**
		     * Shifts an array of int left by one bit,
		     * returning the bit shifted out of the top word.
		     */
		   public static int shiftLeftOne( int[] a,  int len, int[] dest) {
		        int i, c, b;
		        
		        c = 0;

		        // Only len words are processed, so the returned bit is the top bit of a[len-1].
		        for(i=0;i<len;i++) {
		            b = a[i];
		            dest[i] = (b<<1)|c;
		            c = b>>>31;
		        }

		        return c;
		    }
	
}
