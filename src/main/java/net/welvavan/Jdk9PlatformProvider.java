/*
 * findJdk9Platform returns an instance only when SSLSocket has a getApplicationProtocol method,
 * and returns null when the lookup fails. configureTlsSocket writes the offered protocol names
 * into the socket's SSLParameters before the handshake, and getSelectedProtocol reads back the
 * name that was agreed. The two are used as a pair around a handshake.
 */
package net.welvavan;

import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

/**
 * The platform on JDK 9 and later, which negotiates ALPN through SSLParameters.
 */
public class Jdk9PlatformProvider extends Platform {

    static Jdk9PlatformProvider findJdk9Platform() {
        try {
            SSLSocket.class.getMethod("getApplicationProtocol");
            return new Jdk9PlatformProvider();
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    @Override
    public void configureTlsSocket(SSLSocket socket, String hostname, List<Protocol> protocols) {
        SSLParameters parameters = socket.getSSLParameters();
        parameters.setApplicationProtocols(toProtocolStrings(protocols).toArray(new String[0]));
        // Writing the parameters back is the step that applies the changed protocol list to the
        // socket.
        socket.setSSLParameters(parameters);
    }

    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        String protocol = socket.getApplicationProtocol();
        // The JDK returns null before a handshake and an empty string when no protocol was agreed;
        // both come back to callers as null.
        return protocol == null || protocol.isEmpty() ? null : protocol;
    }
}
