/*
 * Key generator that hands Algorithm.DEFAULT to BaseKeyGenerator and adds no behaviour.
 */
package com.rsa.cryptoj.provider;

public class DefaultKeyGenerator7 extends BaseKeyGenerator
{
    public DefaultKeyGenerator7() {
        super(Algorithm.DEFAULT);
    }
}
