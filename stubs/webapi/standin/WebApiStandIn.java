package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.ExtendedSSLSession;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SNIHostName;
import javax.net.ssl.SNIServerName;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509ExtendedKeyManager;

import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for the app's web API, whose server can't be had. It is not the real service: a small
 * in-memory record store (see {@link RecordStore}) behind two okhttp MockWebServers on 127.0.0.1,
 * one for plain http and one for https through a CONNECT tunnel. The app's URLs stay as they are:
 * {@link #install()} points http(s).proxyHost/Port at these servers and sets the trust store to a
 * CA made at run time (no key is committed), which mints a certificate per requested host.
 * Call install() before any OkHttpClient or Activity is built (start command, test set-up).
 */
public final class WebApiStandIn {

    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());
    private static final RecordStore STORE = new RecordStore();
    private static boolean installed;

    private WebApiStandIn() {
    }

    /** Starts the stand-in once per class loader and points the JVM's proxy and trust settings at it. */
    public static synchronized void install() {
        if (installed) {
            return;
        }
        QUIET.setLevel(Level.WARNING);
        try {
            KeyStore ca = jvmCa();
            HeldCertificate root = new HeldCertificate(new KeyPair(
                    ca.getCertificate("ca").getPublicKey(), (PrivateKey) ca.getKey("ca", PASS)),
                    (X509Certificate) ca.getCertificate("ca"));
            final Dispatcher answer = new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest r) {
                    return STORE.answer(r, originalUrl(r));
                }
            };
            MockWebServer plain = new MockWebServer();
            MockWebServer tunnel = new MockWebServer();
            plain.setDispatcher(answer);
            tunnel.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest r) throws InterruptedException {
                    return "CONNECT".equals(r.getMethod()) ? new MockResponse() : answer.dispatch(r);
                }

                @Override
                public MockResponse peek() {
                    return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                }
            });
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(new KeyManager[] {new MintingKeyManager(root)}, null, null);
            tunnel.useHttps(tls.getSocketFactory(), true);
            tunnel.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
            plain.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            tunnel.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(plain.getPort()));
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(tunnel.getPort()));
            installed = true;
        } catch (Exception e) {
            throw new IllegalStateException("web API stand-in did not start", e);
        }
    }

    /** The records behind the stand-in, for tests to read, seed and reset. */
    public static RecordStore store() {
        return STORE;
    }

    /** Empties the store and loads the data file's seed records again. */
    public static void reset() {
        STORE.reset();
    }

    private static final char[] PASS = "standin".toCharArray();

    /**
     * One CA per JVM, shared by every class loader (Robolectric loads this class once per sandbox):
     * the first caller makes it and writes it as a PKCS12 trust store; later ones read that file.
     */
    private static KeyStore jvmCa() throws Exception {
        synchronized (System.getProperties()) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            String path = System.getProperty("standin.ca");
            if (path != null) {
                try (InputStream in = new FileInputStream(path)) {
                    ks.load(in, PASS);
                }
                return ks;
            }
            HeldCertificate ca = new HeldCertificate.Builder().certificateAuthority(0)
                    .commonName("web API stand-in CA").build();
            ks.load(null, null);
            ks.setKeyEntry("ca", ca.keyPair().getPrivate(), PASS,
                    new java.security.cert.Certificate[] {ca.certificate()});
            File file = File.createTempFile("standin-ca", ".p12");
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                ks.store(out, PASS);
            }
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(PASS));
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("standin.ca", file.getPath());
            return ks;
        }
    }

    /** The URL the app asked for: absolute-form through the http proxy, Host header inside the tunnel. */
    static String originalUrl(RecordedRequest r) {
        String target = r.getRequestLine().split(" ")[1];
        if (target.startsWith("http://") || target.startsWith("https://")) {
            return target;
        }
        return (r.getHandshake() != null ? "https" : "http") + "://" + r.getHeader("Host") + target;
    }

    /** Serves, for the host name the client sent (SNI), a certificate signed by the run-time CA. */
    private static final class MintingKeyManager extends X509ExtendedKeyManager {
        private final HeldCertificate ca;
        private final Map<String, HeldCertificate> minted = new ConcurrentHashMap<>();

        MintingKeyManager(HeldCertificate ca) {
            this.ca = ca;
        }

        private HeldCertificate leaf(String host) {
            return minted.computeIfAbsent(host, h -> new HeldCertificate.Builder()
                    .keyPair(ca.keyPair()).signedBy(ca).addSubjectAlternativeName(h).build());
        }

        private String host(SSLSession session) {
            if (session instanceof ExtendedSSLSession) {
                List<SNIServerName> names = ((ExtendedSSLSession) session).getRequestedServerNames();
                for (SNIServerName n : names) {
                    if (n instanceof SNIHostName) {
                        return ((SNIHostName) n).getAsciiName();
                    }
                }
            }
            return "localhost";
        }

        @Override
        public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
            return "EC".equals(keyType) ? host(((SSLSocket) socket).getHandshakeSession()) : null;
        }

        @Override
        public String chooseEngineServerAlias(String keyType, Principal[] issuers, SSLEngine engine) {
            return "EC".equals(keyType) ? host(engine.getHandshakeSession()) : null;
        }

        @Override
        public X509Certificate[] getCertificateChain(String alias) {
            return new X509Certificate[] {leaf(alias).certificate(), ca.certificate()};
        }

        @Override
        public PrivateKey getPrivateKey(String alias) {
            return leaf(alias).keyPair().getPrivate();
        }

        @Override
        public String[] getServerAliases(String keyType, Principal[] issuers) {
            return null;
        }

        @Override
        public String[] getClientAliases(String keyType, Principal[] issuers) {
            return null;
        }

        @Override
        public String chooseClientAlias(String[] keyType, Principal[] issuers, Socket socket) {
            return null;
        }
    }
}
