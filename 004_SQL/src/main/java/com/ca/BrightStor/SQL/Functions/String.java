package com.ca.BrightStor.SQL.Functions;

/**
This class defines the string functions of an expression. It is the default function class, so
these functions are called without a class name, e.g. <code>toUpperCase(name) = "BOB"</code>.
Function names are looked up by name only, so each name stands once.
*/
public class String {

    /**
    @param value ... the string
    @return the number of characters of the string
    */
    public static int length(java.lang.String value) {
        return value.length();
    }

    /**
    @param value ... the string
    @return the string in upper case
    */
    public static java.lang.String toUpperCase(java.lang.String value) {
        return value.toUpperCase();
    }

    /**
    @param value ... the string
    @return the string in lower case
    */
    public static java.lang.String toLowerCase(java.lang.String value) {
        return value.toLowerCase();
    }

    /**
    @param value ... the string
    @return the string without leading and trailing white space
    */
    public static java.lang.String trim(java.lang.String value) {
        return value.trim();
    }

    /**
    @param value ... the string
    @param begin ... index of the first character, from 0
    @param end ... index after the last character
    @return the part of the string from begin to end
    */
    public static java.lang.String substring(java.lang.String value, int begin, int end) {
        return value.substring(begin, end);
    }

    /**
    @param value ... the string to search
    @param part ... the string to find
    @return the index of the first occurrence of part, or -1
    */
    public static int indexOf(java.lang.String value, java.lang.String part) {
        return value.indexOf(part);
    }
}
