/*
 * Dagger members injector that sets GetCategoriesService's chromaApi field. It calls the provider
 * again on every injection, and a null instance gets a NullPointerException.
 */
package com.landetec.ui.publish;

import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetCategoriesService_MembersInjector
    implements MembersInjector<GetCategoriesService> {
  private final Provider<ChromaApi> chromaApiProvider;

  public GetCategoriesService_MembersInjector(Provider<ChromaApi> chromaApiProvider) {
    this.chromaApiProvider = chromaApiProvider;
  }

  public static MembersInjector<GetCategoriesService> create(
      Provider<ChromaApi> chromaApiProvider) {
    return new GetCategoriesService_MembersInjector(chromaApiProvider);
  }

  @Override
  public void injectMembers(GetCategoriesService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This field must not be private, because the injector assigns it directly.
    instance.chromaApi = chromaApiProvider.get();
  }
}
