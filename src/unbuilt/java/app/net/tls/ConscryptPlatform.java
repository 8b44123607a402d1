/*
 * Provides Android TLS behaviour by delegating to an ordered list of socket adapters built once in
 * the constructor. Candidates are created in priority order, nulls are dropped, and only those
 * reporting isSupported are kept. configureTlsSocket and getSelectedProtocol each scan that list
 * and use the first adapter whose matchesSocket accepts the socket. Chain cleaning prefers the
 * platform's X509TrustManagerExtensions and otherwise builds a basic cleaner from the trust root
 * index.
 */
package app.net.tls;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import app.measurement.Intrinsics;
import app.splitinstall.ComposeUtils;

import platformutil.VersionInfo;

import collections.CollectionUtils;

import chaincleaner.BasicChainCleaner;

import socketadapter.DeferredSocketAdapter;
import socketadapter.ExtensionsChainCleaner;
import socketadapter.ModernSocketAdapter;
import socketadapter.PlatformSocketAdapter;
import socketadapter.SecurityProviderSocketAdapter;
import socketadapter.SocketAdapter;
import socketadapter.TlsProviderSocketAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

/**
 * Platform that hands TLS socket setup to the first supported socket adapter
 * that matches the socket.
 */
public final class ConscryptPlatform extends OverlayListener {
    /**
     * Its order decides which adapter wins when more than one matches the same socket.
     */
    public final ArrayList<SocketAdapter> providers;

    public static final VersionInfo MIN_JAVA_VERSION = new VersionInfo(14, 0);

    public ConscryptPlatform() {
        // ModernSocketAdapter is created only when available, and the null left otherwise is
        // removed by filterNotNull; the other three candidates are wrapped in
        // DeferredSocketAdapter around their factories.
        ArrayList<SocketAdapter> candidates = CollectionUtils.filterNotNull(
                new SocketAdapter[] {
                        ModernSocketAdapter.COMPANION.isAvailable() ? new ModernSocketAdapter() : null,
                        new DeferredSocketAdapter(PlatformSocketAdapter.FACTORY),
                        new DeferredSocketAdapter(SecurityProviderSocketAdapter.COMPANION.factory()),
                        new DeferredSocketAdapter(TlsProviderSocketAdapter.COMPANION.factory()),
                });
        ArrayList<SocketAdapter> availableProviders = new ArrayList<>();
        for (final SocketAdapter next : candidates) {
            // isSupported is asked only here, so an adapter reporting false is never consulted for
            // any socket.
            if (next.isSupported()) {
                availableProviders.add(next);
            }
        }
        providers = availableProviders;
    }

    /**
     * True only when VersionInfo reports a platform and the device runs API level 29 or newer.
     */
    public static final boolean SDK_29_OR_LATER = VersionInfo.isPlatformAvailable() && Build.VERSION.SDK_INT >= 29;

    @Override
    public final ComposeUtils buildCertificateChainCleaner(X509TrustManager trustManager) {
        ComposeUtils extensionsChainCleaner = null;
        X509TrustManagerExtensions extensions = null;
        // X509TrustManagerExtensions rejects a trust manager it cannot wrap with
        // IllegalArgumentException, which leaves extensions null.
        try {
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException e) {
            // Falls back to the basic cleaner below.
        }
        if (extensions != null) {
            extensionsChainCleaner = new ExtensionsChainCleaner(trustManager, extensions);
        }
        return (extensionsChainCleaner != null)
                ? extensionsChainCleaner
                : new BasicChainCleaner(buildTrustRootIndex(trustManager));
    }

    @Override
    public final void configureTlsSocket(SSLSocket sslSocket, String hostname, List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        Iterator<SocketAdapter> iterator = providers.iterator();
        SocketAdapter nextProvider;
        // Stops at the first matching adapter; if none matches, nextProvider ends as null and the
        // socket is left unconfigured.
        do {
            if (!iterator.hasNext()) {
                nextProvider = null;
                break;
            }
            nextProvider = iterator.next();
        } while (!nextProvider.matchesSocket(sslSocket));
        if (nextProvider != null) {
            nextProvider.configureTlsExtensions(sslSocket, hostname, protocols);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        Iterator<SocketAdapter> iterator = providers.iterator();
        SocketAdapter result;
        do {
            if (!iterator.hasNext()) {
                result = null;
                break;
            }
            result = iterator.next();
        } while (!result.matchesSocket(sslSocket));
        // Returns null when no adapter matches the socket.
        return (result != null) ? result.getSelectedProtocol(sslSocket) : null;
    }

    @Override
    public final boolean isCleartextTrafficPermitted2(String hostname) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
