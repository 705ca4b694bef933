package com.rsa.cryptoj.jce;

/** A module that carries an algorithm policy. */
public interface PolicyModule {

    AlgorithmPolicy getPolicy();
}
