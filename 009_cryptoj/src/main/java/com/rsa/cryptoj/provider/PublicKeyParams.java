/*
 * Marker interface that adds nothing to TokenStore.
 */
package com.rsa.cryptoj.provider;

public abstract interface PublicKeyParams extends TokenStore
{
}
