/*
 * Gives interceptors a helper that writes a status code and message as a JSON ResultInfo body.
 */
package com.ixterix.plus.Intercept.base;

import com.alibaba.fastjson.JSON;
import com.ixterix.plus.Entity.Base.BaseConifg;
import com.ixterix.plus.Entity.Base.ResultInfo;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class BaseHandlerInterceptorAdapter extends HandlerInterceptorAdapter{
    protected void PushNetMsg(int Status,HttpServletResponse response,String msg){
        try{
            ResultInfo resultInfo=new ResultInfo();
            resultInfo.setStatus(Status);
            resultInfo.setMsg(msg);
            String resultInfoJson = JSON.toJSONString(resultInfo);
            response.setContentType(BaseConifg.OverallString.HTML_UTF8);
            response.getOutputStream().write(resultInfoJson.getBytes("utf-8"));
        }catch (Exception e){
          e.printStackTrace();
        }
    }
}
