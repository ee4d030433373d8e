package app.logging;

import bytes.ByteSequence;

import http.HttpRequest;
import http.HttpResponse;
import http.RequestInterceptor;

import interceptors.InterceptorChain;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class BasicAuthInterceptor implements RequestInterceptor {
    @Override
    public final HttpResponse intercept(InterceptorChain chain) {
        HttpRequest.Builder builder = chain.request.newBuilder();
        Charset charset = StandardCharsets.ISO_8859_1;
        byte[] bytes = "USERNAME:PASSWORD".getBytes(charset);
        ByteSequence credentials = new ByteSequence(bytes);
        builder.header("Authorization", "Basic ".concat(credentials.base64()));
        return chain.proceed(builder.build());
    }
}
