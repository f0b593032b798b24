/*
 * Turns Spring validation failures into a REQUEST_EXCEPTION result whose message joins every
 * error's default message, each followed by a space.
 */
package com.ixterix.plus.Utils;

import com.ixterix.plus.Entity.Base.BaseConifg;
import com.ixterix.plus.Entity.Base.ResultInfo;

import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;

public class GetObjectError {
    /**
     * 获取错误结果集
     */
    public static ResultInfo hasErrors(BindingResult result) {
        if (result.hasErrors()) {
            ResultInfo resultInfo = new ResultInfo();
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_EXCEPTION);
            StringBuffer stringBuffer = new StringBuffer();
            for (ObjectError objectError : result.getAllErrors()) {
                stringBuffer.append(objectError.getDefaultMessage() + " ");
            }
            resultInfo.setMsg(stringBuffer.toString());
            return resultInfo;
        }
        // Null means the binding had no errors, so callers must null-check before returning the
        // result.
        return null;
    }
}
