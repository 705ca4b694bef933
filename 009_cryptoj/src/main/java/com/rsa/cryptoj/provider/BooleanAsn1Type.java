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
		data = new byte[1];

		bool = value;
		if (bool == true) {
			data[0] = (byte) 0xff;
		}

		this.length = 1;
		this.offset = 0;

		this.flags |= 0x20000;
	}


	void decoded(byte[] buffer, int start, int contents, int end)
					throws BerException {
		super.decoded(buffer, start, contents, end);
		// When flag bit 0x1000000 is set, the length check and the value update are skipped.
		if ((flags & 0x1000000) != 0) {
			return;
		}

		if (this.length != 1) {
			throw new BerException("Invalid length for BOOLEAN.");
		}

		if (!present) {
			return;
		}

		// Any nonzero content byte decodes as true.
		this.bool = (data[this.offset] != 0);
	}

    boolean matches(BerElement element) {
		if (element instanceof BooleanAsn1Type) {
			return true;
		} else {
			return false;
		}
	}

	BerElement copy() {
		return new BooleanAsn1Type(tag, true, this.tagClass, false);
	}
}
