package com.rsa.cryptoj.jce;

/**
 * An AlgorithmIdentifier value read from a message: the object identifier, the parameters' encoding
 * and the algorithm's name.
 */
final class AlgorithmIdentifier {

    private final String oid;
    private final byte[] parameters;

    AlgorithmIdentifier(Asn1Node node) {
        this.oid = node.child("algorithm").toString();
        Asn1Node params = node.child("parameters");
        this.parameters = params == null ? null : params.getEncoded();
    }

    /** A digest's identifier, with NULL parameters as RFC 5754 writes them. */
    AlgorithmIdentifier(AsymAlgorithm algorithm) {
        this.oid = algorithm.getOid();
        this.parameters = new NullParams().getEncoded();
    }

    /** The AlgorithmIdentifier value. */
    Asn1Node toNode() {
        return AsnBuilder.build("AlgorithmIdentifier", new Object[] {oid,
            parameters == null ? null : new AnyValue(parameters)});
    }

    String getOid() {
        return oid;
    }

    /** The parameters' DER encoding, else null. */
    byte[] getParameters() {
        return parameters == null ? null : parameters.clone();
    }

    String getAlgorithmName() {
        return HashAlgorithmRegistry.lookupName(oid, parameters);
    }
}
