/*
 * Assembles the object graph for CategorySearchActivity. The builder collects a
 * CategorySearchModule and an AppComponent, build checks that both are present, and initialize
 * turns them into a chain of providers. The API providers ask the AppComponent on every get, the
 * view comes from the module, and the presenter provider combines the view with ChromaApiV2.
 * inject passes the activity to a members injector that holds the ChromaApi and presenter
 * providers.
 */
package com.landetec.ui.publish;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCategorySearchComponent implements CategorySearchComponent {
    private Provider<ChromaApi> provideChromaApiProvider;

    private Provider<CategorySearchContract.View> provideViewProvider;

    private Provider<ChromaApiV2> provideChromaApiV2Provider;

    private Provider<CategorySearchPresenter> categorySearchPresenterProvider;

    private MembersInjector<CategorySearchActivity> categorySearchActivityMembersInjector;

    private DaggerCategorySearchComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory's create receives a provider field's current value, so a
     * provider must be assigned before any later factory uses it; moving the presenter step above
     * the view step would hand it null.
     */
    private void initialize(final Builder builder) {
        this.provideChromaApiProvider =
                new Factory<ChromaApi>() {
                    // Copied from the builder when the factory is created, so later changes to the
                    // builder do not reach it.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ChromaApi get() {
                        // A null from the AppComponent fails here with a NullPointerException, at
                        // get time rather than during build.
                        return Preconditions.checkNotNull(
                                appComponent.provideChromaApi(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.provideViewProvider =
                CategorySearchModule_ProvideViewFactory.create(builder.categorySearchModule);

        this.provideChromaApiV2Provider =
                new Factory<ChromaApiV2>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ChromaApiV2 get() {
                        return Preconditions.checkNotNull(
                                appComponent.provideChromaApiV2(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The no-op injector means the presenter gets its view and ChromaApiV2 only through its
        // constructor.
        this.categorySearchPresenterProvider =
                CategorySearchPresenter_Factory.create(
                        MembersInjectors.<CategorySearchPresenter>noOp(),
                        provideViewProvider,
                        provideChromaApiV2Provider);

        // The activity injector receives ChromaApi directly as well as through the presenter
        // provider.
        this.categorySearchActivityMembersInjector =
                CategorySearchActivity_MembersInjector.create(
                        provideChromaApiProvider, categorySearchPresenterProvider);
    }

    @Override
    public void inject(CategorySearchActivity categorysearchactivity) {
        categorySearchActivityMembersInjector.injectMembers(categorysearchactivity);
    }

    public static final class Builder {
        private CategorySearchModule categorySearchModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * A missing part fails here with an IllegalStateException naming its class, instead of
         * causing a null provider later.
         */
        public CategorySearchComponent build() {
            if (categorySearchModule == null) {
                throw new IllegalStateException(
                        CategorySearchModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCategorySearchComponent(this);
        }

        /**
         * Null is rejected at set time, so build's null checks only catch setters that were never
         * called.
         */
        public Builder categorySearchModule(CategorySearchModule categorySearchModule) {
            this.categorySearchModule = Preconditions.checkNotNull(categorySearchModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
