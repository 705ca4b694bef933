/*
 * Engine factory that yields no engine: createEngine returns null.
 */
package com.rsa.cryptoj.registry;

final class NullEngineFactory extends AbstractEngineFactory {
    EngineBase createEngine() { return null; }
}
