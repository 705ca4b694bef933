/*
 * Keeps the given name through xx and answers a() with pA.e.
 */
package com.rsa.cryptoj.j;

final class jx extends xx {

  jx(String name) {
super(name); }

  pA a() {
    return pA.e; }
}
