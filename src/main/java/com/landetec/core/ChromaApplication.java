/*
 * Application entry point that starts crash reporting, the Intercom messenger and Twitter, and
 * builds the dependency graph. onCreate creates four network components, each from its own module
 * given the application context. It combines them with an AppModule into one AppComponent, which
 * screens reach through getAppComponent. The component is assigned only in onCreate, so
 * getAppComponent returns null before that runs.
 */
package com.landetec.core;

import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.landetec.lepsnap.R;
import com.landetec.network.DaggerNetworkComponent;
import com.landetec.network.NetworkComponent;
import com.landetec.network.NetworkModule;
import com.landetec.network.googleplaces.DaggerGooglePlacesNetworkComponent;
import com.landetec.network.googleplaces.GooglePlacesNetworkComponent;
import com.landetec.network.googleplaces.GooglePlacesNetworkModule;
import com.landetec.network.inaturalist.DaggerInatNetworkComponent;
import com.landetec.network.inaturalist.InatNetworkComponent;
import com.landetec.network.inaturalist.InatNetworkModule;
import com.landetec.network.lepnet.DaggerLepNetNetworkComponent;
import com.landetec.network.lepnet.LepNetNetworkComponent;
import com.landetec.network.lepnet.LepNetNetworkModule;
import com.crashlytics.android.Crashlytics;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

import io.fabric.sdk.android.Fabric;
import io.intercom.android.sdk.Intercom;

public class ChromaApplication extends MultiDexApplication {

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Crash reporting is started before the rest of the setup, so failures in the later steps
        // can be reported.
        Fabric.with(this, new Crashlytics());
        // The Intercom key and app id are read from string resources.
        Intercom.initialize(this, getString(R.string.intercom_api_key), getString(R.string.intercom_app_id));

        // All four components must exist before initAppComponent, because DaggerAppComponent's
        // builder throws IllegalStateException when any of them is missing.
        NetworkComponent networkComponent = getNetworkComponent();
        LepNetNetworkComponent lepNetComponent = getLepnetNetworkComponent();
        GooglePlacesNetworkComponent googlePlacesNetworkComponent = getGooglePlacesNetworkComponent();
        InatNetworkComponent inatNetworkComponent = getInatNetworkComponent();
        initAppComponent(networkComponent, lepNetComponent, googlePlacesNetworkComponent, inatNetworkComponent);
        initTwitter();
    }

    private NetworkComponent getNetworkComponent() {
        // Each network module receives the application context rather than this instance; the four
        // builders below follow the same pattern.
        return DaggerNetworkComponent.builder()
                .networkModule(new NetworkModule(getApplicationContext()))
                .build();
    }

    private LepNetNetworkComponent getLepnetNetworkComponent() {
        return DaggerLepNetNetworkComponent.builder()
                .lepNetNetworkModule(new LepNetNetworkModule(getApplicationContext()))
                .build();
    }

    private GooglePlacesNetworkComponent getGooglePlacesNetworkComponent() {
        return DaggerGooglePlacesNetworkComponent.builder()
                .googlePlacesNetworkModule(new GooglePlacesNetworkModule(getApplicationContext()))
                .build();
    }

    private InatNetworkComponent getInatNetworkComponent() {
        return DaggerInatNetworkComponent.builder()
                .inatNetworkModule(new InatNetworkModule(getApplicationContext()))
                .build();
    }

    private void initAppComponent(NetworkComponent networkComponent,
                                  LepNetNetworkComponent lepNetComponent,
                                  GooglePlacesNetworkComponent googlePlacesComponent,
                                  InatNetworkComponent inatComponent) {
        // AppModule gets the application itself, which provideContext later hands out as the
        // Context binding.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .networkComponent(networkComponent)
                .lepNetNetworkComponent(lepNetComponent)
                .googlePlacesNetworkComponent(googlePlacesComponent)
                .inatNetworkComponent(inatComponent)
                .build();
    }

    private void initTwitter() {
        // The consumer key and secret are read from string resources and wrapped into the auth
        // config that Twitter.initialize needs.
        TwitterAuthConfig authConfig =
                new TwitterAuthConfig(
                        getString(R.string.twitter_consumer_key),
                        getString(R.string.twitter_consumer_secret)
                );
        TwitterConfig config = new TwitterConfig.Builder(this)
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(authConfig)
                .debug(true)
                .build();
        // Runs last, after the dependency graph exists.
        Twitter.initialize(config);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
