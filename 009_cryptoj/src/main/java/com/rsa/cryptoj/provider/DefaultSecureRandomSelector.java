/*
 * Selector whose create returns a new SecureRandomSourceImpl on each call.
 */
package com.rsa.cryptoj.provider;

final class DefaultSecureRandomSelector extends ImplementationSelector
{
	SecureRandomSource create()
	{
		return new SecureRandomSourceImpl();
  }
}
