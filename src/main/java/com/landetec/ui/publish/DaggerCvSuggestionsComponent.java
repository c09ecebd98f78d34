/*
 * Assembles the object graph for CvSuggestionsActivity. The builder collects a CvSuggestionsModule
 * and an AppComponent, build checks that both are set, and initialize wires them into providers.
 * The view comes from the module, while the context and both API clients are fetched from the
 * AppComponent on every get. The presenter provider combines all four in the order
 * CvSuggestionsPresenter_Factory expects, and inject passes the activity to a members injector
 * holding the ChromaApi and presenter providers.
 */
package com.landetec.ui.publish;

import android.content.Context;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCvSuggestionsComponent implements CvSuggestionsComponent {
    /**
     * One instance of this provider is shared by the presenter factory and the activity injector;
     * each get still asks the AppComponent again.
     */
    private Provider<ChromaApi> provideChromaApiProvider;

    private Provider<CvSuggestionsContract.View> provideViewProvider;

    private Provider<Context> provideContextProvider;

    private Provider<ChromaApiV2> provideChromaApiV2Provider;

    private Provider<CvSuggestionsPresenter> cvSuggestionsPresenterProvider;

    private MembersInjector<CvSuggestionsActivity> cvSuggestionsActivityMembersInjector;

    private DaggerCvSuggestionsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider field must be assigned before the create call that reads it; reordering these
     * steps would pass null into CvSuggestionsPresenter_Factory.create or the members injector.
     */
    private void initialize(final Builder builder) {
        this.provideChromaApiProvider =
                new Factory<ChromaApi>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ChromaApi get() {
                        return Preconditions.checkNotNull(
                                appComponent.provideChromaApi(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.provideViewProvider =
                CvSuggestionsModule_ProvideViewFactory.create(builder.cvSuggestionsModule);

        // Supplies the Context that the presenter keeps as its application context.
        this.provideContextProvider =
                new Factory<Context>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Context get() {
                        return Preconditions.checkNotNull(
                                appComponent.provideContext(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.provideChromaApiV2Provider =
                new Factory<ChromaApiV2>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ChromaApiV2 get() {
                        // A null from the AppComponent fails here with a NullPointerException when
                        // get is called, not when the component is built.
                        return Preconditions.checkNotNull(
                                appComponent.provideChromaApiV2(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The arguments follow the presenter's constructor order: view, context, ChromaApi,
        // ChromaApiV2. The no-op injector adds nothing after construction.
        this.cvSuggestionsPresenterProvider =
                CvSuggestionsPresenter_Factory.create(
                        MembersInjectors.<CvSuggestionsPresenter>noOp(),
                        provideViewProvider,
                        provideContextProvider,
                        provideChromaApiProvider,
                        provideChromaApiV2Provider);

        // The activity gets the ChromaApi provider directly, alongside the presenter provider.
        this.cvSuggestionsActivityMembersInjector =
                CvSuggestionsActivity_MembersInjector.create(
                        provideChromaApiProvider, cvSuggestionsPresenterProvider);
    }

    @Override
    public void inject(CvSuggestionsActivity cvsuggestionsactivity) {
        // Each call runs the members injector; with CvSuggestionsPresenter_Factory, the activity
        // gets a new presenter every time.
        cvSuggestionsActivityMembersInjector.injectMembers(cvsuggestionsactivity);
    }

    public static final class Builder {
        private CvSuggestionsModule cvSuggestionsModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Both parts are required; a missing one is reported here by class name rather than as a
         * null dereference during initialize.
         */
        public CvSuggestionsComponent build() {
            if (cvSuggestionsModule == null) {
                throw new IllegalStateException(
                        CvSuggestionsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCvSuggestionsComponent(this);
        }

        /**
         * Null is rejected when the module is set, so build only catches a setter that was never
         * called.
         */
        public Builder cvSuggestionsModule(CvSuggestionsModule cvSuggestionsModule) {
            this.cvSuggestionsModule = Preconditions.checkNotNull(cvSuggestionsModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
