package app.logging;

import okio.ByteString;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class BasicAuthInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        Charset charset = StandardCharsets.ISO_8859_1;
        byte[] bytes = "USERNAME:PASSWORD".getBytes(charset);
        ByteString credentials = new ByteString(bytes);
        builder.header("Authorization", "Basic ".concat(credentials.base64()));
        return chain.proceed(builder.build());
    }
}
