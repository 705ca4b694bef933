/*
 * Single-method contract for objects whose resources are freed by release.
 */
package com.rsa.cryptoj.provider;

public interface Releasable {
   void release();
}
