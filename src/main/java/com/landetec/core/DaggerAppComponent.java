/*
 * Implements AppComponent as a set of providers. initialize wires one provider per binding. Five
 * of them adapt methods of the four network components, and the rest come from module factories
 * that receive the providers they depend on. Every public accessor simply calls get() on its
 * provider. None is wrapped in a caching provider here, so the component or factory behind it
 * decides whether a call returns a shared or a new object.
 */
package com.landetec.core;

import android.content.Context;

import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;
import com.landetec.network.NetworkComponent;
import com.landetec.network.googleplaces.GooglePlacesApi;
import com.landetec.network.googleplaces.GooglePlacesNetworkComponent;
import com.landetec.network.inaturalist.InatApi;
import com.landetec.network.inaturalist.InatNetworkComponent;
import com.landetec.network.lepnet.LepNetApi;
import com.landetec.network.lepnet.LepNetNetworkComponent;
import com.landetec.repo.FiguresRepository;
import com.landetec.repo.FiguresRepositoryModule;
import com.landetec.repo.FiguresRepositoryModule_ProvidePhotosRepositoryFactory;
import com.landetec.repo.LibraryPhotosLoaderModule;
import com.landetec.repo.LibraryPhotosLoaderModule_ProvideLibraryPhotosLoaderFactory;
import com.landetec.repo.categories.CategoriesRepository;
import com.landetec.repo.categories.CategoriesRepositoryModule;
import com.landetec.repo.categories.CategoriesRepositoryModule_ProvideCategoriesApiProviderFactory;
import com.landetec.repo.categories.CategoriesRepositoryModule_ProvideCategoriesCacheProviderFactory;
import com.landetec.repo.categories.CategoriesRepositoryModule_ProvidePhotosRepositoryFactory;
import com.landetec.ui.publish.LibraryPhotosLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Backed by NetworkComponent; it is also the dependency handed to the figures repository
   * factory.
   */
  private Provider<ChromaApi> getChromaApiProvider;

  /**
   * Backed by NetworkComponent; the categories API factory depends on it.
   */
  private Provider<ChromaApiV2> getChromaApiV2Provider;

  private Provider<LepNetApi> getLepNetApiProvider;

  private Provider<GooglePlacesApi> getGooglePlacesApiProvider;

  private Provider<InatApi> getInatApiProvider;

  /**
   * Built from the AppModule that the builder requires.
   */
  private Provider<Context> provideContextProvider;

  private Provider<FiguresRepository> provideFiguresRepositoryProvider;

  /**
   * Raw Provider type, like the cache provider below; both feed only the categories repository
   * factory.
   */
  private Provider provideCategoriesApiProvider;

  private Provider provideCategoriesCacheProvider;

  /**
   * Composed from the categories API provider and the categories cache provider.
   */
  private Provider<CategoriesRepository> provideCategoriesRepositoryProvider;

  private Provider<LibraryPhotosLoader> provideLibraryPhotosLoaderProvider;

  /**
   * Private, so instances come only from Builder.build, after its checks have passed.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous Factory copies its component from the builder into a final field when
    // created, so later get() calls no longer touch the builder. Preconditions.checkNotNull turns
    // a null returned by the component into a NullPointerException carrying the quoted message.
    this.getChromaApiProvider =
        new Factory<ChromaApi>() {
          private final NetworkComponent networkComponent = builder.networkComponent;

          @Override
          public ChromaApi get() {
            return Preconditions.checkNotNull(
                networkComponent.getChromaApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getChromaApiV2Provider =
        new Factory<ChromaApiV2>() {
          private final NetworkComponent networkComponent = builder.networkComponent;

          @Override
          public ChromaApiV2 get() {
            return Preconditions.checkNotNull(
                networkComponent.getChromaApiV2(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getLepNetApiProvider =
        new Factory<LepNetApi>() {
          private final LepNetNetworkComponent lepNetNetworkComponent =
              builder.lepNetNetworkComponent;

          @Override
          public LepNetApi get() {
            return Preconditions.checkNotNull(
                lepNetNetworkComponent.getLepNetApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getGooglePlacesApiProvider =
        new Factory<GooglePlacesApi>() {
          private final GooglePlacesNetworkComponent googlePlacesNetworkComponent =
              builder.googlePlacesNetworkComponent;

          @Override
          public GooglePlacesApi get() {
            return Preconditions.checkNotNull(
                googlePlacesNetworkComponent.getGooglePlacesApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getInatApiProvider =
        new Factory<InatApi>() {
          private final InatNetworkComponent inatNetworkComponent =
              builder.inatNetworkComponent;

          @Override
          public InatApi get() {
            return Preconditions.checkNotNull(
                inatNetworkComponent.getLepNetApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Reads the module that build guaranteed is non-null.
    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);
    // Order matters in this method. A factory receives the provider object itself at create time,
    // so getChromaApiProvider must already be assigned here, or null would be handed over.
    this.provideFiguresRepositoryProvider =
        FiguresRepositoryModule_ProvidePhotosRepositoryFactory.create(
            builder.figuresRepositoryModule, getChromaApiProvider);
    // Needs getChromaApiV2Provider, assigned above, for the same ordering reason.
    this.provideCategoriesApiProvider =
        CategoriesRepositoryModule_ProvideCategoriesApiProviderFactory.create(
            builder.categoriesRepositoryModule, getChromaApiV2Provider);
    // Depends on nothing but the module.
    this.provideCategoriesCacheProvider =
        CategoriesRepositoryModule_ProvideCategoriesCacheProviderFactory.create(
            builder.categoriesRepositoryModule);
    // Both category providers above must already be set. The repository factory receives the API
    // provider and the cache provider, in that order.
    this.provideCategoriesRepositoryProvider =
        CategoriesRepositoryModule_ProvidePhotosRepositoryFactory.create(
            builder.categoriesRepositoryModule,
            provideCategoriesApiProvider,
            provideCategoriesCacheProvider);
    // Takes only its module; the loader depends on no other binding here.
    this.provideLibraryPhotosLoaderProvider =
        LibraryPhotosLoaderModule_ProvideLibraryPhotosLoaderFactory.create(
            builder.libraryPhotosLoaderModule);
  }

  @Override
  public ChromaApi provideChromaApi() {
    // Each call goes through the factory to the network component again, since nothing here keeps
    // the result.
    return getChromaApiProvider.get();
  }

  @Override
  public ChromaApiV2 provideChromaApiV2() {
    return getChromaApiV2Provider.get();
  }

  @Override
  public LepNetApi provideLepNetApi() {
    return getLepNetApiProvider.get();
  }

  @Override
  public GooglePlacesApi provideGooglePlacesApi() {
    return getGooglePlacesApiProvider.get();
  }

  @Override
  public InatApi provideInatApi() {
    return getInatApiProvider.get();
  }

  @Override
  public Context provideContext() {
    return provideContextProvider.get();
  }

  @Override
  public FiguresRepository provideFiguresRepository() {
    // Resolves the figures repository through its factory, which in turn calls the ChromaApi
    // provider.
    return provideFiguresRepositoryProvider.get();
  }

  @Override
  public CategoriesRepository provideCategoriesRepository() {
    // Resolves the categories repository through its factory, which reaches both category
    // providers on demand.
    return provideCategoriesRepositoryProvider.get();
  }

  @Override
  public LibraryPhotosLoader provideLibraryPhotosLoader() {
    return provideLibraryPhotosLoaderProvider.get();
  }

  /**
   * Collects the parts of the graph. AppModule and all four network components are mandatory. The
   * three repository and loader modules have no setters, so build always default-constructs them.
   */
  public static final class Builder {
    private AppModule appModule;

    private FiguresRepositoryModule figuresRepositoryModule;

    private CategoriesRepositoryModule categoriesRepositoryModule;

    private LibraryPhotosLoaderModule libraryPhotosLoaderModule;

    private NetworkComponent networkComponent;

    private LepNetNetworkComponent lepNetNetworkComponent;

    private GooglePlacesNetworkComponent googlePlacesNetworkComponent;

    private InatNetworkComponent inatNetworkComponent;

    private Builder() {}

    /**
     * Checks the parts in a fixed order and then builds. A missing AppModule fails first. For
     * example, a builder given everything but inatNetworkComponent passes the earlier checks and
     * gets its three default modules created, then throws IllegalStateException naming
     * InatNetworkComponent.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (figuresRepositoryModule == null) {
        this.figuresRepositoryModule = new FiguresRepositoryModule();
      }
      if (categoriesRepositoryModule == null) {
        this.categoriesRepositoryModule = new CategoriesRepositoryModule();
      }
      if (libraryPhotosLoaderModule == null) {
        this.libraryPhotosLoaderModule = new LibraryPhotosLoaderModule();
      }
      if (networkComponent == null) {
        throw new IllegalStateException(
            NetworkComponent.class.getCanonicalName() + " must be set");
      }
      if (lepNetNetworkComponent == null) {
        throw new IllegalStateException(
            LepNetNetworkComponent.class.getCanonicalName() + " must be set");
      }
      if (googlePlacesNetworkComponent == null) {
        throw new IllegalStateException(
            GooglePlacesNetworkComponent.class.getCanonicalName() + " must be set");
      }
      if (inatNetworkComponent == null) {
        throw new IllegalStateException(
                InatNetworkComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Setters reject null at once through checkNotNull, so build's null checks only catch parts
     * that were never set. Each setter returns the builder for chaining.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    public Builder lepNetNetworkComponent(LepNetNetworkComponent lepNetNetworkComponent) {
      this.lepNetNetworkComponent = Preconditions.checkNotNull(lepNetNetworkComponent);
      return this;
    }

    public Builder googlePlacesNetworkComponent(GooglePlacesNetworkComponent googlePlacesNetworkComponent) {
      this.googlePlacesNetworkComponent = Preconditions.checkNotNull(googlePlacesNetworkComponent);
      return this;
    }

    public Builder inatNetworkComponent(InatNetworkComponent inatNetworkComponent) {
      this.inatNetworkComponent = Preconditions.checkNotNull(inatNetworkComponent);
      return this;
    }
  }
}
