/*
 * Known-answer tests over a static table of six digest vectors, one each for SHA1, SHA224, SHA256,
 * SHA384, SHA512 and MD5. A subclass supplies digest, which computes the output for one vector.
 * supportsMode(n) runs testDigest on entry n. testDigest hex-encodes that output, keeps the first
 * 2 × outputLength characters and asserts they equal the vector's expected string. The constructor
 * gives KatTestBase the HMAC algorithm id and the number of table entries.
 */
package com.rsa.cryptoj.provider;

/**
 * The Class DigestTestVectors.
 */
public abstract class DigestTestVectors extends KatTestBase
{
	/** The Constant vectors. */
	protected static final DigestVector vectors[];
	/**
	 * Runs once when the class is initialised, so every subclass and instance reads the same
	 * array.
	 */
	static
	{
		// Each entry gives a name, two integers, a length, two byte arrays and the expected hex.
		// In every entry the expected string has exactly twice as many characters as the fourth
		// argument: 20 for SHA1's 10, 28 for SHA224's 14, 48 for SHA384's 24 and 128 for SHA512's
		// 64.
		vectors = new DigestVector[]
		{
			new DigestVector(
				"SHA1",
				0,
				512,
				10,
				ByteUtil.fromHexString("04a0b1c5e5de9a633d7ffda4790bd3ed7bae2c5fee3921fed76a0a136d6df1cf2ba2463023a1d329957cf3fdc044ffecf8ce0a11f9b6ce8b7ba5e5db07d03d8d08c1c61b255a6d0ece174e661593253cc04e06a69cad4fdb1442da97014e77c1c484994c93104f5b10d876a820022e26fab68ae57e258c36c9ca501106ef87b38674278b14cc61578248d48b889800f2cf8ffd9748266ce6c2c4af0fbcbc55ab7717d8a250958b4c4deeced6f65d84e8665fc784a1b9da3228b85e5acbbcc9f1bff81557f073b5809852cd53115aa24fe8b1507432e4bb61232ec7badcf8cccc859c44749c6ec73c8cfd3ac8829643717c0aff2fa3b1f8bcdaaf51f697764486f18dcfbffb8fa9c851767bfef0194d944bf43e7c9b28798b76c264d8a3401b652d521c01b6dd446c0e45fabd04ecaa017cf67525c25026161ef06826a95e37b25e73950174607e70ecf31dcc6616400038990af0c131e7a4fbc0c5a950d682b4af78a089de21401b12074ef5bd9ff9d8a76366a640d3a57e35bae42941b2e2b546eaa75f9c2773b7a809f4feb190bbd3f0def10fe63f46edf3662b6e23fa41fb4b51114c557bfd8ad88276b0ecf070373c9213f25c7cb4375d4d033f9fb486cfe7334618b123c8ddc8f93ed313c7ff4db20635184a92d5a49cf6d5655dea9979411aae8b5a29baf7a0f6b32fd11e505d7bc2bd4a568a937ed8e907a904a36241"),
				ByteUtil.fromHexString("5bc91d76e1f0c27f1b7f9c9721bd2d472a9bec390730eb49f065b7de83f27f7b0a897991fd508298c895055dcdbe1d9ead7efed4c34f9150f21c5e89a13dafb503a9f2969c6760970146dc17dfce1e053e7610ad071878d1c4a1d8fca80d9213cf93502dc61ca3a44efaeb6d5dd776a466ebec6bda73eaf5ef5eeddea04972be"),
				"814ccaca5ff9413a8e34"
			),
			new DigestVector(
				"SHA224",
				0,
				512,
				14,
				ByteUtil.fromHexString("ffe1f8e82e117785463503357dfe9ec006213b1f88fad03fd075ac01c32e0b8596d7e8a841db12cb304082d73cd2ec7ddb7e94c393fc63bcb5b13a9647d386db42ce15f0fee628e2ea1ec96180595e0d78c07ff13c63054d9d236399c4cf3ac66b8d27c74d7ce050da977fde30dd1df747afa3b36b79dd7bf094d011216b4ed079ddc73616e3629f6a734c5334a450c3ae12a910088414cd16cc290646efea81d4869d434164d7560179daca74f620fa17b23811fccdd1cc779315811ba33860e45050f9b64767fe0672ce4ad71db523e958f9bc2d9c3dfe7bb13c8887ce5df51203895d5dd4391ee327d3dc476036c68cca931b843980ed8bed472675ba84c8c466ef791e53763eff5d8f87ac06cc6c68d1af36e9ebc1210d10de60caadd36263422b54e20b45e7c2dfaa53ec589e9ce534f51345fb28216be2a8406ff0724a585fe4f68f45cf9f9474cd48f09ed5de6bbd0cbc7eb1de750b2b4ecd4ccb8a080a85c3680f493bf1dde3a06fa02098ba62329d397e550ba557b3770f49854325e07c6fb1485fb26205f5cacfe42510b9325c4f902b2fd639b542cc0f4f68c428440b91d924cf5c7c7472f470a5f764624303cbcb6f8768ba8f9ff5d444ba36999dfcd1e98ae060c69322c55bc9dcbd3dfdefb9f231a4e9b04c93996612c4c0015215d6e861dbe7c8c8cce6973a1d43d3c9e7bf0b59cf80a154e660ce9fce8be6"),
				ByteUtil.fromHexString("3687545edcc26043551e325aa89c97cdaacab8b266939c82c25beecc604c012ac3ea1175b3eecc35e251105bcfa7f733ebae1194fb27f05abde4ea15ce231a03cb1aa83cb6d34a2d9c3a0b4775754cf84c7308dba0c85c2c09b8467e1f91adb0973fa11daf1ae513cd02aa8762ae9e06154125ef1e1ee6e0effe8a6e1a40c019"),
				"2a831559b79f440d6e462b9f22fd"
			),
			new DigestVector(
				"SHA256",
				0,
				512,
				16,
				ByteUtil.fromHexString("5ca26122d313c7052d3af4d5f28e52ea6a4514390421bbcaf88ddf6c2ce82ca75521abf25e8442260dd37f33e499911145bb97fada501ed734b2e4f8b2d5e207a5d88a3fb1da4ed9770f61c77013c1a51c7e75ed5db8136a1d0f86ef37060e4895f0887196bef006b21624fb60a5eb8d37b535785402a56bfdc94cb98323b8516d912df0d2d83295070f4f367bf616b1de89600589d5d9c21a0bbfbe5ed3e60a75e2002430cf1b6ebe226bdf88af4af959227dfbc2dab957bdfb656690bea25bf40c8976774cb37a1f79ff6050778f4defa714c2c8b94c122dc1c91ae08df32c3436504c6ef6039f713993209bf7ee95ea40aec263199adcb486704018e8e2657b89de0fdf7612c6fe8db08730d66eb99017d2625aa2ac9b9872e442fe7675ee122dba289073e9d80c9bddfdd9bd18a12a51080d77fd893922acac865be0b6af41496cfd49968ebbe48ba2ea5c54f236ff19d82880d2399c9a5d5076f6cdad914f067df8d4870b59ce8687b68242075e5995cb1c3ec8c5ae48ac587899e6617a868b7480f8ed689811b415c913305c027eed68517988345573c24df60ad3da532c01d9fc7c70ab62f73cd38cd7c5fb0bb74a372ff9ba8e7b65c6b757123b20058a8f35d629b9de9ec646496596aaeb5f4cd4c11f8505dc0764e11c0379c73c77e85e0e75c7700834c7fc00bd178634e885b28d87e71125e1b93b0662071e3590"),
				ByteUtil.fromHexString("6b18a0cda3fb98494dea4803006e2376dd757687c5ad410bc931478ae1676142e128176faa2271ca9d7b0b5056b7684496dc887780d4bdc70912bae6aa79ed5d57790fd0b57bf983887fb91d6a03e5acc3272feaf5103abfd78aac0665f18594b651af762eccd57bf43c79f3a61a41b54c9f92678b2860f91cdf45737c98d0f1"),
				"7337a22a1c615ae9907541a490d00539"
			),
			new DigestVector(
				"SHA384",
				0,
				512,
				24,
				ByteUtil.fromHexString("5ba64e70ac3e225cf199d827062fd4341a8658501003022d25009612d41ffed0f7dd8ff82e6a8e4b84b8f37250d16cf05a6fa5543fc6c7b317a53f5554bdc0afed408b91bdafeea126ed0a08f997da6b9a98711d5ff783933af427189854dbc188f9c9a420b549451c60a651c928258f22294313383e3fb5d716d8c1668a58f00f2dd1972025a71fb13a4eb5882d5542394ba49e914102013532daba87073e23c9072cd485a710172ca38b9cfd4d736e28251b2634abd45f9e71b369c3749542ffac61c117e28d15d4c2e46ef13186fa38e13013e722bdb758fbed38e1796634fa47f8c89d7f2501f3c0e1932c8196ceaea46bcd734ec6f1acf70f8eabbdb8e3fffe7a50e125e1c3cfc40a7476e4acd2d59955bca0d9f6f5e28da2d2e7e9933659f96ec0a97dc743b0f7e8779702ceeef4e57549356856ab42e72d6e5ea4ff154e615c82be2fe26ae08102055684070a52b353dafca6ecfb142a38c9d8970568285eccfde8e2371ea689e0877c125c0e382978d9bb38c2ce9f814c4b1d6aac172d174799ee3ed04849370b63d153d7e2ee6f6bac3bc9e00a2c12f05cf4c4fd0ba6b554be9aedb4d112b40a031df07f6ebcaeb4bd44ff4c990305ac64264dfe2ada5f7cd4b294eb9f492865cd28905c9bea0edc729e8210616c8308cb7caeb95d133e4643ffde7e9c36bba52bbadc774fbfb66a3510fb344cafb48df9bb8f368d"),
				ByteUtil.fromHexString("8ccfaf8743380ede2326daf6a8758f2d402c2a5a005e83c6964edd787fd6bcb67a0af7c83c180dff6573bcf6b330d01875b03a62437f616aed7cbda1b13aa1d5b1a758faa4eb7429cb9363e926ef43aee9b8f79f2af67b9cdc21748000870ca31aedfca4e279ea653dd0f6566b7b90f7828f8c981b8d78634b872d9dd584a429"),
				"3e4c5b28069dd54e0fd0772a34b146c76cb17421710da6bd"
			),
			new DigestVector(
				"SHA512",
				0,
				512,
				64,
				ByteUtil.fromHexString("967bb5374bb24621ff88315a9f02f3c2a190d0d7974a0d1f047960c76e59a589b41dd2d3a2342d25c3cbbdba7693fe6c44c4d9d27162d2abd1bf847fdd414a83066540be4a046a6a04d5329d08341828ef21a5bfb08ca05b71d085dd9c7d33f4345ae5406aaa63b86baf7a497d6da9bf4ab01de97b50e0f889b44d29d095c7a4e604aaa32aaf82d6a0607b07fcc619fafc782997fb37f84ac473c2aba4116d5ac36c772db39a2e8e4af01f1eadc8d09fae81b21058c85119c716ceaa3e7a8fe0739935282df3cea611684cd8b9fa377607d49e9db98c532d3da55870c65894fc9f93cadac043cce79fcfec7b48e4b449b078d7864609664ecc2647436531e477ef63208c92108f19992de650810fb0de5075431329c9f3431ca3856c428fe7180a101e85cee57f04aa8a229f8d0294fe90d4cc8c875460d5d623f93287f905a999a2ab0f9a47046f78ef88b09445c671189c59388b3017cca2af8bdf59f8a6f04322b1701ec08624ab6300cabd61b0ff8fd5d1605ae77ef0274e23bae21332b7b19717f184d76de9ecef723630ddb8709e881e4c1f01ff080e08a90a4ad211c48a09c5daf1152187e39ac63d1641488becbc2744000401defee50518b9bdabdf7781a2738f000ac6376ce4259716c7192279d490257aec38a0ee202c565d68d2200598038622916d906db436dae39de2e7c70d77b7ea27df9c2ae08d4939b164"),
				ByteUtil.fromHexString("46270a80b09cce03f799a64fd108a1c96780cadfb719a986367e0ce6ba43075398793980098051efd31dd1ac25cc123bc25888cf61a848bd54dcc72f6999e51d0ea02a79b8a64faa8560003c20dde0d6e518ce6c45ce67b56c8dcbe0220ea483efc465d483b5d01b5489bb6789e0138017e9211e2a310c58c6b8a05fae4a4d6c"),
				"f89d80d4b87b66d3b9c0cb2b44c249992b7dae6e41fbc2210c98620fb28e1b746e709c2880aa67decdcd36352a5fa672ecc5ff1fe3be3862dbf9488504be30ec"
			),
			new DigestVector(
				"MD5",
				0,
				16,
				16,
				ByteUtil.fromHexString("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa"),
				ByteUtil.fromHexString("dddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddd"),
				"56be34521d144c88dbb8c733f0e8b3f6"
			)
		};
	}

	/**
	 * Instantiates a new digest test vectors.
	 */
	protected DigestTestVectors()
	{
		// Class initialisation has already filled vectors, so vectors.length is 6 here, one count
		// per table entry.
		super(AlgorithmId.HMAC, vectors.length);
	}

	/**
	 * Test digest.
	 *
	 * @param paramDigestVector the param digest vector
	 * @return true, if successful
	 */
	public boolean testDigest(DigestVector paramDigestVector)
	{
		// The byte-array parameter is passed as null for every test; how digest treats it is up to
		// the subclass.
		byte abyte0[] = digest(paramDigestVector, null);
		// Only a prefix is compared: with outputLength 10, just the first 20 hex characters count,
		// however long the output is. A hex string shorter than 2 × outputLength characters makes
		// substring throw StringIndexOutOfBoundsException.
		String s = ByteUtil.toHexString(abyte0).substring(0, 2 * paramDigestVector.outputLength);
		ByteUtil.assertEquals("digest: ", paramDigestVector.expected, s);
		// No path returns false: the result is true whenever assertEquals returns normally.
		return true;
	}

	/**
	 * paramInt indexes the table directly, so 0 selects SHA1 and 5 selects MD5. Values outside 0–5
	 * throw ArrayIndexOutOfBoundsException.
	 */
	public boolean supportsMode(int paramInt)
	{
		return testDigest(vectors[paramInt]);
	}

	/**
	 * Digest.
	 *
	 * @param paramDigestVector the param digest vector
	 * @param paramArrayOfByte the param array of bytes
	 * @return the byte[]
	 */
	protected abstract byte[] digest(DigestVector paramDigestVector, byte paramArrayOfByte[]);
}
