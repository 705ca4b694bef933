package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * Takes a point and a scalar as input parameters
 * and generates a new point as result.
 */
public interface Transformer extends Serializable {
	
   /**
    * Transform the input point by the input scalar.
    * return result in a new point
    */
	EcPoint transform (EcPoint point, BigNum scalar);
	
}
