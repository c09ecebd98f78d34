/*
 * Sets UploadService's chromaApi field from its provider each time injectMembers runs, after
 * rejecting a null service with NullPointerException. create is a static shorthand for the
 * constructor.
 */
package com.landetec.ui.publish;

import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadService_MembersInjector implements MembersInjector<UploadService> {
  private final Provider<ChromaApi> chromaApiProvider;

  public UploadService_MembersInjector(Provider<ChromaApi> chromaApiProvider) {
    this.chromaApiProvider = chromaApiProvider;
  }

  public static MembersInjector<UploadService> create(Provider<ChromaApi> chromaApiProvider) {
    return new UploadService_MembersInjector(chromaApiProvider);
  }

  @Override
  public void injectMembers(UploadService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.chromaApi = chromaApiProvider.get();
  }
}
