/*
 * Spring component whose methods run on Spring's async executor, so callers return at once while
 * errors are logged, mail is sent or a full Solr reimport runs.
 */
package com.ixterix.plus.Task;

import com.ixterix.plus.Properties.EmailProperties;
import com.ixterix.plus.Utils.LoggerUtils;
import com.ixterix.plus.Utils.SendEmailCode;
import com.ixterix.plus.Utils.SolrUtils;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;

@Component
public class LogAndMailTask {
    @Autowired
    private SolrUtils solrUtils;
    @Resource
    private EmailProperties emailProperties;

    /**
     * 异步将异常写入日志
     */
    @Async
    public void SendErrorMail(String msg, Throwable e) {
        LoggerUtils.getLoggerUtils().error(msg, e);
    }


    /**
     * 异步发送邮件
     */
    @Async
    public void SendMail(String label, String txt, String ToUser) {
        // Sender credentials come from EmailProperties. A failed send throws inside the async
        // thread, where the caller of this void method never sees it.
        SendEmailCode.getSendEmailCode().sendTextEmail(emailProperties.getSMTPUsername(), emailProperties.getSMTPPassword(), label, ToUser, txt);
    }

    /**
     * 同步索引
     */
    @Async
    public void InfoSolr() {
        solrUtils.SolrFullImport();
    }
}
