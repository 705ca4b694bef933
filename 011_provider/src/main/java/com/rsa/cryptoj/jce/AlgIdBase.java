package com.rsa.cryptoj.jce;

import com.rsa.crypto.AlgInputParams;

/**
 * An algorithm identifier by the library's names (base of AlgorithmId, KeyAgreeAlgParams and
 * PbeAlgParams): the algorithm's name and the
 * transformation that runs it, or the parts of a password-based encryption's name with the name the
 * identifier table knows (its "oid") and the parameters it carries.
 */
abstract class AlgIdBase {

    final String algorithm;
    final String transformation;
    final String oid;
    final String[] names;
    final AlgInputParams params;

    AlgIdBase(String algorithm, String transformation, String oid) {
        this.algorithm = algorithm;
        this.transformation = transformation;
        this.oid = oid;
        this.names = new String[] {algorithm};
        this.params = null;
    }

    AlgIdBase(String[] names, String oid, AlgInputParams params) {
        this.algorithm = oid;
        this.transformation = oid;
        this.oid = oid;
        this.names = names;
        this.params = params;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public String getOid() {
        return oid;
    }
}
