/*
 * Tests ImeiConfig.Fetcher with two kinds of input. The first gives params pointing at a local
 * HTTPS server that serves a one-entry JSON document. Its number feeds both title, as the string
 * "3", and retryCount, as 3. The second gives no address, or an address that can't be reached. A
 * missing address leaves message null. A failed fetch parses as an empty document, so message is
 * "" and retryCount is -1.
 */
package co.ronash.pushe.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import co.ronash.pushe.data.ConfigParams;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.net.InetSocketAddress;

import javax.net.ssl.SSLContext;

import org.junit.Test;

public class ImeiConfigTest {
    private static ImeiConfig parse(String params) {
        return (ImeiConfig) new ImeiConfig.Fetcher().parse(ConfigParams.fromJson(params));
    }

    @Test
    public void fetchesTheDialogFromTheDocument() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back through getAddress.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        // The server side uses the JVM's default SSL context.
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/", exchange -> {
            byte[] body = "{\"\": 3}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            ImeiConfig config = parse("{\"\": \"https://localhost:" + server.getAddress().getPort() + "/\"}");
            assertEquals(TaskType.ASK_IMEI_PERMISSION, config.getType());
            assertEquals("3", config.title);
            assertEquals(3, config.retryCount);
            assertFalse(config.enabled);
        } finally {
            // Stopping with zero delay frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void fetchesNothingWithoutAnAddressAndReadsAnEmptyDocumentWhenTheFetchFails() {
        assertNull(parse("{}").message);
        // Nothing is expected to listen on port 1 of localhost, so this fetch fails.
        ImeiConfig config = parse("{\"\": \"https://localhost:1/\"}");
        assertEquals("", config.message);
        assertEquals(-1, config.retryCount);
    }
}
