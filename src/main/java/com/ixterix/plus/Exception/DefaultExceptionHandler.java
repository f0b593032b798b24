/*
 * Handles any Exception thrown from a controller. It first passes the exception to
 * LogAndMailTask.SendErrorMail, then returns a ResultInfo with status REQUEST_EXCEPTION. The
 * message depends on the type: the four custom exceptions show their own text, request binding and
 * conversion errors get a parameter prompt, and all others get a generic message.
 */
package com.ixterix.plus.Exception;

import com.ixterix.plus.Entity.Base.BaseConifg;
import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Task.LogAndMailTask;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindException;
import org.springframework.web.bind.ServletRequestBindingException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.method.annotation.MethodArgumentTypeMismatchException;

/**
 * 统一异常处理: 记录日志, 返回 ResultInfo (status -1)
 */
@RestControllerAdvice
public class DefaultExceptionHandler {
    @Autowired
    private LogAndMailTask logAndMailTask;

    @ExceptionHandler(Exception.class)
    public ResultInfo handle(Exception e) {
        // Runs for every exception, including the expected custom ones, before any type check.
        logAndMailTask.SendErrorMail(e.getMessage(), e);
        ResultInfo resultInfo = new ResultInfo();
        resultInfo.setStatus(BaseConifg.StateCode.REQUEST_EXCEPTION);
        // These four carry messages meant for the client, so the message is passed through as is.
        if (e instanceof AddTeamException || e instanceof ModUserException
                || e instanceof UserLoginException || e instanceof StatisticalOnlineException) {
            resultInfo.setMsg(e.getMessage());
        } else if (e instanceof ServletRequestBindingException || e instanceof MethodArgumentTypeMismatchException || e instanceof BindException
                || e instanceof IllegalStateException && e.getMessage() != null && e.getMessage().contains("primitive type")) {
            // Because && binds tighter than ||, the message test applies only to
            // IllegalStateException. It counts when the message mentions primitive type, as Spring
            // reports when a missing parameter is bound to a primitive. A null message falls
            // through to the generic case.
            resultInfo.setMsg(BaseConifg.RequestPrompt.PARAMETER_ERROR);
        } else {
            resultInfo.setMsg(BaseConifg.OverallString.REQUEST_EXCEPTION);
        }
        return resultInfo;
    }
}
