/*
 * Sends plain-text mail over SMTP through one shared instance whose Properties hold the protocol,
 * a fixed host and port 587. Each sendTextEmail call builds a message with the given sender,
 * subject, single recipient and body. It then opens a transport, logs in with the given user and
 * password, sends, and closes the transport in finally.
 */
package com.ixterix.plus.Utils;

import com.ixterix.plus.Properties.EmailProperties;

import java.util.Date;
import java.util.Properties;

import javax.annotation.Resource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * 发送电子邮件命令
 */
public class SendEmailCode {
    /**
     * 邮件协议
     */
    private final String PROTOCOL = "smtp";
    /**
     * 服务器地址
     */
    private final String HOST = "smtp.qq.com";
    /**
     * 端口
     */
    private final String PORT = "587";
    @Resource
    private EmailProperties emailProperties;
    private Properties props = null;

    private SendEmailCode() {
        props = new Properties();
        // 设置发送邮件的邮件服务器的属性
        props.setProperty("mail.transport.protocol", PROTOCOL);
        props.setProperty("mail.smtp.host", HOST);
        props.setProperty("mail.smtp.port", PORT);
    }

    private static SendEmailCode sendEmailCode=new SendEmailCode();
    public static SendEmailCode getSendEmailCode()
    {
        return sendEmailCode;
    }
    /**
     * 发送邮件code
     *
     * @param user    user是你的邮箱帐户
     * @param pwd     pwd是你的邮箱密码，注意这个密码是邮箱的授权码
     * @param label   邮箱标题
     * @param to      收件人的邮箱地址
     * @param code    传送定制化的内容
     */
    public  void sendTextEmail(String user, String pwd, String label, final String to,
                                      final String code) {
        Transport transport = null;
        try {
            // getDefaultInstance returns the JVM-wide default mail session, created from props on
            // first use and reused afterwards, so later changes to props do not reach it.
            Session session = Session.getDefaultInstance(props);
            // 设置调试信息在控制台打印出来
            session.setDebug(false);
            // 由邮件会话新建一个消息对象
            MimeMessage message = new MimeMessage(session);
            // 设置发件人
            InternetAddress from = new InternetAddress(user);
            message.setFrom(from);
            message.setSubject(label);
            // 设置收件人
            message.setRecipient(Message.RecipientType.TO, new InternetAddress(to));
            // 设置发送邮件的内容
            message.setSentDate(new Date());
            message.setText(code);
            message.saveChanges();

            // 根据Session获取邮件传输对象
            transport = session.getTransport();
            // Credentials are passed at connect time rather than through an Authenticator.
            transport.connect(user, pwd);
            // 发送邮件,其中第二个参数是所有已设好的收件人地址
            transport.sendMessage(message, message.getAllRecipients());
        } catch (Exception e) {
            // The caller learns that the mail was not sent.
            throw new RuntimeException(e);
        } finally {
            // The transport stays null if the failure comes before getTransport, so close runs
            // only on an opened transport. A failure in close is printed and does not replace the
            // exception from the try.
            if (transport != null) {
                try {
                    transport.close();
                } catch (MessagingException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
