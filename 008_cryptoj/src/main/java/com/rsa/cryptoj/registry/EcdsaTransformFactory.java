/*
 * Supplies a fresh EcdsaTransform each time the base factory asks for a transform.
 */
package com.rsa.cryptoj.registry;

final class EcdsaTransformFactory extends AbstractTransformFactory {
    TransformEngine createTransform() { return new EcdsaTransform(); }
}
