/*
 * Builds a dependency-injection component that fills an UploadService's injected members with a
 * ChromaApi taken from an AppComponent. The Builder must receive an AppComponent before build().
 * The constructor then hands the builder to initialize(), which wires a provider and a members
 * injector. inject() passes the service to that injector.
 */
package com.landetec.ui.publish;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUploadServiceComponent implements UploadServiceComponent {
    private Provider<ChromaApi> provideChromaApiProvider;

    private MembersInjector<UploadService> uploadServiceMembersInjector;

    private DaggerUploadServiceComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Each get() calls provideChromaApi() on the captured AppComponent again. A null result
        // throws a NullPointerException with the given message.
        this.provideChromaApiProvider = new Factory<ChromaApi>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ChromaApi get() {
                return Preconditions.checkNotNull(
                        appComponent.provideChromaApi(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The injector reads ChromaApi through this provider, so the provider must be assigned
        // first.
        this.uploadServiceMembersInjector =
                UploadService_MembersInjector.create(this.provideChromaApiProvider);
    }

    @Override
    public void inject(UploadService uploadService) {
        this.uploadServiceMembersInjector.injectMembers(uploadService);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {}

        public UploadServiceComponent build() {
            // appComponent() already rejects null, so this fails only when appComponent() was
            // never called on the builder.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUploadServiceComponent(this);
        }

        /**
         * @deprecated The module instance is only checked for null; the component does not use it.
         */
        @Deprecated
        public Builder uploadServiceModule(UploadServiceModule uploadServiceModule) {
            Preconditions.checkNotNull(uploadServiceModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
