/*
 * Serializable factory whose `newParameters` overloads pass one, two or four ints, with an
 * optional boolean flag, to the matching Parameters constructor. The flag comes first in the
 * factory call and last in the constructor call. For example, newParameters(true, 8, 16) becomes
 * new Parameters(8, 16, true).
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public final class ParamFactory implements Serializable {
    public Parameters newParameters(final int first) {
        return new Parameters(first);
    }

    public Parameters newParameters(final boolean flag, final int first) {
        return new Parameters(first, flag);
    }

    public Parameters newParameters(final int first, final int second) {
        return new Parameters(first, second);
    }

    public Parameters newParameters(final boolean flag, final int first, final int second) {
        return new Parameters(first, second, flag);
    }

    public Parameters newParameters(final int first, final int second, final int third, final int fourth) {
        return new Parameters(first, second, third, fourth);
    }

    public Parameters newParameters(final boolean flag, final int first, final int second, final int third, final int fourth) {
        return new Parameters(first, second, third, fourth, flag);
    }
}
