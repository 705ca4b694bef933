package com.ca.BrightStor.DataModel;

import java.io.Serializable;

//       IDataViewRowState             Empty marker interface

public interface IDataViewRowState extends Serializable
{
}
