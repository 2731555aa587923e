/*
 * Stand-in for the deployment server (a server that deploys to other machines, not available
 * here). It answers the services the command line client calls, over http on loopback and, when a
 * PKCS#12 keystore is given, https with client certificates. The state is seeded from
 * <home>/seed.properties and lives in memory. See README, "stubs/", and shared/SERVICES.md.
 *
 * Start: java standin.DeploymentServer [-home <dir>] [-port <n>] [-httpsPort <n> -keystore <p12> -storepass <pw>]
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;
import com.wm.data.IData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Base64;

import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;

public class DeploymentServer {

    private final Services services;
    private final HttpServer http;
    private HttpsServer https;

    public DeploymentServer(File home, int port) throws IOException {
        services = new Services(home);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** Adds an https port; the keystore's key is the server identity, its certificates are trusted. */
    public void enableHttps(int port, File keystore, char[] password) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl) {
            public void configure(HttpsParameters params) {
                SSLParameters parameters = ssl.getDefaultSSLParameters();
                parameters.setWantClientAuth(true);
                params.setSSLParameters(parameters);
            }
        });
        https.createContext("/", this::handle);
    }

    public void start() {
        http.start();
        if (https != null) {
            https.start();
        }
    }

    public void stop() {
        http.stop(0);
        if (https != null) {
            https.stop(0);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public int getHttpsPort() {
        return https.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String user = authenticate(exchange);
            if (user == null) {
                reply(exchange, 401, "Invalid credentials".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String path = exchange.getRequestURI().getRawPath();
            if (path.equals("/connect")) {
                reply(exchange, 200, new byte[0]);
            } else if (path.startsWith("/invoke/")) {
                String name = URLDecoder.decode(path.substring("/invoke/".length()), "UTF-8");
                IData input;
                try (ObjectInputStream in = new ObjectInputStream(exchange.getRequestBody())) {
                    input = (IData) in.readObject();
                }
                IData output = services.invoke(name, user, input);
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (ObjectOutputStream out = new ObjectOutputStream(body)) {
                    out.writeObject(output);
                }
                reply(exchange, 200, body.toByteArray());
            } else {
                reply(exchange, 404, ("No such path " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            reply(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The user of the request: Basic credentials, or else the CN of an https client certificate. */
    private String authenticate(HttpExchange exchange) throws Exception {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header != null && header.startsWith("Basic ")) {
            String pair = new String(Base64.getDecoder().decode(header.substring(6)), StandardCharsets.UTF_8);
            int colon = pair.indexOf(':');
            String user = pair.substring(0, colon);
            return services.checkPassword(user, pair.substring(colon + 1)) ? user : null;
        }
        if (exchange instanceof HttpsExchange) {
            try {
                X509Certificate certificate = (X509Certificate) ((HttpsExchange) exchange).getSSLSession().getPeerCertificates()[0];
                for (Rdn rdn : new LdapName(certificate.getSubjectX500Principal().getName()).getRdns()) {
                    if (rdn.getType().equalsIgnoreCase("CN") && services.isUser(rdn.getValue().toString())) {
                        return rdn.getValue().toString();
                    }
                }
            } catch (javax.net.ssl.SSLPeerUnverifiedException e) {
                return null;
            }
        }
        return null;
    }

    private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        File home = new File("stubs/server");
        int port = 5555;
        int httpsPort = -1;
        File keystore = null;
        String storepass = "";
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "-home": home = new File(args[i + 1]); break;
                case "-port": port = Integer.parseInt(args[i + 1]); break;
                case "-httpsPort": httpsPort = Integer.parseInt(args[i + 1]); break;
                case "-keystore": keystore = new File(args[i + 1]); break;
                case "-storepass": storepass = args[i + 1]; break;
                default: throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        DeploymentServer server = new DeploymentServer(home, port);
        if (httpsPort >= 0) {
            server.enableHttps(httpsPort, keystore, storepass.toCharArray());
        }
        server.start();
        System.out.println("Stand-in deployment server on 127.0.0.1:" + server.getPort()
                + (httpsPort >= 0 ? ", https on " + server.getHttpsPort() : "") + ", home " + home.getAbsolutePath());
    }
}
