/*
 * Unchecked exception with a fixed message, which DefaultExceptionHandler passes to the client
 * unchanged.
 */
package com.ixterix.plus.Exception;

/**
 * 登录信息保存失败
 */
public class UserLoginException extends RuntimeException {
    public UserLoginException() {
        super("登录失败 请重试!");
    }
}
