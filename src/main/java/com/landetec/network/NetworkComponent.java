/*
 * Exposes the two Retrofit API interfaces built by the network graph.
 */
package com.landetec.network;

public interface NetworkComponent {

    ChromaApi getChromaApi();

    ChromaApiV2 getChromaApiV2();
}
