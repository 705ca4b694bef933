/*
 * Turns each StatusEvent callback into a new SelfTestEvent carrying the event's code and message.
 * It passes that event to SelfTestEventHandler, with a separate static entry point for each of the
 * five callbacks: start, pass, fail, skip and end.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.crypto.SelfTestEvent;
import com.rsa.jsafe.crypto.SelfTestEventHandler;

public final class SelfTestEventForwarder
  implements ChangeListener
{
  public void onStart(StatusEvent event)
  {
    SelfTestEventHandler.a(new SelfTestEvent(event.getCode(), event.getMessage()));
  }
  
  public void onPass(StatusEvent event)
  {
    SelfTestEventHandler.b(new SelfTestEvent(event.getCode(), event.getMessage()));
  }
  
  public void onFail(StatusEvent event)
  {
    SelfTestEventHandler.c(new SelfTestEvent(event.getCode(), event.getMessage()));
  }
  
  public void onSkip(StatusEvent event)
  {
    SelfTestEventHandler.d(new SelfTestEvent(event.getCode(), event.getMessage()));
  }
  
  public void onEnd(StatusEvent event)
  {
    SelfTestEventHandler.e(new SelfTestEvent(event.getCode(), event.getMessage()));
  }
}
