/*
 * Supplies a fresh EcdsaEngineB each time the base factory asks for an engine.
 */
package com.rsa.cryptoj.registry;

final class EcdsaEngineFactoryB extends AbstractEngineFactory {
    EngineBase createEngine() { return new EcdsaEngineB(); }
}
