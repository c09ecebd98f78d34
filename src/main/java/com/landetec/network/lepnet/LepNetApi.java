package com.landetec.network.lepnet;

import com.landetec.models.lepnet.LepNetCollectionResponse;
import com.landetec.models.lepnet.LepNetOccurrenceRecord;
import com.landetec.models.lepnet.LepNetUser;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit Api interface for LepNet REST API
 */
public interface LepNetApi {

    /**
     * Authenticate the user with username/password combo and get a token in return to use for other requests.
     *
     * @return authResponse (With a token)
     */
    @FormUrlEncoded
    @POST("token.php")
    Observable<LepNetUser> authenticate(@Field("un") String username,
                                        @Field("pw") String password);

    /**
     * Username and token must come from a prior authenticate call. A null field is dropped from
     * the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("rights.php")
    Observable<LepNetCollectionResponse> getCollections(@Field("un") String username,
                                                        @Field("token") String token);

    /**
     * All four fields are sent form-encoded. The response is decoded as a string-keyed map, so an
     * empty lookup must still arrive as a JSON object.
     */
    @FormUrlEncoded
    @POST("occurrencelookup.php")
    Observable<HashMap<String, LepNetOccurrenceRecord>> lookupOccurrenceRecordWithCatalogNumber(@Field("catnum") String catalogNumber,
                                                                                @Field("collid") String collectionId,
                                                                                @Field("un") String username,
                                                                                @Field("token") String token);

}
