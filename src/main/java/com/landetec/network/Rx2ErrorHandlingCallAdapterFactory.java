/*
 * Wraps Retrofit's RxJava2 call adapter so that errors from the Observables it returns come out as
 * RetrofitException. get() asks the stock factory for an adapter and wraps it. adapt() lets the
 * stock adapter build the reactive object and attaches onErrorResumeNext only when that object is
 * an Observable. Other types, such as Single or Flowable, pass through with their original errors.
 */
package com.landetec.network;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * RxJava2CallAdapterFactory whose Observables fail with RetrofitException: HTTP for a non-2xx status
 * (with the server's error body), NETWORK for an IOException, UNEXPECTED otherwise.
 */
public class Rx2ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    /**
     * This factory does the actual adapting and is asked about every return type.
     */
    private final RxJava2CallAdapterFactory original = RxJava2CallAdapterFactory.create();

    private Rx2ErrorHandlingCallAdapterFactory() {
    }

    public static CallAdapter.Factory create() {
        return new Rx2ErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?, ?> wrapped = original.get(returnType, annotations, retrofit);
        // Null means the stock factory does not handle this return type. Retrofit then tries the
        // other registered factories.
        if (wrapped == null) {
            return null;
        }
        return new RxCallAdapterWrapper<>(retrofit, wrapped);
    }

    private static class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final Retrofit retrofit;
        private final CallAdapter<R, ?> wrapped;

        @SuppressWarnings("unchecked")
        RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<?, ?> wrapped) {
            this.retrofit = retrofit;
            // The unchecked cast only sets R. Calls still go straight back to the same adapter.
            this.wrapped = (CallAdapter<R, ?>) wrapped;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object adapt(Call<R> call) {
            Object result = wrapped.adapt(call);
            if (result instanceof Observable) {
                // Each error is replaced by one RetrofitException. For example, an HTTP 404
                // becomes the HTTP kind and a dropped connection (an IOException) becomes the
                // NETWORK kind.
                Function<Throwable, Observable<Object>> f = t -> Observable.error(asRetrofitException(t));
                return ((Observable<Object>) result).onErrorResumeNext(f);
            }
            return result;
        }

        private RetrofitException asRetrofitException(Throwable throwable) {
            if (throwable instanceof HttpException) {
                Response<?> response = ((HttpException) throwable).response();
                // The URL is read from the request that produced the raw response. Retrofit is
                // passed along so the error body can be converted later.
                return RetrofitException.httpError(response.raw().request().url().toString(), response, retrofit);
            }
            if (throwable instanceof IOException) {
                return RetrofitException.networkError((IOException) throwable);
            }
            return RetrofitException.unexpectedError(throwable);
        }
    }
}
