/*
 * Keeps the given name through xx and answers a() with pA.b.
 */
package com.rsa.cryptoj.j;

final class jz extends xx {

  jz(String name) {
super(name); }

  pA a() {
    return pA.b; }
}
