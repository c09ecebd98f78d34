/*
 * Fills a GetAuthUserService's chromaApi field from a provider, asking for a fresh value on every
 * injectMembers call. A null service is rejected with a NullPointerException.
 */
package com.landetec.ui.profile;

import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetAuthUserService_MembersInjector implements MembersInjector<GetAuthUserService> {
  private final Provider<ChromaApi> chromaApiProvider;

  public GetAuthUserService_MembersInjector(Provider<ChromaApi> chromaApiProvider) {
    this.chromaApiProvider = chromaApiProvider;
  }

  public static MembersInjector<GetAuthUserService> create(Provider<ChromaApi> chromaApiProvider) {
    return new GetAuthUserService_MembersInjector(chromaApiProvider);
  }

  @Override
  public void injectMembers(GetAuthUserService instance)  {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.chromaApi = chromaApiProvider.get();
  }
}
