/*
 * Wraps a failed Retrofit call as an unchecked exception tagged with a Kind: an HTTP error
 * response, a network IOException, or any other throwable. The three static factories all feed one
 * private constructor. For HTTP errors, that constructor decodes the error body into a
 * BaseErrorResponse using the Retrofit instance's own converter. getMessage then prefers the
 * server's error text over the plain message.
 */
package com.landetec.network;

import com.landetec.models.BaseErrorResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitException extends RuntimeException {

    public enum Kind {
        NETWORK,
        HTTP,
        UNEXPECTED
    }

    private final String url;
    private final Kind kind;
    private BaseErrorResponse errorResponse;

    static RetrofitException httpError(String url, Response response, Retrofit retrofit) {
        // For a 404 response whose reason is "Not Found", the base message becomes "404 Not
        // Found".
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, url, response, Kind.HTTP, null, retrofit);
    }

    static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception, null);
    }

    static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception, null);
    }

    private RetrofitException(String message, String url, Response response, Kind kind, Throwable exception, Retrofit retrofit) {
        super(message, exception);
        this.url = url;
        this.kind = kind;
        // Only the HTTP path passes a response, and any exception while converting leaves
        // errorResponse null rather than escaping the constructor.
        if (null != response) {
            Converter<ResponseBody, BaseErrorResponse> errorConverter = retrofit.responseBodyConverter(BaseErrorResponse.class, new Annotation[0]);
            try {
                errorResponse = errorConverter.convert(response.errorBody());
            } catch (Exception e) {
                errorResponse = null;
            }
        } else {
            errorResponse = null;
        }
    }

    public BaseErrorResponse getErrorResponse() {
        return errorResponse;
    }

    @Override
    public String getMessage() {
        String customMsg;
        try {
            // A null errorResponse throws here and is caught, and a null error string is caught
            // below, so both fall back to the base message.
            customMsg = getErrorResponse().getError();
        } catch (Exception e) {
            customMsg = super.getMessage();
        }
        if (customMsg == null) {
            customMsg = super.getMessage();
        }
        return customMsg;
    }
}
