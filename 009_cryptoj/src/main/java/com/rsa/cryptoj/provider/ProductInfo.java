/*
 * Version and build constants only; the private constructor keeps the class from being
 * instantiated.
 */
package com.rsa.cryptoj.provider;

/**
 * Product version and build information.
 */

public final class ProductInfo
{
    static final String  VERSION       = "4.0";
    /**
     * The same version as VERSION, held as a double.
     */
    static final double  VERSION_NUMBER= 4.00;

    static final String  BUILD_DATE     = "20071129";
    static final String  BUILD_NUMBER   = "1450";
    public static final String BUILD_LABEL =
            "EVALUATION-BUILD BSAFE 6.3.2.0 17-May-2007";

    private ProductInfo()
    {
    }
}
