package com.rsa.cryptoj.jce;

import com.rsa.jsafe.cert.CertComplianceAdjustment;
import com.rsa.jsafe.cert.CertCreationException;
import com.rsa.jsafe.cert.CertCreationParameterSpec;
import com.rsa.jsafe.cert.IssuerInformation;

/**
 * This class implements the "Strict" certificate creation profile, which
 * rejects any certificate compliance adjustments.
 */
public final class StrictCertProfile extends CertProfile {

  public void validate(IssuerInformation issuerData,
      CertCreationParameterSpec specification,
      CertComplianceAdjustment adjustment, Asn1Node cert)
      throws CertCreationException {

    // If there are any match item changes, the strict profile does not allow
    // the operation
    if (!adjustment.isEmpty()) {
      // Any adjustment at all aborts validation before the issuer, ASN.1, extension and default
      // checks run.
      throw new CertCreationException("Certificate compliance adjustments not "
          + "allowed in strict mode");
    }

    // These checks run only for an empty adjustment, in this order.
    checkIssuer(specification, issuerData);
    checkAsn1(specification, issuerData, cert);
    checkExtensions(specification, specification.getExtensions(), adjustment
        .getChangeItems());
    checkDefaults(specification);

  }

  public String getProfileName() {
    return "X.509 Strict";
  }

}
