/*
 * Engine factory whose createEngine returns a new Sha384Digest on each call.
 */
package com.rsa.cryptoj.provider;

final class Sha384EngineFactory extends EngineFactory3 {
   CipherEngine7 createEngine() {
      return new Sha384Digest();
   }
}
