package com.rsa.jsafe.cms;

/**
 * One signer of a SignedData, as a SignedDataDecoder gives it (the tree lacks this interface and
 * calls no member of it; its implementation is 011's SignerRecord).
 */
public interface SignerInfo {
}
