package com.rsa.cryptoj.jce;

/** A module that carries an algorithm policy (the tree lacks this type; written from its caller). */
public interface PolicyModule {

    AlgorithmPolicy getPolicy();
}
