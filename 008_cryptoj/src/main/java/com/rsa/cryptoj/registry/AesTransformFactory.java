/*
 * Supplies a fresh AesTransform each time the base factory asks for a transform.
 */
package com.rsa.cryptoj.registry;

final class AesTransformFactory extends AbstractTransformFactory {
    TransformEngine createTransform() { return new AesTransform(); }
}
