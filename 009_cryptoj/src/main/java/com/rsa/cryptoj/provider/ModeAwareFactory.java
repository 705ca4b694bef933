package com.rsa.cryptoj.provider;

final class ModeAwareFactory extends Strength {

	public ValueBuffer create(FipsContext fipsContext) {
		// Capability three is checked first, so a context with both three and one gets the
		// EngineFactory4 generator.
		if (fipsContext.hasCapabilityThree()) {
			ValueBuffer generator = EngineFactory4.create(fipsContext);
			generator.setIntData(new int[] { 128, 0, 0 });
			return generator;
		} else if (fipsContext.hasCapabilityOne()) {
			return AlternateEngineProvider.create(fipsContext);
		}
		return NullGeneratorProvider.create(fipsContext);
	}

	ValueBuffer create() {
		// This form returns null; only the context form builds a generator.
		return null;
	}
}
