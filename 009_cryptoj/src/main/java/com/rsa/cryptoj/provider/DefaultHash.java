/*
 * Subclass of OaepSha1Engine whose no-argument constructor supplies DefaultRandom's default
 * context.
 */
package com.rsa.cryptoj.provider;

public class DefaultHash
    extends OaepSha1Engine
{
    public DefaultHash()
    {
        super(DefaultRandom.getDefault());
    }
}
