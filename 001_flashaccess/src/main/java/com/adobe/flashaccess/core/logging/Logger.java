/*
 * Wraps an Apache Commons Logging Log behind a small logging API. Each getLogger call builds a new
 * wrapper around the Log that LogFactory returns for a class or a name, and every method forwards
 * to that Log.
 */
package com.adobe.flashaccess.core.logging;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Logger implementation that wraps Apache commons logging
 * 
 */
public class Logger {
    private Log logger;

    /**
     * Private, so instances come only from the getLogger factories.
     */
    private Logger(Log log) {
        this.logger = log;
    }

    /**
     * Returns a logger
     * 
     * @param c
     *            class for which you request logging
     * @return a logger
     */
    public static Logger getLogger(Class<?> c) {
        return new Logger(LogFactory.getLog(c));
    }

    /**
     * Returns a logger
     * 
     * @param name
     *            name of the logger
     * @return a logger
     */
    public static Logger getLogger(String name) {
        return new Logger(LogFactory.getLog(name));
    }

    public void trace(Object message) {
        logger.trace(message);
    }

    public boolean traceEnabled() {
        return logger.isTraceEnabled();
    }

    public void debug(Object message) {
        logger.debug(message);
    }

    public boolean debugEnabled() {
        return logger.isDebugEnabled();
    }

    public void info(Object message) {
        logger.info(message);
    }

    public void warn(Object message) {
        logger.warn(message);
    }

    public void error(String message) {
        logger.error(message);
    }

    public void error(String message, Throwable error) {
        logger.error(message, error);
    }

    /**
     * Logs just the throwable's message at error level, for example "Load failed: bad key", and
     * the full stack trace only at debug level; a null message prints as "null".
     */
    public void errorAndDebugTrace(String message, Throwable error) {
        error(message + ": " + error.getMessage());
        logger.debug("", error);
    }

    /**
     * Same split as errorAndDebugTrace, but the summary goes out at info level.
     */
    public void infoAndDebugTrace(String message, Throwable error) {
        info(message + ": " + error.getMessage());
        logger.debug("", error);
    }

    public void fatal(Object message) {
        logger.fatal(message);
    }
}
