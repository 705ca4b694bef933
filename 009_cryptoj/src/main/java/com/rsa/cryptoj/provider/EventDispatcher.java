package com.rsa.cryptoj.provider;

/**
 * Forwards status events to one global listener. With no listener set, events are dropped. When
 * the security properties name a SelfTestEventHandler, the listener is the forwarder to it.
 */
public final class EventDispatcher {

   private static ChangeListener handler =
      SecurityConfig.getEventHandler() == null ? null : new SelfTestEventForwarder();

   /**
    * Replaces any earlier listener. Passing null turns off all dispatch.
    */
   public static void setHandler(ChangeListener handler) {
      EventDispatcher.handler = handler;
   }

   public static void onOpen(StatusEvent event) {
      if (handler != null) {
         handler.onStart(event);
      }
   }

   /**
    * Sent last for every test: its end. onUpdate reports a pass, onError a failure and onReset a
    * test that test mode forces to fail, as GuardHelper sends them.
    */
   public static void onClose(StatusEvent event) {
      if (handler != null) {
         handler.onEnd(event);
      }
   }

   public static void onError(StatusEvent event) {
      if (handler != null) {
         handler.onFail(event);
      }
   }

   public static void onUpdate(StatusEvent event) {
      if (handler != null) {
         handler.onPass(event);
      }
   }

   public static void onReset(StatusEvent event) {
      if (handler != null) {
         handler.onSkip(event);
      }
   }
}
