/*
 * Supplies a fresh EcdsaEngine each time the base factory asks for an engine.
 */
package com.rsa.cryptoj.registry;

final class EcdsaEngineFactory extends AbstractEngineFactory {
    EngineBase createEngine() { return new EcdsaEngine(); }
}
