/*
 * Plain JUnit checks of Platform on the test JVM, with no Robolectric: which provider the probe
 * picks, how protocol lists are filtered and encoded, how leak warnings reach java.util.logging,
 * and the trust helpers built from the JVM's default trust manager.
 */
package net.welvavan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import org.junit.Test;

public class PlatformTest {

    @Test
    public void probeFindsTheJdk9PlatformOnThisJvm() {
        // Jdk9PlatformProvider is expected on any JVM this test runs on.
        assertTrue(Platform.getDefaultPlatform() instanceof Jdk9PlatformProvider);
        // Cleartext traffic to a host is allowed by default.
        assertTrue(Platform.getDefaultPlatform().isCleartextTrafficPermitted("example.com"));
    }

    @Test
    public void protocolsLeaveOutHttp10() {
        List<Protocol> protocols = Arrays.asList(Protocol.HTTP_1_0, Protocol.HTTP_1_1, Protocol.HTTP_2);
        // HTTP/1.0 is dropped and the remaining protocols become their protocol id strings.
        assertEquals(Arrays.asList("http/1.1", "h2"), Platform.toProtocolStrings(protocols));
        assertEquals(Collections.emptyList(), Platform.toProtocolStrings(Collections.singletonList(Protocol.HTTP_1_0)));
        // Only h2 appears in the encoded bytes; HTTP/1.0 contributes nothing of its own.
        assertArrayEquals(new byte[]{0, 0, 0, 2, 'h', '2'},
                Platform.encodeProtocols(Arrays.asList(Protocol.HTTP_1_0, Protocol.HTTP_2)));
    }

    @Test
    public void logWarningExplainsHowToRecordTheAllocation() {
        List<LogRecord> records = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                records.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // Platform's warnings go to the logger named after OkHttpClient, so the recording handler
        // is attached there.
        Logger logger = Logger.getLogger(OkHttpClient.class.getName());
        logger.addHandler(handler);
        try {
            Platform platform = new Platform();
            // The base Platform records no allocation stack, so it returns null.
            assertNull(platform.createAllocationStackTrace("leak"));
            // With no trace the warning gets a hint on how to record the allocation appended; with
            // a trace the message stays as given and the trace is attached.
            platform.logWarning("leaked.", null);
            Throwable trace = new Throwable("allocated");
            platform.logWarning("leaked.", trace);
        } finally {
            // Removed in finally so the handler does not keep collecting records in later tests.
            logger.removeHandler(handler);
        }
        assertEquals(2, records.size());
        assertEquals(java.util.logging.Level.WARNING, records.get(0).getLevel());
        assertTrue(records.get(0).getMessage().startsWith("leaked. To see where this was allocated"));
        assertEquals("leaked.", records.get(1).getMessage());
        assertEquals("allocated", records.get(1).getThrown().getMessage());
    }

    @Test
    public void trustIndexAndChainCleanerUseTheAcceptedIssuers() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the JVM's default trusted certificates.
        factory.init((KeyStore) null);
        X509TrustManager trustManager = (X509TrustManager) factory.getTrustManagers()[0];
        // Assumes the first trust manager is an X509 one with at least one accepted issuer.
        X509Certificate root = trustManager.getAcceptedIssuers()[0];
        Platform platform = new Platform();

        // A trusted root looked up by its own issuer and signature must come back as the same
        // object.
        assertSame(root, platform.buildTrustRootIndex(trustManager).findByIssuerAndSignature(root));
        // Cleaning a chain made of just a trusted root returns that chain unchanged.
        assertEquals(Collections.singletonList(root),
                platform.buildCertificateChainCleaner(trustManager).clean(Collections.singletonList(root), "host"));
    }
}
