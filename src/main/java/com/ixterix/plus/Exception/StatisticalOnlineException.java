/*
 * Unchecked exception whose sign and Redis key appear only in toString. The handler's response
 * shows just the message, while a stack trace, which prints toString, shows both.
 */
package com.ixterix.plus.Exception;

/**
 * 学习统计失败
 */
public class StatisticalOnlineException extends RuntimeException {
    private final int exceptionSign;
    private final String redisKey;

    public StatisticalOnlineException(int exceptionSign, String redisKey, String msg) {
        super(msg);
        this.exceptionSign = exceptionSign;
        this.redisKey = redisKey;
    }

    @Override
    public String toString() {
        return super.toString() + " [sign=" + exceptionSign + ", key=" + redisKey + "]";
    }
}
