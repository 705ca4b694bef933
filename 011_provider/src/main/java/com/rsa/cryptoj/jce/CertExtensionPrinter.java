/*
 * Renders decoded X.509 certificate and CRL extension values as indented, human-readable text.
 * FORMATTERS maps each extension identifier to a formatter that walks the extension's ASN.1 node
 * by element position and hands fields to the shared static helpers, which each produce
 * newline-terminated lines. The helpers for optional fields return an empty string for a null
 * node, so absent optional elements drop out of the output. The map is built once during class
 * initialisation and is read-only afterwards.
 */
package com.rsa.cryptoj.jce;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.security.auth.x500.X500Principal;

public class CertExtensionPrinter {
	private static final String INDENT = "     ";
	private static final String SUB_INDENT = "   ";
	/**
	 * Names are indexed by bit position in the KeyUsage bit string, so bit 0 is digitalSignature
	 * and bit 8 is decipherOnly; the key usage formatter prints any set bit past index 8 as
	 * "Unknown" followed by its index.
	 */
	private static final String[] KEY_USAGE_NAMES = { "digitalSignature", "nonRepudiation", "keyEncipherment", "dataEncipherment", "keyAgreement", "keyCertSign", "cRLSign", "encipherOnly",
			"decipherOnly" };
	/**
	 * Callers look up the formatter for an extension's identifier and pass it the decoded value;
	 * an identifier with no entry yields null from the lookup.
	 */
	static final Map<AsymAlgorithm, ExtensionFormatter> FORMATTERS = buildFormatters();

	private static Map<AsymAlgorithm, ExtensionFormatter> buildFormatters() {
		Map map = new HashMap();

		// Elements 0 to 2 are the optional keyIdentifier, issuer names and serial number; each
		// helper returns "" for a null element, so a value holding only a key ID prints a single
		// line.
		map.put(AsymAlgorithm.AUTHORITY_KEY_IDENTIFIER, new ExtensionFormatter() {
			public String format(Asn1Node _asn) {
				StringBuffer sb = new StringBuffer();
				sb.append(CertExtensionPrinter.formatOctets("keyID", (OctetStringValue) _asn.elementAt(0)));
				sb.append(CertExtensionPrinter.formatGeneralNames("authorityCertIssuer", (SequenceOfValue) _asn.elementAt(1)));
				sb.append(CertExtensionPrinter.formatInteger("authorityCertSerialNumber", (IntegerValue) _asn.elementAt(2)));
				return sb.toString();
			}
		});
		map.put(AsymAlgorithm.SUBJECT_KEY_IDENTIFIER, new ExtensionFormatter() {
			public String format(Asn1Node _asn) {
				StringBuffer sb = new StringBuffer();
				// The value itself is the octet string rather than a sequence, so it is cast
				// directly instead of being taken by index.
				sb.append(CertExtensionPrinter.formatOctets("keyID", (OctetStringValue) _asn));
				return sb.toString();
			}
		});
		map.put(AsymAlgorithm.KEY_USAGE, new ExtensionFormatter() {
			public String format(Asn1Node _asn) {
				boolean[] values = ((BitStringValue) _asn).getBits();
				StringBuffer sb = new StringBuffer();
				sb.append("     ").append("Usages: ");
				// Example: bits {true, false, true} give "Usages: digitalSignature,
				// keyEncipherment, " followed by a newline; the trailing separator is kept.
				for (int i = 0; i < values.length; i++) {
					if (values[i]) {
						if (i < CertExtensionPrinter.KEY_USAGE_NAMES.length)
							sb.append(CertExtensionPrinter.KEY_USAGE_NAMES[i]).append(", ");
						else {
							sb.append("Unknown ").append(i).append(", ");
						}
					}
				}
				sb.append(BufferUtil.NEWLINE);
				return sb.toString();
			}
		});
		map.put(AsymAlgorithm.CERTIFICATE_POLICIES, new ExtensionFormatter() {
			public String format(Asn1Node _asn) {
				StringBuffer sb = new StringBuffer();
				sb.append("     ").append("Policies: ");
				for (int i = 0; i < _asn.size(); i++) {
					// Each policy entry is a sequence whose element 0 is the policy OID; any later
					// elements, such as qualifiers, are not printed.
					sb.append(((Asn1Encoded) _asn.elementAt(i).elementAt(0)).toString()).append(", ");
				}
				sb.append(BufferUtil.NEWLINE);
				return sb.toString();
			}
		});
		map.put(AsymAlgorithm.POLICY_MAPPINGS, new ExtensionFormatter() {
			public String format(Asn1Node _asn) {
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < _asn.size(); i++) {
					// Each mapping is a pair, with the issuer-domain policy OID at element 0 and
					// the subject-domain one at element 1, and both are printed on one line.
					Asn1Encoded issuerOid = (Asn1Encoded) _asn.elementAt(i).elementAt(0);
					Asn1Encoded subjectOid = (Asn1Encoded) _asn.elementAt(i).elementAt(1);
					sb.append("     ").append("issuerDomainPolicy: ").append(issuerOid.toString()).append(", subjectDomainPolicy: ").append(subjectOid.toString()).append(BufferUtil.NEWLINE);
				}

				return sb.toString();
			}
		});
		map.put(AsymAlgorithm.SUBJECT_ALT_NAME, new ExtensionFormatter() {
			public String format(Asn1Node _asn) {
				StringBuffer sb = new StringBuffer();
				sb.append(CertExtensionPrinter.formatGeneralNames("altNames", _asn));
				return sb.toString();
			}
		});
		map.put(AsymAlgorithm.ISSUER_ALT_NAME, new ExtensionFormatter() {
			public String format(Asn1Node _asn) {
				StringBuffer sb = new StringBuffer();
				sb.append(CertExtensionPrinter.formatGeneralNames("altNames", _asn));
				return sb.toString();
			}
		});
		map.put(AsymAlgorithm.SUBJECT_DIRECTORY_ATTRIBUTES, new ExtensionFormatter() {
			public String format(Asn1Node _asn) {
				StringBuffer sb = new StringBuffer();
				// Each attribute is bracketed, and formatTypeValues prints its type and hex-dumped
				// values between the brackets.
				for (int i = 0; i < _asn.size(); i++) {
					sb.append("     ").append("[").append(BufferUtil.NEWLINE);
					sb.append(CertExtensionPrinter.formatTypeValues(_asn.elementAt(i)));
					sb.append("     ").append("]").append(BufferUtil.NEWLINE);
				}
				return sb.toString();
			}
		});
		map.put(AsymAlgorithm.BASIC_CONSTRAINTS, new ExtensionFormatter() {
			public String format(Asn1Node _asn) {
				StringBuffer sb = new StringBuffer();
				// Either element may be null; the helpers then omit the cA or pathLenConstraint
				// line.
				sb.append(CertExtensionPrinter.formatBoolean("cA", (AsnBoolean) _asn.elementAt(0)));
				sb.append(CertExtensionPrinter.formatInteger("pathLenConstraint", (IntegerValue) _asn.elementAt(1)));
				return sb.toString();
			}
		});
		map.put(AsymAlgorithm.NAME_CONSTRAINTS, new ExtensionFormatter() {
			public String format(Asn1Node _asn) {
				StringBuffer sb = new StringBuffer();
				// Either subtree list may be absent, and formatGeneralSubtrees returns "" for
				// null, so only the trailing newline remains when both are missing.
				sb.append(CertExtensionPrinter.formatGeneralSubtrees("permittedSubtrees", _asn.elementAt(0)));
				sb.append(CertExtensionPrinter.formatGeneralSubtrees("excludedSubtrees", _asn.elementAt(1)));
				sb.append(BufferUtil.NEWLINE);
				return sb.toString();
			}
		});
		map.put(AsymAlgorithm.POLICY_CONSTRAINTS, new ExtensionFormatter() {
			public String format(Asn1Node _asn) {
				StringBuffer sb = new StringBuffer();
				sb.append(CertExtensionPrinter.formatInteger("requireExplicitPolicy", (IntegerValue) _asn.elementAt(0)));
				sb.append(CertExtensionPrinter.formatInteger("inhibitPolicyMapping", (IntegerValue) _asn.elementAt(1)));
				sb.append(BufferUtil.NEWLINE);
				return sb.toString();
			}
		});
		map.put(AsymAlgorithm.EXTENDED_KEY_USAGE, new ExtensionFormatter() {
			public String format(Asn1Node _asn) {
				StringBuffer sb = new StringBuffer();
				sb.append("     ").append("Usage oids: ");
				for (int i = 0; i < _asn.size(); i++) {
					// Extended key usage is a flat sequence of OIDs, so each element is cast and
					// printed directly, separated by commas.
					sb.append(((Asn1Encoded) _asn.elementAt(i)).toString()).append(", ");
				}
				sb.append(BufferUtil.NEWLINE);
				return sb.toString();
			}
		});
		map.put(AsymAlgorithm.CRL_DISTRIBUTION_POINTS, new ExtensionFormatter() {
			public String format(Asn1Node _asn) {
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < _asn.size(); i++) {
					sb.append("     ").append("[").append(BufferUtil.NEWLINE);
					sb.append(CertExtensionPrinter.formatDistributionPoint(_asn.elementAt(i)));
					sb.append("     ").append("]").append(BufferUtil.NEWLINE);
				}
				return sb.toString();
			}
		});
		map.put(AsymAlgorithm.INHIBIT_ANY_POLICY, new ExtensionFormatter() {
			public String format(Asn1Node _asn) {
				StringBuffer sb = new StringBuffer();
				sb.append(CertExtensionPrinter.formatInteger("Value", (IntegerValue) _asn));
				sb.append(BufferUtil.NEWLINE);
				return sb.toString();
			}
		});
		map.put(AsymAlgorithm.AUTHORITY_INFO_ACCESS, new ExtensionFormatter() {
			public String format(Asn1Node _asn) {
				StringBuffer sb = new StringBuffer();
				// Authority and subject info access share the same AccessDescription layout, so
				// both loops delegate to formatAccessDescription.
				for (int i = 0; i < _asn.size(); i++) {
					Asn1Node descriptionNode = _asn.elementAt(i);
					sb.append("     ").append("[").append(BufferUtil.NEWLINE);
					sb.append(CertExtensionPrinter.formatAccessDescription(descriptionNode));
					sb.append("     ").append("]").append(BufferUtil.NEWLINE);
				}
				return sb.toString();
			}
		});
		map.put(AsymAlgorithm.SUBJECT_INFO_ACCESS, new ExtensionFormatter() {
			public String format(Asn1Node _asn) {
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < _asn.size(); i++) {
					Asn1Node descriptionNode = _asn.elementAt(i);
					sb.append("     ").append("[").append(BufferUtil.NEWLINE);
					sb.append(CertExtensionPrinter.formatAccessDescription(descriptionNode));
					sb.append("     ").append("]").append(BufferUtil.NEWLINE);
				}
				return sb.toString();
			}
		});
		map.put(AsymAlgorithm.CRL_NUMBER, new ExtensionFormatter() {
			public String format(Asn1Node _asn) {
				StringBuffer sb = new StringBuffer();
				sb.append(CertExtensionPrinter.formatInteger("Value", (IntegerValue) _asn));
				sb.append(BufferUtil.NEWLINE);
				return sb.toString();
			}
		});
		map.put(AsymAlgorithm.DELTA_CRL_INDICATOR, new ExtensionFormatter() {
			public String format(Asn1Node _asn) {
				StringBuffer sb = new StringBuffer();
				sb.append(CertExtensionPrinter.formatInteger("Value", (IntegerValue) _asn));
				sb.append(BufferUtil.NEWLINE);
				return sb.toString();
			}
		});
		map.put(AsymAlgorithm.ISSUING_DISTRIBUTION_POINT, new ExtensionFormatter() {
			public String format(Asn1Node _asn) {
				StringBuffer sb = new StringBuffer();
				// All six fields are optional, so each is checked for null before formatting;
				// elements 1, 2, 4 and 5 are booleans and element 3 is the reasons bit string.
				if (_asn.elementAt(0) != null) {
					sb.append(CertExtensionPrinter.formatDistributionPointName(_asn.elementAt(0)));
				}
				if (_asn.elementAt(1) != null) {
					sb.append(CertExtensionPrinter.formatBoolean("onlyContainsUserCerts", (AsnBoolean) _asn.elementAt(1)));
				}
				if (_asn.elementAt(2) != null) {
					sb.append(CertExtensionPrinter.formatBoolean("onlyContainsCACerts", (AsnBoolean) _asn.elementAt(2)));
				}
				if (_asn.elementAt(3) != null) {
					sb.append(CertExtensionPrinter.formatBitString("reasons", (BitStringValue) _asn.elementAt(3)));
				}
				if (_asn.elementAt(4) != null) {
					sb.append(CertExtensionPrinter.formatBoolean("indirectCRL", (AsnBoolean) _asn.elementAt(4)));
				}
				if (_asn.elementAt(5) != null) {
					sb.append(CertExtensionPrinter.formatBoolean("onlyContainsAttributeCerts", (AsnBoolean) _asn.elementAt(5)));
				}
				return sb.toString();
			}
		});
		map.put(AsymAlgorithm.REASON_CODE, new ExtensionFormatter() {
			public String format(Asn1Node _asn) {
				StringBuffer sb = new StringBuffer();
				// The enumerated reason code's integer value is the lookup key into the reason
				// name table.
				sb.append("     ").append("Value: ").append(ReasonNames.reasonNames.get(((EnumeratedValue) _asn).intValue()));
				sb.append(BufferUtil.NEWLINE);
				return sb.toString();
			}
		});
		map.put(AsymAlgorithm.INVALIDITY_DATE, new ExtensionFormatter() {
			public String format(Asn1Node _asn) {
				StringBuffer sb = new StringBuffer();
				// The date node is printed in its own string form.
				sb.append("     ").append("Value: ").append(_asn.toString());
				sb.append(BufferUtil.NEWLINE);
				return sb.toString();
			}
		});
		map.put(AsymAlgorithm.CERTIFICATE_ISSUER, new ExtensionFormatter() {
			public String format(Asn1Node _asn) {
				StringBuffer sb = new StringBuffer();
				sb.append(CertExtensionPrinter.formatGeneralNames("issuerNames", _asn));
				return sb.toString();
			}
		});
		// The map is wrapped read-only so callers cannot alter this shared static map.
		return Collections.unmodifiableMap(map);
	}

	/**
	 * Element 0 is the access method OID and element 1 is the location general name, which is
	 * rendered through NameFormatter.
	 */
	private static String formatAccessDescription(Asn1Node description) {
		StringBuffer sb = new StringBuffer();
		sb.append("     ").append("accessMethod: ");
		sb.append(description.elementAt(0).toString()).append(BufferUtil.NEWLINE);
		sb.append("     ").append("accessLocation: ");
		NameFormatter nf = new NameFormatter(description.elementAt(1));
		sb.append(nf.toString()).append(BufferUtil.NEWLINE);
		return sb.toString();
	}

	/**
	 * The position of each set bit is looked up in the reason name table, so the printed names
	 * follow bit order; the trailing ", " is kept.
	 */
	private static String formatBitString(String name, BitStringValue bv) {
		StringBuffer sb = new StringBuffer();
		boolean[] values = bv.getBits();
		sb.append("     ").append(name).append(": ");
		for (int i = 0; i < values.length; i++) {
			if (values[i]) {
				sb.append(ReasonNames.reasonNames.get(i)).append(", ");
			}
		}
		sb.append(BufferUtil.NEWLINE);
		return sb.toString();
	}

	/**
	 * Element 0 is the attribute type and element 1 its set of values; each value is printed as
	 * the hex of its raw bytes, one per line, at 8 spaces.
	 */
	private static String formatTypeValues(Asn1Node attObj) {
		StringBuffer sb = new StringBuffer();
		sb.append("     ").append("type =").append(attObj.elementAt(0).toString());
		sb.append(", values = ").append(BufferUtil.NEWLINE);
		for (int i = 0; i < attObj.elementAt(1).size(); i++) {
			AnyValue av = (AnyValue) attObj.elementAt(1).elementAt(i);
			sb.append("     ").append("   ").append(BufferUtil.toHexString(av.getBytes())).append(BufferUtil.NEWLINE);
		}
		return sb.toString();
	}

	/**
	 * The distributionPoint name, reasons and cRLIssuer sit at elements 0, 1 and 2, and each is
	 * optional.
	 */
	private static String formatDistributionPoint(Asn1Node dp) {
		StringBuffer sb = new StringBuffer();
		if (dp.elementAt(0) != null) {
			sb.append(formatDistributionPointName(dp.elementAt(0)));
		}
		if (dp.elementAt(1) != null) {
			sb.append(formatBitString("reasons", (BitStringValue) dp.elementAt(1)));
		}
		if (dp.elementAt(2) != null) {
			// The extra 5 spaces prefix only the header line produced by formatGeneralNames,
			// giving it 13 spaces while the numbered names keep 10.
			sb.append("     ").append(formatGeneralNames("cRLIssuer", dp.elementAt(2)));
		}
		return sb.toString();
	}

	private static String formatDistributionPointName(Asn1Node dpn) {
		StringBuffer sb = new StringBuffer();
		sb.append("     ").append("distributionPoint ").append(BufferUtil.NEWLINE);
		// The ASN.1 layer gives the chosen alternative's value, whose tag tells which it is.
		Asn1Node inner = dpn;
		// choice 0 is fullName, otherwise nameRelativeToCRLIssuer
		if (AsnBuilder.choiceIndex(inner) == 0)
			sb.append(formatGeneralNames("fullName", dpn));
		else {
			// This label has no leading indent, unlike the fullName branch, which relies on
			// formatGeneralNames for its indentation.
			sb.append("nameRelativeToCRLIssuer: ").append(formatRdnName(dpn));
		}
		sb.append(BufferUtil.NEWLINE);
		return sb.toString();
	}

	/**
	 * The relative distinguished name's entries are rewrapped as a complete RDNSequence and
	 * DER-encoded so that X500Principal can parse them and render a distinguished-name string.
	 */
	private static String formatRdnName(Asn1Node rdn) {
		Asn1Node wrapper = AsnBuilder.build("RDNSequence", new Object[] { ((SequenceOfValue) rdn).getEntries() });
		return new X500Principal(wrapper.getEncoded()).toString();
	}

	/**
	 * The boolean, octet and integer helpers share one shape: "" for null, otherwise one line of 5
	 * spaces, the name, ": " and the value.
	 */
	private static String formatBoolean(String name, AsnBoolean b) {
		if (b == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		sb.append("     ").append(name).append(": ").append(b.toString()).append(BufferUtil.NEWLINE);
		return sb.toString();
	}

	private static String formatOctets(String name, OctetStringValue os) {
		if (os == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		// The octets are printed as hex through BufferUtil.
		sb.append("     ").append(name).append(": ").append(BufferUtil.toHexString(os.getOctets())).append(BufferUtil.NEWLINE);
		return sb.toString();
	}

	private static String formatInteger(String name, IntegerValue iv) {
		if (iv == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		sb.append("     ").append(name).append(": ").append(iv.toString()).append(BufferUtil.NEWLINE);
		return sb.toString();
	}

	/**
	 * Example: two names under "altNames" give the header "altNames: 2 names" at 8 spaces, then
	 * "1) ..." and "2) ..." at 10 spaces; an empty sequence prints only the header with a count of
	 * 0.
	 */
	private static String formatGeneralNames(String name, Asn1Node gns) {
		if (gns == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		int count = gns.size();
		sb.append("     ").append("   ").append(name).append(": ").append(count).append(" names").append(BufferUtil.NEWLINE);
		for (int i = 0; i < count; i++) {
			NameFormatter nf = new NameFormatter(gns.elementAt(i));
			sb.append("     ").append("     ").append(i + 1).append(") ").append(nf.toString()).append(BufferUtil.NEWLINE);
		}
		return sb.toString();
	}

	/**
	 * Element 0 of each subtree is its base name, and elements 1 and 2 are the optional minimum
	 * and maximum.
	 */
	private static String formatGeneralSubtrees(String name, Asn1Node gss) {
		if (gss == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		sb.append("     ").append(name).append(": ").append(BufferUtil.NEWLINE);
		for (int i = 0; i < gss.size(); i++) {
			Asn1Node gs = gss.elementAt(i);
			NameFormatter nf = new NameFormatter(gs.elementAt(0));
			sb.append("     ").append("   ").append("base: ").append(nf.toString()).append(BufferUtil.NEWLINE);
			if (gs.elementAt(1) != null) {
				// formatInteger adds its own 5 spaces, so the minimum and maximum lines start with
				// 15 spaces, below the base line's 8.
				sb.append("     ").append("     ").append(formatInteger("minimum", (IntegerValue) gs.elementAt(1)));
			}
			if (gs.elementAt(2) != null) {
				sb.append("     ").append("     ").append(formatInteger("maximum", (IntegerValue) gs.elementAt(2)));
			}
		}
		return sb.toString();
	}

	/**
	 * Each map entry implements this; it receives the decoded extension value node and returns the
	 * text built from it.
	 */
	static abstract interface ExtensionFormatter {
		public abstract String format(Asn1Node paramAsn1Node);
	}
}
