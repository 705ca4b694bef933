package com.rsa.cryptoj.provider;

public class PbeWithMd5AndDesCipher extends PBEKeyFactory {
    public PbeWithMd5AndDesCipher() {
        // With no context given, it uses DefaultRandom.getDefault().
        this(DefaultRandom.getDefault());
    }

    public PbeWithMd5AndDesCipher(FipsContext context) {
        super("PBEWithMD5AndDES", context);
    }
}
