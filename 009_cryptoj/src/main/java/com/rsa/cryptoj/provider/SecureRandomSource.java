package com.rsa.cryptoj.provider;

/**
 * Marker interface that adds no members to KeyedEngine.
 */
public abstract interface SecureRandomSource
			extends KeyedEngine
{
}
