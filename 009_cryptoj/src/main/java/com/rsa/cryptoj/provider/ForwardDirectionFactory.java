/*
 * Mode factory whose newDirection returns a new ForwardDirection on each call.
 */
package com.rsa.cryptoj.provider;

final class ForwardDirectionFactory extends ModeEngineFactory {
   BlockCipherEngine newDirection() {
      return new ForwardDirection();
   }
}
