/*
 * Declares the second Retrofit API, whose relative paths resolve against a base URL ending in
 * "api2/". It covers the photo feed, photo lists, categories, places, user search, map cluster
 * tiles and lepnet records. Several methods call the same photos/list_photos/ endpoint with
 * different filter parameters, so the method a caller picks decides which query keys are sent.
 */
package com.landetec.network;

import com.landetec.models.Category;
import com.landetec.models.LastCatalogNumber;
import com.landetec.models.LepNetRecord;
import com.landetec.models.Place;
import com.landetec.models.User;
import com.landetec.models.network.FollowRecommendedResponse;
import com.landetec.models.network.GetBreadcrumbResponse;
import com.landetec.models.network.GetCategoriesResponse;
import com.landetec.models.network.GetCategoryCvSuggestionsResponse;
import com.landetec.models.network.GetFiguresResponse;
import com.landetec.models.network.GetRecentPlacesResponse;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ChromaApiV2 {

    /**
     * Pages by offset_id rather than by a numeric offset; a null offsetId omits the parameter.
     */
    @GET("photos/feed/")
    Observable<GetFiguresResponse> getFollowingFeed(@Query("limit") int limit, @Query("offset_id") String offsetId);

    @POST("photos/like_comment/")
    Observable<Response<Void>> likeComment(@Query("comment_id") String commentId);

    @POST("photos/unlike_comment/")
    Observable<Response<Void>> unlikeComment(@Query("comment_id") String commentId);

    @GET("users/get_follow_recommendations/")
    Observable<FollowRecommendedResponse> getFollowRecommendations(@Query("offset") Integer offset);

    @DELETE("users/delete_follow_recommendation/")
    Observable<Response<Void>> deleteFollowRecommendation(@Query("user_id") String userId);

    /**
     * filter_empty_categories=false is fixed in the path, and the JSON array is parsed straight
     * into a list of Category.
     */
    @GET("categories/search/?filter_empty_categories=false")
    Observable<List<Category>> searchCategories(@Query("keywords") String keywords);

    @GET("photos/list_photos/")
    Observable<GetFiguresResponse> getFigures(@Query("offset") Integer offset);

    /**
     * Nullable wrapper types let callers leave out any filter, while the include_children boolean
     * is always sent as true or false.
     */
    @GET("photos/list_photos/")
    Observable<GetFiguresResponse> getFiguresForCategory(@Query("category") String categoryIds, @Query("include_children") boolean includeChildren, @Query("username") String userName, @Query("following_only") Boolean following_only, @Query("offset") Integer offset, @Query("limit") Integer limit);

    @GET("photos/list_photos/")
    Observable<GetFiguresResponse> getFiguresForStream(@Query("stream") String streamId, @Query("offset_id") String offsetId, @Query("limit") Integer limit);

    @GET("photos/list_photos/")
    Observable<GetFiguresResponse> getUserFigures(@Query("username") String username, @Query("limit") int limit, @Query("offset_id") String offsetId);

    @GET("places/get_recent_places/")
    Observable<GetRecentPlacesResponse> getRecentPlaces();

    /**
     * Every map entry becomes a query parameter, so the caller builds the full filter set.
     * Retrofit rejects null keys or null values in the map.
     */
    @GET("places/search/")
    Observable<List<Place>> searchPlaces(@QueryMap Map<String, String> map);

    @GET("photos/list_photos/")
    Observable<GetFiguresResponse> getPlaceFigures(@Query("place_id") String placeId, @Query("include_children") boolean includeChildren, @Query("offset_id") String offsetId);

    @GET("categories/list_categories/")
    Observable<GetCategoriesResponse> getCategories(@Query("parent") String parent, @Query("user") String user, @Query("place") String place, @Query("following_only") Boolean following_only, @Query("filter_empty_categories") Boolean filter_empty_categories);

    @GET("categories/breadcrumb/")
    Observable<GetBreadcrumbResponse> getCategoryBreadcrumb(@Query("category") String category, @Query("user") String user, @Query("place") String place, @Query("following_only") Boolean following_only);

    /**
     * The image URL is sent as a query value, which Retrofit URL-encodes.
     */
    @GET("categories/cv_suggestions/")
    Observable<GetCategoryCvSuggestionsResponse> getCategoryCvSuggestions(@Query("limit") int limit, @Query("image_url") String imageUrl);

    @GET("users/search/")
    Observable<List<User>> searchUsers(@Query("keywords") String keywords);

    /**
     * Results come back as raw JsonElement values, leaving the caller to decide how to parse each
     * item.
     */
    @GET("search/search/")
    Observable<List<JsonElement>> search(@Query("keywords") String keywords);

    @GET("photos/list_photos/")
    Observable<GetFiguresResponse> getClusterFigures(@Query("cluster_id") String clusterId, @Query("category") String category, @Query("include_children") boolean includeChildren, @Query("offset_id") String offsetId);

    @GET
    Observable<ResponseBody> getClustersTile(@Url String tileURLString);

    @POST("lepnet/add_species/")
    Observable<Category> findCategoryWithLepNetParameters(@Body LepNetRecord lepNetRecord);

    /**
     * This path has no trailing slash, unlike the add_species endpoint.
     */
    @GET("lepnet/get_last_catalog_number")
    Observable<LastCatalogNumber> getLastCatalogNumber();
}
