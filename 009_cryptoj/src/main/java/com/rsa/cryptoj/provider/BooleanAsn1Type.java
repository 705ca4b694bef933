package com.rsa.cryptoj.provider;

/**
 * The BooleanAsn1Type class represents a single BOOLEAN item.
 */
public final
	class BooleanAsn1Type
	extends BerElement {

	public boolean bool;

	/**
	 * Create a BooleanAsn1Type of the given tag with the value false.
	 */
	public BooleanAsn1Type(int tag) {
		this(tag, true, 0, false);
	}

	/**
	 * Create a BooleanAsn1Type of the given tag, flags and value.
	 */
	public BooleanAsn1Type(int tag, boolean recursive,
		int flags, boolean value) {
		super(tag, recursive, flags, 256);

		// The content is always one byte: 0xff for true and zero otherwise.
		content = new byte[1];
		lazyInit = true;

		bool = value;
		if (bool == true) {
			content[0] = (byte) 0xff;
		}

		this.length = 1;
		this.offset = 0;

		this.flags |= 0x20000;
	}


	int decodeBoolean(DerReader is, int length,
	byte[] buffer, int offset)
					throws BerException {
		if (lazyInit) {
			prepare();
		}

		int rc = super.decodeBoolean(is, length, buffer, offset);
		// When flag bit 0x1000000 is set, the length check and the value update are skipped.
		if ((flags & 0x1000000) != 0) {
			return rc;
		}

		if (this.length != 1) {
			throw new BerException("Invalid length for BOOLEAN.");
		}

		if (!valueReady) {
			return rc;
		}

		// Any nonzero content byte decodes as true.
		this.bool = (content[this.offset] != 0);
		return rc;
	}

    boolean isBooleanType(BerElement element) {
		if (element instanceof BooleanAsn1Type) {
			return true;
		} else {
			return false;
		}
	}

	BerElement copyType() {
		return new BooleanAsn1Type(tag, true, this.tagClass, true);
	}
}
