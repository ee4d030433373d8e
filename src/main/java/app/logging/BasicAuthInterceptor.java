/*
 * Adds an HTTP Basic Authorization header to each request that passes through this OkHttp
 * interceptor when the credentials system property is set, and forwards the request untouched when
 * it is not.
 */
package app.logging;

import okio.ByteString;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class BasicAuthInterceptor implements Interceptor {
    /** The log server's "user:password", a setting that the app doesn't ship; with none set, requests go without it. */
    public static final String CREDENTIALS_PROPERTY = "passenger.graylog.credentials";

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        String userAndPassword = System.getProperty(CREDENTIALS_PROPERTY);
        if (userAndPassword == null) return chain.proceed(chain.request());
        Request.Builder builder = chain.request().newBuilder();
        Charset charset = StandardCharsets.ISO_8859_1;
        // Characters that ISO-8859-1 cannot hold are replaced with '?' by getBytes before
        // encoding.
        byte[] bytes = userAndPassword.getBytes(charset);
        ByteString credentials = new ByteString(bytes);
        // Request.Builder.header replaces any Authorization header already present; for example,
        // "ab:cd" is sent as "Basic YWI6Y2Q=".
        builder.header("Authorization", "Basic ".concat(credentials.base64()));
        return chain.proceed(builder.build());
    }
}
