package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.ec.ECPoint;

/**
 * Provides adapter from a java.security.spec.ECPoint to a CryptoJ point.
 */
public class PointAdapter extends ECPoint
{
    /**
     * Create adapter from a java.security.spec.ECPoint.
     * @param pt the point to adapt from.
     */
    public PointAdapter(java.security.spec.ECPoint pt)
    {
        // pt must not be null; only its affine x and y are carried over.
        super(pt.getAffineX(), pt.getAffineY());
    }
}
