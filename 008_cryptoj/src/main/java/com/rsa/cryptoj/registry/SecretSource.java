package com.rsa.cryptoj.registry;

/**
 * Marker interface for key material.
 */
public interface SecretSource extends KeyMaterial
{

}
