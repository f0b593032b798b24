/*
 * Single shared wrapper around one log4j logger, so callers log errors and info without creating
 * their own logger.
 */
package com.ixterix.plus.Utils;

import com.ixterix.plus.Exception.DefaultExceptionHandler;

import org.apache.log4j.Logger;

public class LoggerUtils {
    /**
     * Every message is logged under DefaultExceptionHandler's category, whichever class calls.
     */
    private Logger logger = Logger.getLogger(DefaultExceptionHandler.class);

    private static final LoggerUtils loggerUtils=new LoggerUtils();
    public static LoggerUtils getLoggerUtils()
    {
        return loggerUtils;
    }
    public void error(String msg,Throwable throwable)
    {
        logger.error(msg,throwable);
    }
    public void error(Throwable throwable)
    {
        logger.error(throwable);
    }
    public void info(String info)
    {
        logger.info(info);
    }
}
