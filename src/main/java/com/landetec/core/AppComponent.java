/*
 * Declares the accessors of the application-wide dependency graph: clients for several remote
 * services, the app context, two repositories and a library-photo loader. DaggerAppComponent
 * implements it, and ChromaApplication builds and keeps the single instance that screens reach.
 */
package com.landetec.core;

import android.content.Context;

import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;
import com.landetec.network.googleplaces.GooglePlacesApi;
import com.landetec.network.inaturalist.InatApi;
import com.landetec.network.lepnet.LepNetApi;
import com.landetec.repo.FiguresRepository;
import com.landetec.repo.categories.CategoriesRepository;
import com.landetec.ui.publish.LibraryPhotosLoader;

public interface AppComponent {
    ChromaApi provideChromaApi();
    ChromaApiV2 provideChromaApiV2();
    LepNetApi provideLepNetApi();
    GooglePlacesApi provideGooglePlacesApi();
    InatApi provideInatApi();
    Context provideContext();
    FiguresRepository provideFiguresRepository();
    CategoriesRepository provideCategoriesRepository();
    LibraryPhotosLoader provideLibraryPhotosLoader();
}
