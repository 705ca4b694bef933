/*
 * Provider selector that builds a new CbcMacEngine on each call.
 */
package com.rsa.cryptoj.provider;

final class MacFactory extends ProviderSelector {

  @Override
  CipherEngine6 createEngine() {
    return new CbcMacEngine();
  }

}
