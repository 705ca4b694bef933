/*
 * Transform factory that yields no transform: createTransform returns null.
 */
package com.rsa.cryptoj.registry;

final class NullTransformFactory extends AbstractTransformFactory {
    TransformEngine createTransform() { return null; }
}
