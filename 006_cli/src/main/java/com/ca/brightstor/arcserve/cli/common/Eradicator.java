package com.ca.brightstor.arcserve.cli.common;

import org.apache.log4j.Logger;

/**
 * Daemon thread that keeps overwriting the current console position
 * with a space by printing backspace and space.
 * 
 */
public class Eradicator implements Runnable 
{
    /**
     * A single instance is shared through instance(); close() clears it so the next instance()
     * builds a new one.
     */
    private static Logger logger = Logger.getLogger(Eradicator.class);
    private boolean started = true;
    private boolean paused = false;
    private static Eradicator eradicator = null;
    private Thread eradicatorThread  = null;

    private Eradicator () {
        // The thread runs this instance's run(); as a daemon it does not keep the JVM alive once
        // other threads end.
        eradicatorThread  = new Thread(this);
        eradicatorThread.setDaemon(true);
    }
    
    /**
     * Get the instance of the eradicator
     * 
     * Only one instance is created. 
     */
    public final static Eradicator instance() {
        // The outer check skips locking once the instance exists; the inner check stops two racing
        // callers from both creating one.
        if (eradicator == null) {
            synchronized (Eradicator.class) {
                if (eradicator == null) {
                    eradicator = new Eradicator();
                }
            }
        }
        
        return eradicator;
    }
    
    /**
     * Close the resource for the thread. 
     */
    public void close() {
        synchronized (Eradicator.class) {
            if (eradicator != null) {
                // A stopped Thread cannot be started again, so the singleton is cleared and the
                // next instance() makes a fresh thread.
                eradicator.eradicatorThread.stop();
                eradicator.eradicatorThread = null;
                eradicator = null;
            }
        }
    }
    
    /**
     * Launch the eradicator thread if it is not already running.
     */    
    public void launch() throws Exception {
        // start() may be called only once per Thread; isAlive() stops a second launch while the
        // thread is running.
        if (!eradicatorThread.isAlive() ){
            eradicatorThread.start();
        }
    }
    
    /**
     * Repeatedly print backspace and space while not paused.
     * 
     */
    @Override
    public void run() {
        eradicatorThread.setPriority(Thread.MAX_PRIORITY);
        
        try{
            // The leading space gives the first "\b " a character to step back over.
            System.out.print(" ");
            
            while (started){
                if (paused == false) {
                    // Backspace then space rewrites the previous column and leaves the cursor
                    // after it, so every pass blanks the same column.
                    System.out.print("\b ");
                    // Flush the output stream, so that the data 
                    // which is in the output stream buffer can be displayed 
                    // one character by one character.
                    System.out.flush();
                    Thread.sleep(1);                    
                } else {
                    Thread.sleep(1);
                }
            }
        } catch (InterruptedException e){
            // An interrupt ends the loop and the thread.
            logger.debug(e.getMessage());
            e.printStackTrace();
        }
    }
}
