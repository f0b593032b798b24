/*
 * Launcher for the search server the service talks to: a real Solr 8.11.2 node, started from
 * Maven Central's artifacts, not a stand-in. Usage: SolrLauncher <solr home> [port]; the core
 * "tutorial" lives in the home (src/main/solr). JDBC settings of its DataImportHandler come from
 * the system properties jdbc.url, jdbc.user and jdbc.password. Exits 1 when the core fails to load.
 */

import org.apache.solr.client.solrj.embedded.JettyConfig;
import org.apache.solr.client.solrj.embedded.JettySolrRunner;
import org.apache.solr.core.CoreContainer;

public class SolrLauncher {
    public static void main(String[] args) throws Exception {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8983;
        JettySolrRunner runner = new JettySolrRunner(args[0], JettyConfig.builder().setPort(port).setContext("/solr").build());
        runner.start();
        CoreContainer cores = runner.getCoreContainer();
        for (int i = 0; i < 600 && !cores.getLoadedCoreNames().contains("tutorial") && cores.getCoreInitFailures().isEmpty(); i++) {
            Thread.sleep(100);
        }
        if (!cores.getLoadedCoreNames().contains("tutorial")) {
            System.err.println("core tutorial failed to load: " + cores.getCoreInitFailures());
            runner.stop();
            System.exit(1);
        }
        System.out.println("Solr ready on port " + port);
    }
}
