/*
 * Serializable holder built from an integer type code; the constructor discards the code, so an
 * instance keeps no state.
 */
package com.ca.BrightStor.DataModel;

import java.io.Serializable;

//----------------------------------------------------------------------------------
//
//       MappingType                Determines how a column value is mapped
//
//----------------------------------------------------------------------------------

public class MappingType implements Serializable {

    private static final long serialVersionUID = 1L;

    public MappingType(int iType)
    {
    }    
}
