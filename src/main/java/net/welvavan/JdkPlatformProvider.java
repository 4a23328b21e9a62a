/*
 * Returns a plain Platform when the Jetty ALPN class can be found through the bootstrap loader,
 * and null otherwise; forName is told not to initialise the class.
 */
package net.welvavan;

/**
 * The platform on JDK 8 with the Jetty ALPN boot jar on the boot class path.
 */
public class JdkPlatformProvider {

    static Platform findPlatform() {
        try {
            Class.forName("org.eclipse.jetty.alpn.ALPN", false, null);
            return new Platform();
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
