/*
 * Holds SMTP credentials bound by Spring from configuration. @ConfigurationProperties has no
 * prefix, so the names match top-level properties, and binding goes through the setters.
 */
package com.ixterix.plus.Properties;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties
public class EmailProperties {
    private String SMTPUsername;
    private String SMTPPassword;

    public String getSMTPUsername() {
        return SMTPUsername;
    }

    public void setSMTPUsername(String SMTPUsername) {
        this.SMTPUsername = SMTPUsername;
    }

    public String getSMTPPassword() {
        return SMTPPassword;
    }

    public void setSMTPPassword(String SMTPPassword) {
        this.SMTPPassword = SMTPPassword;
    }
}
