/*
 * Holds the fields of a time-stamp token's info, filled in once by the package-private
 * constructor. The digest value and generation time are copied on the way in and on the way out;
 * the other objects are shared as given. Extension queries walk the stored Extension sequence on
 * each call and split OIDs by their critical flag.
 */
package com.rsa.cryptoj.jce;

import com.rsa.jsafe.cert.GeneralName;
import com.rsa.jsafe.cms.Accuracy;
import com.rsa.jsafe.cms.TimeStampInfo;

import java.math.BigInteger;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class TimeStampData implements TimeStampInfo
{
    
    /**
     * generationTime must be non-null, since its millisecond value is read here. extensions may be
     * null, which the extension getters treat as no extensions.
     */
    TimeStampData(String policyId, String digestAlgorithm, byte[] digestValue, BigInteger serialNumber, Date generationTime, Accuracy accuracy, boolean ordering, BigInteger nonce, GeneralName authorityName, SequenceOfValue extensions)
    {
        this.policyId = policyId;
        this.digestAlgorithm = digestAlgorithm;
        this.digestValue = ByteArrays.copy(digestValue);
        this.serialNumber = serialNumber;
        this.generationTime = new Date(generationTime.getTime());
        this.accuracy = accuracy;
        this.ordering = ordering;
        this.nonce = nonce;
        this.authorityName = authorityName;
        this.extensions = extensions;
    }

    public Accuracy getAccuracy()
    {
        return this.accuracy;
    }

    public GeneralName getAuthorityName()
    {
        return this.authorityName;
    }

    public String getDigestAlgorithm()
    {
        return this.digestAlgorithm;
    }

    public byte[] getDigestValue()
    {
        return ByteArrays.copy(this.digestValue);
    }

    public Date getGenerationTime()
    {
        return new Date(this.generationTime.getTime());
    }

    public BigInteger getNonce()
    {
        return this.nonce;
    }

    public boolean getOrdering()
    {
        return this.ordering;
    }

    public String getPolicyId()
    {
        return this.policyId;
    }

    public BigInteger getSerialNumber()
    {
        return this.serialNumber;
    }

    /**
     * Returns a new set on each call, empty rather than null when there are no extensions. Only
     * extensions whose critical field is present and true are listed.
     */
    public Set<String> getCriticalExtensionOIDs()
    {
        HashSet oids = new HashSet();
        if (this.extensions == null)
            return oids;
        for (int i = 0; i < this.extensions.size(); i++)
        {
            Asn1Node extension = this.extensions.elementAt(i);
            AsnBoolean critical = (AsnBoolean)extension.child("critical");
            if ((critical != null) && (critical.getValue()))
                oids.add(extension.child("extnID").toString());
        }
        return oids;
    }

    /**
     * Returns extnValue's getEncoded result, not its raw octets, for the first extension whose OID
     * matches. Returns null when none matches or there are no extensions.
     */
    public byte[] getExtensionValue(String oid)
    {
        if (this.extensions == null)
            return null;
        for (int i = 0; i < this.extensions.size(); i++)
        {
            Asn1Node extension = this.extensions.elementAt(i);
            if (extension.child("extnID").toString().equals(oid))
                return extension.child("extnValue").getEncoded();
        }
        return null;
    }

    /**
     * An extension with no critical field counts as non-critical, so each extension falls into
     * exactly one of the two OID sets.
     */
    public Set<String> getNonCriticalExtensionOIDs()
    {
        HashSet oids = new HashSet();
        if (this.extensions == null)
            return oids;
        for (int i = 0; i < this.extensions.size(); i++)
        {
            Asn1Node extension = this.extensions.elementAt(i);
            AsnBoolean critical = (AsnBoolean)extension.child("critical");
            if ((critical == null) || (!critical.getValue()))
                oids.add(extension.child("extnID").toString());
        }
        return oids;
    }

    /**
     * Reports false whatever the extensions contain.
     */
    public boolean hasUnsupportedCriticalExtension()
    {
        return false;
    }

    private final Accuracy accuracy;
    private final GeneralName authorityName;
    private final String digestAlgorithm;
    private final byte[] digestValue;
    private final SequenceOfValue extensions;
    private final Date generationTime;
    private final BigInteger nonce;
    private final boolean ordering;
    private final String policyId;
    private final BigInteger serialNumber;
}
