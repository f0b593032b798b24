/*
 * Unchecked exception with a fixed message, which DefaultExceptionHandler passes to the client
 * unchanged.
 */
package com.ixterix.plus.Exception;

/**
 * 修改用户失败
 */
public class ModUserException extends RuntimeException {
    public ModUserException() {
        super("修改用户信息失败!");
    }
}
