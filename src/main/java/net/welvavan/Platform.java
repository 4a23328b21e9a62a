/*
 * Holds the platform-specific hooks an HTTP client calls for sockets, TLS and logging, plus a
 * default in which each TLS hook does nothing. At class load, findPlatform tries Android, then JDK
 * 9, then a general JDK provider, and falls back to this base class. Subclasses override the TLS
 * hooks, and the static helpers turn protocol lists into names or bytes, always without HTTP/1.0.
 */
package net.welvavan;

import okio.Buffer;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import okhttp3.internal.tls.BasicCertificateChainCleaner;
import okhttp3.internal.tls.BasicTrustRootIndex;
import okhttp3.internal.tls.CertificateChainCleaner;
import okhttp3.internal.tls.TrustRootIndex;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public class Platform {
    /**
     * Static fields initialize in the order written, so logger is still null while findPlatform
     * runs here.
     */
    private static final Platform defaultPlatform = findPlatform();
    private static final Logger logger = Logger.getLogger(OkHttpClient.class.getName());

    public static Platform getDefaultPlatform() {
        return defaultPlatform;
    }

    public void connectSocket(Socket socket, InetSocketAddress address, int connectTimeout) throws IOException {
        socket.connect(address, connectTimeout);
    }

    public void log(int level, String message, Throwable throwable) {
        // level 5 marks a warning
        Level logLevel = (level == 5) ? Level.WARNING : Level.INFO;
        logger.log(logLevel, message, throwable);
    }

    public Object createAllocationStackTrace(String message) {
        // Capturing a stack is costly, so a Throwable is created only when FINE logging is on;
        // otherwise callers hold null and logWarning adds a hint instead.
        return (logger.isLoggable(Level.FINE)) ? new Throwable(message) : null;
    }

    public void logWarning(String s, Object allocationStackTrace) {
        // With no stored trace, the hint telling the caller how to enable FINE logging is
        // appended; with one, the message is sent as is and the trace is logged with it.
        log(5, allocationStackTrace == null
                ? s + " To see where this was allocated, set the OkHttpClient logger level to "
                + "FINE: Logger.getLogger(OkHttpClient.class.getName()).setLevel(Level.FINE);"
                : s, (Throwable)allocationStackTrace);
    }

    public static List<String> toProtocolStrings(List<Protocol> protocols) {
        List<String> protocolStrings = new ArrayList<>(protocols.size());
        for (int i = 0, size = protocols.size(); i < size; i++) {
            Protocol protocol = protocols.get(i);
            // HTTP/1.0 is never advertised, so the list [http/1.0, http/1.1, h2] becomes
            // ["http/1.1", "h2"].
            if (protocol == Protocol.HTTP_1_0) continue;
            protocolStrings.add(protocol.toString());
        }
        return protocolStrings;
    }

    public TrustRootIndex buildTrustRootIndex(X509TrustManager trustManager) {
        return new BasicTrustRootIndex(trustManager.getAcceptedIssuers());
    }

    public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        return new BasicCertificateChainCleaner(buildTrustRootIndex(trustManager));
    }

    public void configureTlsSocket(SSLSocket socket, String hostname, List<Protocol> protocols) {
    }

    /**
     * The base platform has no cleartext policy, so every hostname is allowed.
     */
    public boolean isCleartextTrafficPermitted(String hostname) {
        return true;
    }

    public String getSelectedProtocol(SSLSocket socket) {
        // Null means no negotiated protocol is known; subclasses that read ALPN results override
        // this.
        return null;
    }

    public void afterHandshake(SSLSocket sslSocket) {
    }

    private static Platform findPlatform() {
        Platform android = AndroidPlatformProvider.findPlatform();
        if (android != null) return android;
        Jdk9PlatformProvider jdk9 = Jdk9PlatformProvider.findJdk9Platform();
        if (jdk9 != null) return jdk9;
        Platform jdk = JdkPlatformProvider.findPlatform();
        if (jdk != null) return jdk;
        return new Platform();
    }

    static byte[] encodeProtocols(List<Protocol> protocols) {
        Buffer out = new Buffer();
        for (int i = 0, size = protocols.size(); i < size; i++) {
            Protocol protocol = protocols.get(i);
            if (protocol == Protocol.HTTP_1_0) continue;
            // Each protocol is written as a 4-byte big-endian length (its character count)
            // followed by its UTF-8 text, so "h2" becomes the int 2 followed by the bytes 'h' and
            // '2'.
            out.writeInt(protocol.toString().length());
            out.writeUtf8(protocol.toString());
        }
        return out.readByteArray();
    }
}
