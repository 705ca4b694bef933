/*
 * Holds mutable per-session values: three ints, mode, flags and counter, starting at 0, and four
 * key-related objects, each starting as an empty object from its factory's shared instance. Each
 * field has a plain getter and setter; setters store the given reference without checks, so a null
 * stored there is what the getter returns.
 */
package com.rsa.cryptoj.registry;

class SessionState
{
    private int mode;
    private int flags;
    private int counter;
    private KeyObject primaryKey;
    private KeyParameters keyParams;
    private KeyObject secondaryKey;
    private KeyObject tertiaryKey;
    
    SessionState()
    {
        this.mode = 0;
        this.flags = 0;
        this.counter = 0;
        this.primaryKey = KeyObjectFactory.getInstance().createEmpty();
        this.keyParams = KeyParametersFactory.getInstance().createEmpty();
        this.secondaryKey = KeyObjectFactory.getInstance().createEmpty();
        this.tertiaryKey = KeyObjectFactory.getInstance().createEmpty();
    }
    
    void setMode(int param)
    {
        this.mode = param;
    }
    
    int getMode()
    {
        return this.mode;
    }

    void setFlags(int param)
    {
        this.flags = param;
    }
    
    int getFlags()
    {
        return this.flags;
    }

    void setCounter(int param)
    {
        this.counter = param;
    }
    
    int getCounter()
    {
        return this.counter;
    }
    
    /**
     * Stores param as given, so later changes to that object show through getPrimaryKey.
     */
    void setPrimaryKey(KeyObject param)
    {
        this.primaryKey = param;
    }
    
    KeyObject getPrimaryKey()
    {
        return this.primaryKey;
    }

    void setKeyParams(KeyParameters param)
    {
        this.keyParams = param;
    }
    
    KeyParameters getKeyParams()
    {
        return this.keyParams;
    }

    void setSecondaryKey(KeyObject param)
    {
        this.secondaryKey = param;
    }
    
    KeyObject getSecondaryKey()
    {
        return this.secondaryKey;
    }

    void setTertiaryKey(KeyObject param)
    {
        this.tertiaryKey = param;
    }
    
    KeyObject getTertiaryKey()
    {
        return this.tertiaryKey;
    }

}
