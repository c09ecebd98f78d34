/*
 * Supplies FiguresRepository through the module's provide method, drawing the API client from its
 * provider on every get call.
 */
package com.landetec.repo;

import com.landetec.network.ChromaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FiguresRepositoryModule_ProvidePhotosRepositoryFactory implements Factory<FiguresRepository> {
  private final FiguresRepositoryModule module;

  private final Provider<ChromaApi> chromaApiProvider;

  public FiguresRepositoryModule_ProvidePhotosRepositoryFactory(
      FiguresRepositoryModule module, Provider<ChromaApi> chromaApiProvider) {
    this.module = module;
    this.chromaApiProvider = chromaApiProvider;
  }

  @Override
  public FiguresRepository get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so get never hands null to callers.
    return Preconditions.checkNotNull(
        module.providePhotosRepository(chromaApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<FiguresRepository> create(
      FiguresRepositoryModule module, Provider<ChromaApi> chromaApiProvider) {
    return new FiguresRepositoryModule_ProvidePhotosRepositoryFactory(module, chromaApiProvider);
  }
}
