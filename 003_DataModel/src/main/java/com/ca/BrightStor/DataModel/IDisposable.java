package com.ca.BrightStor.DataModel;

import java.io.Serializable;

//     Provides a mechanism for releasing resources.
public interface IDisposable extends Serializable
{
    /**
     * Called to release whatever resources the implementing object holds.
     */
    void Dispose();
}
