/*
 * Supplies a fresh ShaTransform each time the base factory asks for a transform.
 */
package com.rsa.cryptoj.registry;

final class ShaTransformFactory extends AbstractTransformFactory {
    TransformEngine createTransform() { return new ShaTransform(); }
}
