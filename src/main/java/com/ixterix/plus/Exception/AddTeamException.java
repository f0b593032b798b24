/*
 * Unchecked exception; DefaultExceptionHandler copies its message into the response unchanged.
 */
package com.ixterix.plus.Exception;

/**
 * 加入团队失败, 消息即返回给用户的提示
 */
public class AddTeamException extends RuntimeException {
    public AddTeamException(String msg) {
        super(msg);
    }
}
