package com.rsa.cryptoj.provider;

public abstract class HmacDrbgSelfTestOperation extends KatTestBase
{
    protected HmacDrbgSelfTestOperation() {
        super(AlgorithmId.HMACDRBG, 1);
    }

    /**
     * The mode argument is ignored. Any Exception from execute becomes a SecurityException
     * carrying only its message.
     */
    public boolean supportsMode(final int mode) {
        try {
            this.execute();
            return true;
        }
        catch (final Exception ex) {
            throw new SecurityException(ex.getMessage());
        }
    }

    public abstract void execute() throws Exception;
}
