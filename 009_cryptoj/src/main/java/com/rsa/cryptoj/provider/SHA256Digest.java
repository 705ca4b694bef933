/*
 * Computes SHA-256 over a stream of bytes. update passes input to the base class's buffering
 * routine together with the 64-byte inputBuffer. processBlock(byte[], int) compresses one 64-byte
 * block into the eight hashState words. doFinal feeds padding and the bit length through update,
 * then serializes the state with writeState. The four-argument processBlock instead writes a
 * finished digest after the DigestInfo header. The state words hold their starting values only
 * after resetState has run.
 */
package com.rsa.cryptoj.provider;

public class SHA256Digest extends BlockDigestBase {
	/**
	 * Eight 32-bit chaining words. Each compressed block is added into them, and writeState emits
	 * them big-endian in order.
	 */
	int hashState0;
	int hashState1;
	int hashState2;
	int hashState3;
	int hashState4;
	int hashState5;
	int hashState6;
	int hashState7;

	/**
	 * Starting values that resetState copies into the chaining words.
	 */
	private static final int INITIAL_H0 = 0x6a09e667;
	private static final int INITIAL_H1 = 0xbb67ae85;
	private static final int INITIAL_H2 = 0x3c6ef372;
	private static final int INITIAL_H3 = 0xa54ff53a;
	private static final int INITIAL_H4 = 0x510e527f;
	private static final int INITIAL_H5 = 0x9b05688c;
	private static final int INITIAL_H6 = 0x1f83d9ab;
	private static final int INITIAL_H7 = 0x5be0cd19;

	/**
	 * When true, writeState stops after seven words (28 bytes) instead of eight. resetState clears
	 * it.
	 */
	boolean truncated;

	private static final int DIGEST_LENGTH = 32;
	private static final int BLOCK_LENGTH = 64;

	/**
	 * Size of the big-endian bit count that doFinal appends. The last block needs room for it plus
	 * the 0x80 byte, or the padding spills into another block.
	 */
	private static final int LENGTH_FIELD_LENGTH = 8;

	private static final int WORK_BLOCK_LENGTH = BLOCK_LENGTH;

	private static final int SCHEDULE_LENGTH = BLOCK_LENGTH;

	private static final int ROUND_COUNT = SCHEDULE_LENGTH;

	/**
	 * Scratch space for the 64 expanded words of the block being compressed, overwritten for every
	 * block.
	 */
	private int[] messageSchedule = new int[SCHEDULE_LENGTH];

	/**
	 * A one-block buffer handed to updateBuffered and zeroed by reset.
	 */
	private byte[] inputBuffer = new byte[WORK_BLOCK_LENGTH];

	// DER-encoded DigestInfo header for SHA-256
	private static final byte[] digestInfoPrefix = {
			0x30, 0x31, 0x30, 0x0D, 0x06, 0x09, 0x60, (byte)0x86,
			0x48, 0x01, 0x65, 0x03, 0x04, 0x02, 0x01, 0x05,
			0x00, 0x04, 0x20
	};

	/**
	 * One additive constant per round, indexed 0 to 63 in step with messageSchedule.
	 */
	private static final int[] roundConstants = {
			0x428A2F98, 0x71374491, 0xB5C0FBCF, 0xE9B5DBA5, 0x3956C25B, 0x59F111F1, 0x923F82A4, 0xAB1C5ED5,
			0xD807AA98, 0x12835B01, 0x243185BE, 0x550C7DC3, 0x72BE5D74, 0x80DEB1FE, 0x9BDC06A7, 0xC19BF174,
			0xE49B69C1, 0xEFBE4786, 0x0FC19DC6, 0x240CA1CC, 0x2DE92C6F, 0x4A7484AA, 0x5CB0A9DC, 0x76F988DA,
			0x983E5152, 0xA831C66D, 0xB00327C8, 0xBF597FC7, 0xC6E00BF3, 0xD5A79147, 0x06CA6351, 0x14292967,
			0x27B70A85, 0x2E1B2138, 0x4D2C6DFC, 0x53380D13, 0x650A7354, 0x766A0ABB, 0x81C2C92E, 0x92722C85,
			0xA2BFE8A1, 0xA81A664B, 0xC24B8B70, 0xC76C51A3, 0xD192E819, 0xD6990624, 0xF40E3585, 0x106AA070,
			0x19A4C116, 0x1E376C08, 0x2748774C, 0x34B0BCB5, 0x391C0CB3, 0x4ED8AA4A, 0x5B9CCA4F, 0x682E6FF3,
			0x748F82EE, 0x78A5636F, 0x84C87814, 0x8CC70208, 0x90BEFFFA, 0xA4506CEB, 0xBEF9A3F7, 0xC67178F2
	};

	@Override
	public AlgorithmBase getAlgorithmId() {
		return CurveId.SHA256;
	}

	@Override
	public String getAlgorithmName() {
		return "SHA256";
	}

	@Override
	protected byte[] getDigestInfoPrefix() {
		return digestInfoPrefix;
	}

	@Override
	public int getBlockSize() {
		return BLOCK_LENGTH;
	}

	@Override
	public int getOutputSize() {
		return LENGTH_FIELD_LENGTH;
	}

	@Override
	public int getKeyLength() {
		return DIGEST_LENGTH;
	}

	/**
	 * This method returns the tag length.
	 *
	 * @return the tag length.
	 */
	@Override
	public int getTagLength() {
		// The 19-byte prefix plus 32 digest bytes gives 51.
		return getDigestInfoPrefix().length + getKeyLength();
	}

	@Override
	public Object clone() {
		// The copy gets its own counter array with the same values and an inputBuffer from
		// IntArrays.cloneOf, so later updates to one object do not change the other's byte count.
		SHA256Digest clone = (SHA256Digest)super.clone();
		clone.inputBuffer = new byte[WORK_BLOCK_LENGTH];
		clone.counter = new long[2];
		clone.counter[0] = this.counter[0];
		clone.counter[1] = this.counter[1];
		clone.inputBuffer = IntArrays.cloneOf(this.inputBuffer);
		return clone;
	}

	/**
	 * Loads the starting chaining values and clears truncated. It does not touch counter or
	 * inputBuffer.
	 */
	@Override
	protected void resetState() {
		hashState0 = INITIAL_H0;
		hashState1 = INITIAL_H1;
		hashState2 = INITIAL_H2;
		hashState3 = INITIAL_H3;
		hashState4 = INITIAL_H4;
		hashState5 = INITIAL_H5;
		hashState6 = INITIAL_H6;
		hashState7 = INITIAL_H7;
		truncated = false;
	}

	/**
	* Updates the message digest with the specified input.
	*
	* @param input       the input data
	* @param inputOffset the offset for the input data
	* @param length      the length of the input data
	* @exception ProviderException2 the operation failed
	*/
	@Override
	public void update(byte[] input, int inputOffset, int length)
			throws ProviderException2 {
		// The base routine receives 63 (the block size minus one) and 64 (the block size), along
		// with inputBuffer.
		updateBuffered(input, inputOffset, length,
				WORK_BLOCK_LENGTH - 1, WORK_BLOCK_LENGTH, inputBuffer);
	}

	/**
	* Finishes the digest computation.
	*
	* @param output       the output data
	* @param outputOffset the offset for the output data
	*
	* @return the length of the output of the message digest operation
	* @exception ProviderException2 the operation failed
	*/
	@Override
	public int doFinal(byte[] output, int outputOffset) throws ProviderException2 {
		int[] bits = new int[2];
		byte[] padBuffer = new byte[WORK_BLOCK_LENGTH * 2 + 2 * LENGTH_FIELD_LENGTH];
		// count is the number of padding bytes: 64 minus bufferOffset modulo 64. For bufferOffset
		// 3 with counter zero, count is 61: the 0x80 byte, 52 zero bytes, then the bit count 24 in
		// the last eight bytes.
		int count = (WORK_BLOCK_LENGTH - (bufferOffset & WORK_BLOCK_LENGTH - 1));
		// Eight or fewer free bytes cannot hold the 0x80 byte plus the length, so a whole extra
		// block is added. bufferOffset 56 gives 72, while 55 gives 9, which is just enough.
		if (count <= LENGTH_FIELD_LENGTH) {
			count += WORK_BLOCK_LENGTH;
		}

		padBuffer[0] = (byte) 0x80;
		for (int i = 1; i < count - LENGTH_FIELD_LENGTH + 1; i++) {
			padBuffer[i] = (byte) 0;
		}

		// Convert the length from bytes to bits
		counter[1] += bufferOffset;
		// A sum below bufferOffset signals wraparound, so a carry goes into counter[0].
		if (counter[1] < bufferOffset) {
			counter[0]++;
		}
		// bits[0] and bits[1] are the high and low halves of the count shifted left by three. They
		// are written big-endian as the last eight padding bytes.
		bits[0] = (int) ((counter[0] << 3) | (counter[1] >>> 29));
		bits[1] = (int) (counter[1] << 3);

		padBuffer[count - LENGTH_FIELD_LENGTH] = (byte) (bits[0] >>> 24);
		padBuffer[count - LENGTH_FIELD_LENGTH + 1] = (byte) (bits[0] >>> 16);
		padBuffer[count - LENGTH_FIELD_LENGTH + 2] = (byte) (bits[0] >>> 8);
		padBuffer[count - LENGTH_FIELD_LENGTH + 3] = (byte) bits[0];
		padBuffer[count - LENGTH_FIELD_LENGTH + 4] = (byte) (bits[1] >>> 24);
		padBuffer[count - LENGTH_FIELD_LENGTH + 5] = (byte) (bits[1] >>> 16);
		padBuffer[count - LENGTH_FIELD_LENGTH + 6] = (byte) (bits[1] >>> 8);
		padBuffer[count - LENGTH_FIELD_LENGTH + 7] = (byte) bits[1];

		// The padding is fed through update like ordinary input. Its length brings bufferOffset
		// plus count to a multiple of 64.
		update(padBuffer, 0, count);

		// Writes 32 bytes, or 28 when truncated, at outputOffset. The state is not reset here.
		writeState(output, outputOffset);

		return getKeyLength();
	}

	/**
	 * Writes the DigestInfo prefix followed by the digest into the output buffer.
	 *
	 * @param input		the digest
	 * @param inOff		the offset into the digest
	 * @param out		the output data buffer
	 * @param outOff	the offset into the output data buffer
	 *
	 * @return the number of bytes output to the output buffer
	 */
	@Override
	public int processBlock(final byte[] input, final int inOff, final byte[] out, final int outOff) {
		// out needs room after outOff for the 19-byte prefix plus the digest length.
		System.arraycopy(getDigestInfoPrefix(), 0, out, outOff, getDigestInfoPrefix().length);
		System.arraycopy(input, inOff, out, outOff + getDigestInfoPrefix().length, getKeyLength());
		return getTagLength();
	}

	/**
	 * Compresses the 64 bytes at inputOffset into the chaining words: it expands them to 64
	 * schedule words, runs 64 rounds on working copies, then adds the copies back.
	 */
	void processBlock(final byte[] inputBuffer, int inputOffset) {
		int i;

		for (i = 0; i < 16; i++) {
			messageSchedule[i] = ((((inputBuffer[inputOffset++] & 0xff) << 24) |
					((inputBuffer[inputOffset++] & 0xff) << 16) |
					((inputBuffer[inputOffset++] & 0xff) << 8) |
					((inputBuffer[inputOffset++] & 0xff))));
		}

		for (i = 0; i < 48; i++) {
			int s0;
			int s1;

			// Despite the names, s0 mixes the word two back using rotations by 17 and 19 and a
			// shift by 10. s1 mixes the word fifteen back using 7, 18 and 3.
			s0 = messageSchedule[i + 14];
			s0 = ((((s0 >>> 17) | (s0 << (32 - 17))) ^
					((s0 >>> 19) | (s0 << (32 - 19))) ^
					(s0 >>> 10)));
			s1 = messageSchedule[i + 1];
			s1 = ((((s1 >>> 7) | (s1 << (32 - 7))) ^
					((s1 >>> 18) | (s1 << (32 - 18))) ^
					(s1 >>> 3)));

			// For t = i + 16, word t adds those two mixes to words t - 7 and t - 16. Int overflow
			// provides the required wraparound modulo 2³².
			messageSchedule[i + 16] = (s0 + messageSchedule[i + 9] + s1 + messageSchedule[i]);
		}

		// Working copies, so the chaining words change only after all 64 rounds.
		int a = hashState0;
		int b = hashState1;
		int c = hashState2;
		int d = hashState3;
		int e = hashState4;
		int f = hashState5;
		int g = hashState6;
		int h = hashState7;

		// Eight rounds per pass, rotating the roles of the working variables.
		for (i = 0; i < 64; ) {
			int s0;
			int s1;
			int t1;
			int t2;
			int ch;
			int maj;

			// Each step mixes the variable playing e (rotations by 6, 11 and 25, plus a choose of
			// e, f, g) and adds it to h, the round constant and the schedule word. It then adds t1
			// into d, and sets h to t1 plus the rotate-2/13/22 and majority mix of a, b, c.
			s1 = ((((e >>> 6) | (e << (32 - 6))) ^
					((e >>> 11) | (e << (32 - 11))) ^
					((e >>> 25) | (e << (32 - 25)))));
			ch = ((e & f) ^ (~e & g));
			t1 = h + s1 + ch + roundConstants[i] + messageSchedule[i];
			i++;

			d += t1;
			s0 = ((((a >>> 2) | (a << (32 - 2))) ^
					((a >>> 13) | (a << (32 - 13))) ^
					((a >>> 22) | (a << (32 - 22)))));
			maj = ((a & b) ^ (a & c) ^ (b & c));
			t2 = s0 + maj;
			h = t1 + t2;

			// The next step reuses the same formulas with every role shifted by one letter. After
			// eight steps the roles return to their starting letters.
			s1 = ((((d >>> 6) | ((d << (32 - 6)))) ^
					((d >>> 11) | ((d << (32 - 11)))) ^
					((d >>> 25) | ((d << (32 - 25))))));
			ch = ((d & e) ^ (~d & f));
			t1 = g + s1 + ch + roundConstants[i] + messageSchedule[i];
			i++;

			c += t1;
			s0 = ((((h >>> 2) | ((h << (32 - 2)))) ^
					((h >>> 13) | ((h << (32 - 13)))) ^
					((h >>> 22) | ((h << (32 - 22))))));
			maj = ((h & a) ^ (h & b) ^ (a & b));
			t2 = s0 + maj;
			g = t1 + t2;

			s1 = ((((c >>> 6) | ((c << (32 - 6)))) ^
					((c >>> 11) | ((c << (32 - 11)))) ^
					((c >>> 25) | ((c << (32 - 25))))));
			ch = ((c & d) ^ (~c & e));
			t1 = f + s1 + ch + roundConstants[i] + messageSchedule[i];
			i++;

			b += t1;
			s0 = ((((g >>> 2) | ((g << (32 - 2)))) ^
					((g >>> 13) | ((g << (32 - 13)))) ^
					((g >>> 22) | ((g << (32 - 22))))));
			maj = ((g & h) ^ (g & a) ^ (h & a));
			t2 = s0 + maj;
			f = t1 + t2;

			s1 = ((((b >>> 6) | ((b << (32 - 6)))) ^
					((b >>> 11) | ((b << (32 - 11)))) ^
					((b >>> 25) | ((b << (32 - 25))))));
			ch = ((b & c) ^ (~b & d));
			t1 = e + s1 + ch + roundConstants[i] + messageSchedule[i];
			i++;

			a += t1;
			s0 = ((((f >>> 2) | ((f << (32 - 2)))) ^
					((f >>> 13) | ((f << (32 - 13)))) ^
					((f >>> 22) | ((f << (32 - 22))))));
			maj = ((f & g) ^ (f & h) ^ (g & h));
			t2 = s0 + maj;
			e = t1 + t2;

			s1 = ((((a >>> 6) | ((a << (32 - 6)))) ^
					((a >>> 11) | ((a << (32 - 11)))) ^
					((a >>> 25) | ((a << (32 - 25))))));
			ch = ((a & b) ^ (~a & c));
			t1 = d + s1 + ch + roundConstants[i] + messageSchedule[i];
			i++;

			h += t1;
			s0 = ((((e >>> 2) | ((e << (32 - 2)))) ^
					((e >>> 13) | ((e << (32 - 13)))) ^
					((e >>> 22) | ((e << (32 - 22))))));
			maj = ((e & f) ^ (e & g) ^ (f & g));
			t2 = s0 + maj;
			d = t1 + t2;

			s1 = ((((h >>> 6) | ((h << (32 - 6)))) ^
					((h >>> 11) | ((h << (32 - 11)))) ^
					((h >>> 25) | ((h << (32 - 25))))));
			ch = ((h & a) ^ (~h & b));
			t1 = c + s1 + ch + roundConstants[i] + messageSchedule[i];
			i++;

			g += t1;
			s0 = ((((d >>> 2) | ((d << (32 - 2)))) ^
					((d >>> 13) | ((d << (32 - 13)))) ^
					((d >>> 22) | ((d << (32 - 22))))));
			maj = ((d & e) ^ (d & f) ^ (e & f));
			t2 = s0 + maj;
			c = t1 + t2;

			s1 = ((((g >>> 6) | ((g << (32 - 6)))) ^
					((g >>> 11) | ((g << (32 - 11)))) ^
					((g >>> 25) | ((g << (32 - 25))))));
			ch = ((g & h) ^ (~g & a));
			t1 = b + s1 + ch + roundConstants[i] + messageSchedule[i];
			i++;

			f += t1;
			s0 = ((((c >>> 2) | ((c << (32 - 2)))) ^
					((c >>> 13) | ((c << (32 - 13)))) ^
					((c >>> 22) | ((c << (32 - 22))))));
			maj = ((c & d) ^ (c & e) ^ (d & e));
			t2 = s0 + maj;
			b = t1 + t2;

			s1 = ((((f >>> 6) | ((f << (32 - 6)))) ^
					((f >>> 11) | ((f << (32 - 11)))) ^
					((f >>> 25) | ((f << (32 - 25))))));
			ch = ((f & g) ^ (~f & h));
			t1 = a + s1 + ch + roundConstants[i] + messageSchedule[i];
			i++;

			e += t1;
			s0 = ((((b >>> 2) | ((b << (32 - 2)))) ^
					((b >>> 13) | ((b << (32 - 13)))) ^
					((b >>> 22) | ((b << (32 - 22))))));
			maj = ((b & c) ^ (b & d) ^ (c & d));
			t2 = s0 + maj;
			a = t1 + t2;
		}

		// Adding the working values back into the chaining words lets each block build on the
		// previous block's result.
		hashState0 += a;
		hashState1 += b;
		hashState2 += c;
		hashState3 += d;
		hashState4 += e;
		hashState5 += f;
		hashState6 += g;
		hashState7 += h;
	}

	/**
	 * Writes the chaining words big-endian from offset o. out must have 32 free bytes, or 28 when
	 * truncated.
	 */
	void writeState(byte[] out, int o) {
		out[o++] = (byte) (hashState0 >>> 24);
		out[o++] = (byte) (hashState0 >>> 16);
		out[o++] = (byte) (hashState0 >>> 8);
		out[o++] = (byte) hashState0;
		out[o++] = (byte) (hashState1 >>> 24);
		out[o++] = (byte) (hashState1 >>> 16);
		out[o++] = (byte) (hashState1 >>> 8);
		out[o++] = (byte) hashState1;
		out[o++] = (byte) (hashState2 >>> 24);
		out[o++] = (byte) (hashState2 >>> 16);
		out[o++] = (byte) (hashState2 >>> 8);
		out[o++] = (byte) hashState2;
		out[o++] = (byte) (hashState3 >>> 24);
		out[o++] = (byte) (hashState3 >>> 16);
		out[o++] = (byte) (hashState3 >>> 8);
		out[o++] = (byte) hashState3;
		out[o++] = (byte) (hashState4 >>> 24);
		out[o++] = (byte) (hashState4 >>> 16);
		out[o++] = (byte) (hashState4 >>> 8);
		out[o++] = (byte) hashState4;
		out[o++] = (byte) (hashState5 >>> 24);
		out[o++] = (byte) (hashState5 >>> 16);
		out[o++] = (byte) (hashState5 >>> 8);
		out[o++] = (byte) hashState5;
		out[o++] = (byte) (hashState6 >>> 24);
		out[o++] = (byte) (hashState6 >>> 16);
		out[o++] = (byte) (hashState6 >>> 8);
		out[o++] = (byte) hashState6;
		if (truncated) {
			return;
		}
		out[o++] = (byte) (hashState7 >>> 24);
		out[o++] = (byte) (hashState7 >>> 16);
		out[o++] = (byte) (hashState7 >>> 8);
		out[o] = (byte) hashState7;
	}

	@Override
	public void reset() {
		// Zeroing inputBuffer keeps earlier message bytes from lingering after reset, and
		// resetState then reloads the starting chaining values.
		super.reset();
		ArrayWiper.wipe(inputBuffer);
		resetState();
	}
}
