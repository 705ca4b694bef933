/*
 * Five callbacks, each taking a StatusEvent, one for each stage: start, pass, fail, skip and end.
 */
package com.rsa.cryptoj.provider;

import java.util.EventListener;

/*
 * Receives self-test status events.
 */
public interface ChangeListener extends EventListener {
    void onStart(StatusEvent event);
    
    void onPass(StatusEvent event);

    void onFail(StatusEvent event);
    
    void onSkip(StatusEvent event);
    
    void onEnd(StatusEvent event);
}
