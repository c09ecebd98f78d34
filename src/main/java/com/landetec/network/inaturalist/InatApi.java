package com.landetec.network.inaturalist;

import com.landetec.models.inaturalist.InatAuthRequest;
import com.landetec.models.inaturalist.InatAuthResponse;
import com.landetec.models.inaturalist.InatUser;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit Api interface for Inaturalist REST API.
 */
public interface InatApi {

    /**
     * Authenticate the user and return the authentication response.
     *
     * @return authResponse
     */
    @POST("oauth/token/")
    Observable<InatAuthResponse> authenticate(@Body InatAuthRequest authRequest);

    /**
     * The token is sent verbatim as the Authorization header, so any scheme prefix must already be
     * in it. A null value omits the header.
     */
    @GET("users/edit.json/")
    Observable<InatUser> fetchUser(@Header("Authorization") String authToken);

}
