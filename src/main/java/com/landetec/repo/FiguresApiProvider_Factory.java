/*
 * Supplies FiguresApiProvider for dependency injection: create wraps a provider of the API client,
 * and each get call pulls a client from that provider and builds a new FiguresApiProvider around
 * it, so this factory reuses no instance.
 */
package com.landetec.repo;

import com.landetec.network.ChromaApiV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiguresApiProvider_Factory implements Factory<FiguresApiProvider> {
  private final Provider<ChromaApiV2> chromaApiV2Provider;

  public FiguresApiProvider_Factory(Provider<ChromaApiV2> chromaApiV2Provider) {
    this.chromaApiV2Provider = chromaApiV2Provider;
  }

  @Override
  public FiguresApiProvider get() {
    return new FiguresApiProvider(chromaApiV2Provider.get());
  }

  public static Factory<FiguresApiProvider> create(Provider<ChromaApiV2> chromaApiV2Provider) {
    return new FiguresApiProvider_Factory(chromaApiV2Provider);
  }
}
