package com.rsa.cryptoj.registry;

/**
 * Base of the field reducers: holds the field's modulus description and the modulus words given
 * at construction; a subclass reduces a double-length operand in place.
 */
abstract class ReducerBase
{
    final ModularState state;
    final WordStorage modulus;

    ReducerBase(ModularState state, WordStorage modulus)
    {
        this.state = state;
        this.modulus = modulus;
    }

    abstract void reduce(WordStorage words);
}
