package com.ca.BrightStor.SQL.Functions;

/**
This class defines functions used with Set expressions.
*/
public class Set {

    /**
    Tests membership in a set
    @param value ... the item to be tested
    @param set ... the set to be tested
    @return whether the item is a member of the set
    */
    public static boolean in(java.lang.String value, java.util.Set set) {
        return set.contains(value);
    }
}
