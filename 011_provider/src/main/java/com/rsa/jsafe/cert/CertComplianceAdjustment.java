package com.rsa.jsafe.cert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The changes a caller lets a certificate creation profile make to a requested certificate so that
 * it complies (as StrictCertProfile reads them): the names of the items changed.
 */
public final class CertComplianceAdjustment {

    private final List<String> changeItems;

    public CertComplianceAdjustment(List<String> changeItems) {
        this.changeItems = Collections.unmodifiableList(new ArrayList<String>(changeItems));
    }

    public boolean isEmpty() {
        return changeItems.isEmpty();
    }

    public List<String> getChangeItems() {
        return changeItems;
    }
}
