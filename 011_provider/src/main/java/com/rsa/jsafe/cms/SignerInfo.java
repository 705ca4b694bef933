package com.rsa.jsafe.cms;

/**
 * One signer of a SignedData, as a SignedDataDecoder gives it; its implementation is 011's
 * SignerRecord.
 */
public interface SignerInfo {
}
