/*
 * a() builds a new Bm on every call.
 */
package com.rsa.cryptoj.j;

final class k extends bv {
  ht a() {
    return new Bm();
  }
}
