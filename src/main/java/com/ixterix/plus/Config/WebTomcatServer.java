/*
 * Makes the embedded Tomcat run Tomcat's APR HTTP/1.1 connector instead of its default.
 * getWebServer sets the protocol class by name before the server is built, and customizeConnector
 * depends on that order, because it casts the connector's protocol handler to Http11AprProtocol.
 * The connector listens on all interfaces with fixed connection, thread, backlog and timeout
 * limits.
 */
package com.ixterix.plus.Config;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.catalina.connector.Connector;
import org.apache.catalina.core.AprLifecycleListener;
import org.apache.coyote.http11.Http11AprProtocol;
import org.springframework.boot.web.embedded.tomcat.TomcatServletWebServerFactory;
import org.springframework.boot.web.server.WebServer;
import org.springframework.boot.web.servlet.ServletContextInitializer;
import org.springframework.context.annotation.Configuration;

@Configuration
public class WebTomcatServer extends TomcatServletWebServerFactory {
    @Override
    public WebServer getWebServer(ServletContextInitializer... initializers) {
        setProtocol("org.apache.coyote.http11.Http11AprProtocol");
        return super.getWebServer(initializers);
    }

    @Override
    protected void customizeConnector(Connector connector) {
        AprLifecycleListener aprLifecycle = new AprLifecycleListener();
        aprLifecycle.setUseAprConnector(true);
        // The APR connector is turned on and OpenSSL through APR is turned off on the listener
        // attached to this connector.
        aprLifecycle.setUseOpenSSL(false);
        connector.addLifecycleListener(aprLifecycle);
        // The cast only works because getWebServer already chose the APR protocol; with any other
        // protocol class this line throws ClassCastException.
        Http11AprProtocol aprProtocol = (Http11AprProtocol) connector.getProtocolHandler();
        try {
            aprProtocol.setAddress(InetAddress.getByName("0.0.0.0"));
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        // Up to 3000 open connections, 2000 worker threads and a 1000-deep accept queue; the
        // timeout is 30000 ms, which is 30 seconds.
        aprProtocol.setMaxConnections(3000);
        aprProtocol.setMaxThreads(2000);
        aprProtocol.setAcceptCount(1000);
        aprProtocol.setAcceptorThreadCount(300);
        aprProtocol.setConnectionTimeout(30000);
        // Runs last, so any value the parent factory also sets, such as the port, overrides the
        // values above.
        super.customizeConnector(connector);
    }

}
