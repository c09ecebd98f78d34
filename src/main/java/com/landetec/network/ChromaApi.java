/*
 * Declares the Retrofit endpoints for users, authentication, photos, comments, likes, follows,
 * streams, connected accounts, search history and activities. Retrofit builds the implementation
 * from the annotations, and the relative paths resolve against a base URL that NetworkModule ends
 * with "api/". Each method returns an RxJava Observable. Endpoints declared as Response<Void>
 * expose only the status and headers, while ResponseBody ones return the raw body unparsed.
 */
package com.landetec.network;

import com.landetec.models.ConnectedAccount;
import com.landetec.models.PasswordResetRequest;
import com.landetec.models.SearchHistory;
import com.landetec.models.network.AuthenticationRequest;
import com.landetec.models.network.AuthenticationResponse;
import com.landetec.models.network.ConnectedAccountsResponse;
import com.landetec.models.network.CreateCommentRequest;
import com.landetec.models.network.CreateFigureRequest;
import com.landetec.models.network.FigureCategoryIDUpdateRequest;
import com.landetec.models.network.FollowStreamRequest;
import com.landetec.models.network.FollowingStreamResponse;
import com.landetec.models.network.GetActivitiesResponse;
import com.landetec.models.network.GetCategoryDetailsResponse;
import com.landetec.models.network.GetCommentsResponse;
import com.landetec.models.network.GetFigureDetailsResponse;
import com.landetec.models.network.GetFigureLikesResponse;
import com.landetec.models.network.GetLatestCategoriesResponse;
import com.landetec.models.network.GetUserResponse;
import com.landetec.models.network.SearchHistoryResponse;
import com.landetec.models.network.SendCommentResponse;
import com.landetec.models.network.SignUpRequest;
import com.landetec.models.network.StreamDetailResponse;
import com.landetec.models.network.StreamSettingsUpdateWrapper;
import com.landetec.models.network.StreamsResponse;
import com.landetec.models.network.SuggestedIDRequest;
import com.landetec.models.network.TemporaryImageRequest;
import com.landetec.models.network.TemporaryImageResponse;
import com.landetec.models.network.UpdateFigureRequest;
import com.landetec.models.network.UpdateUserRequest;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ChromaApi {

    /**
     * Returns the same AuthenticationResponse type as the authenticate calls.
     */
    @POST("users/")
    Observable<AuthenticationResponse> signUp(@Body SignUpRequest signUpRequest);

    @POST("users/authenticate/")
    Observable<AuthenticationResponse> authenticate(@Body AuthenticationRequest authenticationRequest);

    /**
     * Posts to the same path as authenticate, but sends a ConnectedAccount body instead of
     * credentials.
     */
    @POST("users/authenticate/")
    Observable<AuthenticationResponse> authenticateWithSocialAccount(@Body ConnectedAccount connectAccountRequest);

    /**
     * Takes no arguments, so the request carries nothing beyond what the shared OkHttp client
     * adds.
     */
    @GET("users/authenticate/")
    Observable<AuthenticationResponse> authenticateUser();

    /**
     * Unlike the other photo paths, this one has no trailing slash, so the request URL ends with
     * the id itself.
     */
    @DELETE("photos/{figure_id}")
    Observable<Response<Void>> deleteFigure(@Path("figure_id") String figureId);

    @POST("photos/")
    Observable<CreateFigureRequest> createFigure(@Body CreateFigureRequest createFigureRequest);

    @PUT("photos/{figure_id}/")
    Observable<ResponseBody> updateFigure(@Path("figure_id") String figureId, @Body UpdateFigureRequest updateFigureRequest);

    /**
     * Uses the same PUT path as updateFigure but sends a narrower body, and returns only the
     * response status.
     */
    @PUT("photos/{figure_id}/")
    Observable<Response<Void>> updateFigureCategoryId(@Path("figure_id") String figureId, @Body FigureCategoryIDUpdateRequest figureCategoryIDUpdateRequest);

    /**
     * Retrofit URL-encodes the image name before placing it in the path.
     */
    @POST("temporary_images/{image_name}")
    Observable<TemporaryImageResponse> uploadTemporaryImage(@Path("image_name") String imageName, @Body TemporaryImageRequest temporaryImageRequest);

    @GET("photos/{id}/")
    Observable<GetFigureDetailsResponse> getFigureDetails(@Path("id") String id);

    /**
     * The fixed query mode=edit is part of the relative URL, so this call differs from
     * getFigureDetails only by that parameter.
     */
    @GET("photos/{id}/?mode=edit")
    Observable<GetFigureDetailsResponse> getFigureForEdit(@Path("id") String id);

    /**
     * Each category variant hard-codes its query in the path: with_figures_only=false here and
     * mode=publish in the next one.
     */
    @GET("categories/{category_id}/?with_figures_only=false")
    Observable<GetCategoryDetailsResponse> getCategoryDetails(@Path("category_id") String categoryId);

    @GET("categories/{category_id}/?mode=publish")
    Observable<GetCategoryDetailsResponse> getCategoryDetailsForPublish(@Path("category_id") String categoryId);

    @GET("latest-categories/")
    Observable<GetLatestCategoriesResponse> getLatestCategories();

    @GET("photos/{photo_id}/likes/")
    Observable<GetFigureLikesResponse> getFigureLikes(@Path("photo_id") String photoId);

    /**
     * Offset is an Integer so it can be null, in which case Retrofit leaves the offset parameter
     * out of the URL.
     */
    @GET("photos/{figure_id}/comments/")
    Observable<GetCommentsResponse> getComments(@Path("figure_id") String figureId, @Query("offset") Integer offset);

    @POST("photos/{figure_id}/comments/")
    Observable<SendCommentResponse> sendComment(@Path("figure_id") String figureId, @Body CreateCommentRequest createCommentRequest);

    /**
     * Like and unlike use the same path with POST and DELETE, and neither returns a body.
     */
    @POST("photos/{id}/likes/")
    Observable<Response<Void>> postLike(@Path("id") String id);

    @DELETE("photos/{id}/likes/")
    Observable<Response<Void>> deleteLike(@Path("id") String id);

    @DELETE("comments/{comment_id}/")
    Observable<Response<Void>> deletePhotoComment(@Path("comment_id") String comment_id);

    /**
     * Shares its path with getFollowings; this variant adds two boolean flags that Retrofit always
     * sends as true or false.
     */
    @GET("users/{user_id}/followed_users/")
    Observable<FollowingStreamResponse> getFollowing(@Path("user_id") String followerId, @Query("with_latest_photos") boolean withLatestPhotos, @Query("sort_by_last_activity") boolean sortByLastActivity, @Query("offset") Integer offset);

    @GET("users/{user_id}/followers/")
    Observable<FollowingStreamResponse> getFollowers(@Path("user_id") String streamId, @Query("offset") Integer offset);

    @GET("users/{user_id}/followed_users/")
    Observable<FollowingStreamResponse> getFollowings(@Path("user_id") String userId, @Query("offset") Integer offset);

    /**
     * Follow and unfollow use different paths without trailing slashes, with POST and DELETE
     * respectively.
     */
    @POST("users/{user_id}/follow")
    Observable<Response<Void>> followUser(@Path("user_id") String followingId);

    @DELETE("users/{user_id}/unfollow")
    Observable<Response<Void>> unfollowUser(@Path("user_id") String unfollowingId);

    @POST("streams/{stream_id}/follow")
    Observable<Response<Void>> followActionStream(@Path("stream_id") String streamId, @Body FollowStreamRequest followStreamRequest);

    @PUT("streams/{stream_id}")
    Observable<StreamDetailResponse> updateStreamSettings(@Path("stream_id") String streamId, @Body StreamSettingsUpdateWrapper streamSettingsUpdateWrapper);

    /**
     * The parameter is a Boolean rather than a boolean, so a null value drops essential_only from
     * the query.
     */
    @GET("users/{user_id}/streams")
    Observable<StreamsResponse> getStreams(@Path("user_id") String userId, @Query("essential_only") Boolean essential_only);

    @GET("streams/{stream_id}")
    Observable<StreamDetailResponse> getStreamDetail(@Path("stream_id") String streamId);

    @GET("users/{user_id}/")
    Observable<GetUserResponse> getUser(@Path("user_id") String userId);

    @PUT("users/{user_id}/")
    Observable<GetUserResponse> updateUserInfo(@Path("user_id") String userId, @Body UpdateUserRequest updateUserRequest);

    @POST("users/passwordreset/")
    Observable<ResponseBody> passwordReset(@Body PasswordResetRequest passwordResetRequest);

    /**
     * Posts to the same path as addConnectedAccountToUser with the same body type, so the two
     * requests are identical on the wire.
     */
    @POST("users/connected_accounts/")
    Observable<ConnectedAccountsResponse> createConnectedAccount(@Body ConnectedAccount connectedAccount);

    @POST("users/connected_accounts/")
    Observable<ConnectedAccountsResponse> addConnectedAccountToUser(@Body ConnectedAccount connectedAccount);

    @GET("users/connected_accounts/")
    Observable<ConnectedAccountsResponse> getConnectedAccounts();

    @DELETE("users/connected_accounts/{account_id}")
    Observable<Response<Void>> deleteConnectedAccount(@Path("account_id") String accountId);

    /**
     * Posts to the comments path that sendComment uses, sending a SuggestedIDRequest that
     * NetworkModule serializes through its own type adapter.
     */
    @POST("photos/{figure_id}/comments/")
    Observable<SendCommentResponse> sendSuggestedIDToFigure(@Path("figure_id") String figureId, @Body SuggestedIDRequest suggestedIDRequest);

    @GET("users/searchhistory/")
    Observable<SearchHistoryResponse> getSearchHistory();

    @POST("users/searchhistory/")
    Observable<Response<Void>> insertSearchHistory(@Body SearchHistory searchHistory);

    /**
     * Deletes the whole search history; the request names no single entry.
     */
    @DELETE("users/searchhistory/")
    Observable<Response<Void>> deleteSearchHistory();

    @GET("activities/")
    Observable<GetActivitiesResponse> getActivities(@Query("offset") Integer offset);

    @PUT("activities/")
    Observable<Response<Void>> markActivitiesRead();
}
