/*
 * Builds X.509 certification paths for the PKIX builder SPI. engineBuild stores the builder
 * parameters in a field that the overridden hooks read and creates a fresh path validator. It
 * first checks whether a trust anchor itself satisfies the target constraints; only if none does
 * are target certificates looked up in the cert stores and passed one by one to the inherited
 * buildPath. buildFromCertStores validates a candidate chain and records any failure message, and
 * findIssuerCertificates gathers candidate issuers from every cert store.
 */
package com.rsa.cryptoj.jce;

import com.rsa.jcp.X509V1BuilderResult;
import com.rsa.jcp.X509V1ValidatorParameters;
import com.rsa.jcp.X509V1ValidatorResult;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.cert.CertPath;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertPathBuilderResult;
import java.security.cert.CertPathParameters;
import java.security.cert.CertStore;
import java.security.cert.CertStoreException;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.CertificateException;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Implements certification path builder SPI.
 */
public class X509CertPathBuilder extends AbstractCertPathBuilder
{
	private PKIXBuilderParameters builderParams;

	public X509CertPathBuilder(ProviderContext providerContext, List<AlgorithmEntry> imp)
	{
		super(providerContext, imp);
	}

	@Override
	public CertPathBuilderResult engineBuild(CertPathParameters params) throws CertPathBuilderException, InvalidAlgorithmParameterException
	{
		// Only PKIXBuilderParameters (X509V1BuilderParameters among them) are accepted.
		if (!(params instanceof PKIXBuilderParameters))
		{
			throw new InvalidAlgorithmParameterException("Parameters must be PKIXBuilderParameters");
		}

		final PKIXBuilderParameters builderParams = (PKIXBuilderParameters) params;

		// The field must be set before any helper runs, because buildFromTrustAnchors,
		// buildFromCertStores and findIssuerCertificates read it rather than take the parameters
		// as arguments; each build replaces it.
		this.builderParams = builderParams;

		this.pathValidator = new CertPathValidatorImpl(providerContext, entries);

		CertPathBuilderResult buildResult = buildFromTrustAnchors();
		if (buildResult != null)
		{
			return buildResult;
		}

		// The target constraints must be an X509CertSelector, as they are cast without a check.
		final List targetCertificates = findTargetCertificates((X509CertSelector) builderParams.getTargetCertConstraints(), builderParams.getCertStores());

		if (targetCertificates.isEmpty())
		{
			throw new InvalidAlgorithmParameterException("Could not find a target certificate.");
		}

		// The first target that yields a path wins; later targets are not tried.
		for (Iterator iterator = targetCertificates.iterator(); iterator.hasNext();)
		{
			X509Certificate cert = (X509Certificate) iterator.next();
			buildResult = buildPath(cert, builderParams.getTrustAnchors());

			if (buildResult != null)
			{
				return buildResult;
			}
		}

		// Otherwise the message is the one last recorded by a failed validation.
		if (errorMessage == null)
		{
			errorMessage = "Could not build a validated path.";
		}
		throw new CertPathBuilderException(errorMessage);
	}

	@Override
	protected CertPathBuilderResult buildFromTrustAnchors()
	{
		final X509CertSelector certConstraints = (X509CertSelector) builderParams.getTargetCertConstraints();

		final CertListHolder certListHolder;
		try
		{
			// The result built here carries an empty certificate list, since the anchor alone is
			// the path; if even that list cannot be made, no anchor match is reported.
			certListHolder = new CertListHolder(new ArrayList());
		} catch (CertificateException e)
		{
			return null;
		}

		final Set trustAnchors = builderParams.getTrustAnchors();

		for (Iterator iterator = trustAnchors.iterator(); iterator.hasNext();)
		{
			final TrustAnchor trustAnchor = (TrustAnchor) iterator.next();
			final X509Certificate trustedCert = trustAnchor.getTrustedCert();

			// Anchors are checked in the set's iteration order and the first match returns; an
			// anchor with a certificate must satisfy the full selector.
			if (trustedCert != null)
			{
				if (certConstraints.match(trustedCert))
				{
					return new X509V1BuilderResult(certListHolder, trustAnchor, trustedCert.getPublicKey());
				}
			}
			else
			{
				// Anchor given by CA name and key: it matches when it is the required subject
				if (trustAnchor.getCA().equals(certConstraints.getSubject()))
				{
					return new X509V1BuilderResult(certListHolder, trustAnchor, trustAnchor.getCAPublicKey());
				}
			}
		}

		return null;
	}

	@Override
	protected CertPathBuilderResult buildFromCertStores(List certs, Set trustAnchors)
	{
		final X509V1ValidatorParameters validatorParams;
		try
		{
			validatorParams = new X509V1ValidatorParameters(trustAnchors);
			// Revocation checking follows the builder setting, and every builder cert store is
			// made available to the validator.
			validatorParams.setRevocationEnabled(builderParams.isRevocationEnabled());

			for (Iterator iterator = builderParams.getCertStores().iterator(); iterator.hasNext();)
			{
				final CertStore store = (CertStore) iterator.next();
				validatorParams.addCertStore(store);
			}

			final CertPath certPath = certFactory.engineGenerateCertPath(certs);

			X509V1ValidatorResult validatorResult = (X509V1ValidatorResult) pathValidator.validate(certPath, validatorParams);

			return new X509V1BuilderResult(certPath, validatorResult.getTrustAnchor(), validatorResult.getPublicKey());
		} catch (GeneralSecurityException e)
		{
			errorMessage = e.getMessage();
			return null;
		}
	}

	@Override
	protected List findIssuerCertificates(X509Certificate cert) throws InvalidAlgorithmParameterException
	{
		final X509CertSelector selector = new X509CertSelector();
		try
		{
			// Candidates are certificates whose subject equals this certificate's issuer, compared
			// on the encoded name.
			selector.setSubject(cert.getIssuerX500Principal().getEncoded());
		} catch (IOException e)
		{
			throw new Error();
		}

		final List result = new ArrayList();

		// Results from all stores are appended, so a certificate held by two stores appears twice.
		for (Iterator i = builderParams.getCertStores().iterator(); i.hasNext();)
		{
			final CertStore certStore = (CertStore) i.next();
			try
			{
				final Collection certs = certStore.getCertificates(selector);
				result.addAll(certs);
			} catch (CertStoreException e)
			{
				throw new InvalidAlgorithmParameterException(e.getMessage());
			}
		}

		// List.remove drops only the first equal entry, so the loop removes every copy of the
		// certificate itself, keeping a self-issued certificate from being offered as its own
		// issuer.
		while (result.contains(cert))
		{
			result.remove(cert);
		}

		return result;
	}
}
