/*
 * Checks once, when this class loads, whether one named class can be loaded. `isTfAbsent` then
 * returns that cached answer without trying again.
 */
package com.rsa.cryptoj.provider;

public class OptionalProviderCheck
{
    private static boolean tfAbsent;

    public static boolean isTfAbsent() {
        return OptionalProviderCheck.tfAbsent;
    }

    static {
        try {
            // Class.forName also initializes the found class, so its static initializer runs at
            // this point.
            Class.forName("com.rsa.cryptoj.j.tf");
            OptionalProviderCheck.tfAbsent = false;
        }
        catch (ClassNotFoundException ex) {
            OptionalProviderCheck.tfAbsent = true;
        }
    }
}
