/*
 * Builds an SSLContext whose only trust manager passes each certificate decision to the platform's
 * default X509TrustManager, which is looked up on first use and then kept. A chain the platform
 * rejects makes the handshake fail with the platform's CertificateException.
 */
package com.elrira.library.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtil {

    public static SSLContext createTrustAllSslContext() throws Exception {
        // 使用系统默认的证书校验
        final TrustManager[] trustManager = new TrustManager[]{new TrustAllManager()};
        // Install the trust manager backed by the platform defaults
        final SSLContext sslContext = SSLContext.getInstance("SSL");
        // Null key managers mean this side offers no client certificate. Null randomness lets the
        // provider pick its default SecureRandom.
        sslContext.init(null, trustManager, null);
        return sslContext;
    }

    static class TrustAllManager implements TrustManager, X509TrustManager {

        /**
         * Guarded by the synchronized accessor below; null until the first successful lookup.
         */
        private X509TrustManager platformManager;

        /**
         * Initialising the factory with a null KeyStore loads the system's default certificate
         * store. The first X509TrustManager found is cached. A lookup error, or finding no such
         * manager, becomes a CertificateException, and the next call tries again because the field
         * stays null.
         */
        private synchronized X509TrustManager platformManager() throws CertificateException {
            if (platformManager == null) {
                try {
                    TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    factory.init((KeyStore) null);
                    for (TrustManager tm : factory.getTrustManagers()) {
                        if (tm instanceof X509TrustManager) {
                            platformManager = (X509TrustManager) tm;
                            break;
                        }
                    }
                } catch (GeneralSecurityException e) {
                    throw new CertificateException(e);
                }
                if (platformManager == null) {
                    throw new CertificateException("No X509TrustManager available");
                }
            }
            return platformManager;
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            try {
                // A failed lookup yields an empty issuer list rather than an exception, since this
                // method cannot throw CertificateException.
                return platformManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                return new X509Certificate[0];
            }
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformManager().checkServerTrusted(chain, authType);
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformManager().checkClientTrusted(chain, authType);
        }

    }

}
