/*
 * Supplies a fresh DhTransform each time the base factory asks for a transform.
 */
package com.rsa.cryptoj.registry;

final class DhTransformFactory extends AbstractTransformFactory {
    TransformEngine createTransform() { return new DhTransform(); }
}
