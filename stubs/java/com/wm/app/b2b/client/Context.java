/*
 * Replacement for the deployment server's client library (not available here): a connection to the
 * server that posts Java-serialized IData documents to http(s)://<server>/invoke/<ns>:<svc>, with
 * Basic authentication or, over https, a client certificate. Written from the CLI's calls; see
 * README, "stubs/" and shared/SERVICES.md.
 */
package com.wm.app.b2b.client;

import com.wm.data.IData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class Context {
    private boolean secure;
    private SSLContext sslContext;
    private String server;
    private String authorization;

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    /**
     * Loads a PKCS#8 private key and X.509 certificates, DER or PEM. certificates[0] goes with the
     * key as the client certificate, certificates[1] is the server certificate to trust; either
     * may be null, and without a key no client certificate is sent.
     */
    public void setSSLCertificates(String privKey, String[] certificates) throws IOException, CertificateException, InvalidKeyException {
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(null, null);
            String senderCert = certificates.length > 0 ? certificates[0] : null;
            if (privKey != null && senderCert != null) {
                keys.setKeyEntry("client", readKey(privKey), new char[0], new Certificate[] {readCertificate(senderCert)});
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, new char[0]);
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            if (certificates.length > 1 && certificates[1] != null) {
                KeyStore trusted = KeyStore.getInstance("PKCS12");
                trusted.load(null, null);
                trusted.setCertificateEntry("server", readCertificate(certificates[1]));
                trustManagers.init(trusted);
            } else {
                trustManagers.init((KeyStore) null);
            }
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        } catch (InvalidKeyException | CertificateException e) {
            throw e;
        } catch (GeneralSecurityException e) {
            throw new InvalidKeyException(e.getMessage(), e);
        }
    }

    private static PrivateKey readKey(String path) throws IOException, InvalidKeyException {
        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(decodePem(Files.readAllBytes(Paths.get(path))));
        for (String algorithm : new String[] {"RSA", "EC", "DSA"}) {
            try {
                return KeyFactory.getInstance(algorithm).generatePrivate(spec);
            } catch (GeneralSecurityException e) {
                // try the next algorithm
            }
        }
        throw new InvalidKeyException("Not a PKCS#8 private key: " + path);
    }

    private static byte[] decodePem(byte[] content) {
        String text = new String(content, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("-----BEGIN")) {
            return content;
        }
        return Base64.getMimeDecoder().decode(text.replaceAll("-----[A-Z ]+-----", ""));
    }

    private static Certificate readCertificate(String path) throws IOException, CertificateException {
        try (InputStream in = Files.newInputStream(Paths.get(path))) {
            return CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
    }

    /** Checks the credentials with the server. */
    public void connect(String server, String user, String pwd) throws ServiceException {
        this.server = server;
        if (user != null) {
            String pair = user + ":" + (pwd == null ? "" : pwd);
            authorization = "Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8));
        }
        post("/connect", new byte[0]);
    }

    public IData invoke(String ns, String svc, IData input) throws ServiceException {
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(body)) {
                out.writeObject(input);
            }
            String path = "/invoke/" + URLEncoder.encode(ns, "UTF-8") + ":" + URLEncoder.encode(svc, "UTF-8");
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(post(path, body.toByteArray())))) {
                return (IData) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new ServiceException(e.toString());
        }
    }

    private byte[] post(String path, byte[] body) throws ServiceException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL((secure ? "https://" : "http://") + server + path).openConnection();
            if (secure && sslContext != null) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(sslContext.getSocketFactory());
            }
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            if (authorization != null) {
                connection.setRequestProperty("Authorization", authorization);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                InputStream error = connection.getErrorStream();
                String text = error == null ? "" : new String(error.readAllBytes(), StandardCharsets.UTF_8);
                throw new ServiceException("[HTTP " + code + "] " + text);
            }
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        } catch (IOException e) {
            throw new ServiceException(e.toString());
        }
    }

    public void disconnect() {
        server = null;
        authorization = null;
    }
}
