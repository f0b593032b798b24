/*
 * Log4j HTML layout that reports its content type with a UTF-8 charset.
 */
package com.ixterix.plus.Utils;

import org.apache.log4j.HTMLLayout;

public class Logger4jHTMLLayout extends HTMLLayout {
    @Override
    public String getContentType() {
        return "text/html;charset=utf-8";
    }
}
