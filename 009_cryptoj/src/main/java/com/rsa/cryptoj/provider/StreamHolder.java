/*
 * Passes a curve and a domain unchanged to BinaryFieldElementOps and adds no behavior.
 */
package com.rsa.cryptoj.provider;

class StreamHolder extends BinaryFieldElementOps {
    StreamHolder (EcCurveParams curve, BigNumberWords domain) {
        super (curve ,domain);
    }
}
