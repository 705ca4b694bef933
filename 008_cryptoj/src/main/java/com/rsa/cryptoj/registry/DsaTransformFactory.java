/*
 * Supplies a fresh KeySizePolicy each time the base factory asks for a transform.
 */
package com.rsa.cryptoj.registry;

final class DsaTransformFactory extends AbstractTransformFactory {
    TransformEngine createTransform() { return new KeySizePolicy(); }
}
