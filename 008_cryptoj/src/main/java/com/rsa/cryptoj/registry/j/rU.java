package com.rsa.cryptoj.registry.j;

/*
 * This class defines a type-safe enumerated constant for EC field types.
 */
public final class rU extends FN
{
    /**
     * The private constructor limits the instances to the two constants below.
     */
    private rU(String name)
    {
        super(name);
    }
    
    /**
     * Prime field.<br><b>Standard name:</b><br>FP
     */
    public static final rU a = new rU(
        "FP");
    /**
     * Binary field.<br><b>Standard name:</b><br>F2M
     */
    public static final rU b = new rU(
        "F2M");
}
