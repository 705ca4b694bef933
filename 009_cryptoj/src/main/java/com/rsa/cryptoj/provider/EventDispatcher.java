package com.rsa.cryptoj.provider;

/**
 * Forwards status events to one global listener. With no listener set, events are dropped.
 */
public final class EventDispatcher {

   private static ChangeListener handler;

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
    * The names differ on each side: onClose reports onPass, onUpdate reports onSkip, and onReset
    * reports onEnd.
    */
   public static void onClose(StatusEvent event) {
      if (handler != null) {
         handler.onPass(event);
      }
   }

   public static void onError(StatusEvent event) {
      if (handler != null) {
         handler.onFail(event);
      }
   }

   public static void onUpdate(StatusEvent event) {
      if (handler != null) {
         handler.onSkip(event);
      }
   }

   public static void onReset(StatusEvent event) {
      if (handler != null) {
         handler.onEnd(event);
      }
   }
}
