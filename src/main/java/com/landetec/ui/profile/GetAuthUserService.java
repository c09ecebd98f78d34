/*
 * Refreshes the signed-in user in the background. onCreate injects the ChromaApi through its
 * component, and each handled intent starts an authenticateUser request on an IO thread. On
 * success, the user is stored through AuthManager and a UserUpdatedEvent is posted for listeners;
 * errors go to onFailed.
 */
package com.landetec.ui.profile;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.landetec.core.ChromaApplication;
import com.landetec.events.UserUpdatedEvent;
import com.landetec.models.network.AuthenticationResponse;
import com.landetec.network.ChromaApi;
import com.landetec.utils.AuthManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class GetAuthUserService extends IntentService {

  ChromaApi chromaApi;

  public static Intent getIntent(Context context, String userId) {
    Intent intent = new Intent(context, GetAuthUserService.class);
    intent.putExtra("user_id", userId);
    return intent;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Injection runs in onCreate, before any intent is handled, because onHandleIntent uses
    // chromaApi. The application must be a ChromaApplication for the cast to succeed.
    DaggerGetAuthUserServiceComponent.builder()
            .appComponent(((ChromaApplication)getApplication()).getAppComponent())
            .getAuthUserServiceModule(new GetAuthUserServiceModule(this))
            .build()
            .inject(this);
  }

  public GetAuthUserService() {
    super(GetAuthUserService.class.getSimpleName());
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    // onHandleIntent returns once the request is subscribed, and the result arrives later on the
    // main thread.
    chromaApi.authenticateUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    response -> authUserFetched(response),
                    error -> onFailed(error));
  }

  private void authUserFetched(AuthenticationResponse authenticationResponse) {

    AuthManager.setAuthenticatedUser(getApplicationContext(), authenticationResponse.getUser());
    EventBus.getDefault().post(new UserUpdatedEvent());
  }

  private void onFailed(Throwable error) {

  }
}
