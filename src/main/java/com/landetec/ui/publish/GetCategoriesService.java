/*
 * Background service that fetches the latest categories from the API, stores them through
 * PublishUtil and sends a local broadcast with the action "categories_action". Dagger injects the
 * API client in onCreate, before any intent is handled. onHandleIntent returns right after
 * subscribing, and results arrive on the main thread. Errors go to onFailed, which does nothing,
 * so no broadcast is sent on failure.
 */
package com.landetec.ui.publish;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.landetec.core.ChromaApplication;
import com.landetec.models.network.GetLatestCategoriesResponse;
import com.landetec.network.ChromaApi;
import com.landetec.utils.PublishUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class GetCategoriesService extends IntentService
{
    @Inject
    ChromaApi chromaApi;

    public static Intent getIntent(Context context)
    {
        Intent intent = new Intent(context, GetCategoriesService.class);
        return intent;
    }


    @Override
    public void onCreate()
    {
        super.onCreate();

        // The application must be a ChromaApplication, or this cast throws ClassCastException.
        ChromaApplication application = (ChromaApplication) getApplication();
        GetCategoriesComponent component = DaggerGetCategoriesComponent.builder()
                                               .appComponent(application.getAppComponent())
                                               .getCategoriesModule(
                                                   new GetCategoriesModule(this))
                                               .build();

        component.inject(this);
    }

    public GetCategoriesService()
    {
        // IntentService uses this name for its worker thread.
        super(GetCategoriesService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        // The request runs on the IO scheduler, and both callbacks are delivered on the main
        // thread.
        chromaApi.getLatestCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> latestCategoriesLoaded(response), error -> onFailed(error));
    }

    private void latestCategoriesLoaded(GetLatestCategoriesResponse response)
    {
        PublishUtil.setLatestCategories(response.getLatestCategories());

        Intent intent = new Intent("categories_action");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void onFailed(Throwable error)
    {

    }
}
