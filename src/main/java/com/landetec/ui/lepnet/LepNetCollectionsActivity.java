/*
 * Screen listing the LepNet collections available to the current user. On creation it injects its
 * presenter, reads the last catalog number from the intent and asks the presenter for the
 * collections. On the first creation only, a stored catalog number opens the catalog screen for
 * that collection straight away. Tapping a collection stores it in PublishUtil and opens the
 * catalog screen with the remembered catalog-number id.
 */
package com.landetec.ui.lepnet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;

import com.landetec.core.BaseActivity;
import com.landetec.lepsnap.R;
import com.landetec.models.LastCatalogNumber;
import com.landetec.models.lepnet.LepNetCollection;
import com.landetec.network.lepnet.LepNetUserManager;
import com.landetec.utils.PublishUtil;

import java.util.List;

import javax.inject.Inject;

public class LepNetCollectionsActivity extends BaseActivity implements LepNetCollectionsAdapter.LepNetCollectionsAdapterListener, LepNetCollectionsContract.View {

    @Inject
    LepNetCollectionsPresenter presenter;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.lepnetcollections_recyclerview) RecyclerView collectionsRecyclerView;

    private LepNetCollectionsAdapter lepNetCollectionsAdapter;
    private LastCatalogNumber lastCatalogNumber;

    /**
     * Second part of the stored catalog number; stays null when the intent carried none, and is
     * passed to every catalog screen opened from here.
     */
    private String lastCatalogNumberId;


    public static Intent newIntent(Context context, LastCatalogNumber lastCatalogNumber) {
        Intent intent = new Intent(context, LepNetCollectionsActivity.class);
        // This key must match the one read back in onCreatedAndBound.
        intent.putExtra("last_catalog_number", lastCatalogNumber);
        return intent;
    }


    @Override
    protected int getRootLayoutId() {
        return R.layout.activity_lep_net_collections;
    }

    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {
        // Injection must come before any use of presenter later in this method.
        DaggerLepNetCollectionsComponent.builder()
                .appComponent(getApp().getAppComponent())
                .lepNetCollectionsModule(new LepNetCollectionsModule(this))
                .build()
                .inject(this);

        toolbar.setNavigationOnClickListener(view -> finish());

        lastCatalogNumber = getIntent().getParcelableExtra("last_catalog_number");

        // Skipped when the activity is recreated, so restoring state does not open the catalog
        // screen again.
        if(savedInstanceState == null) {
            // Stored catalog number has the form "collectionId&catalogNumberId"
            if(lastCatalogNumber != null && !TextUtils.isEmpty(lastCatalogNumber.getCatalogNumber())) {
                // For example, "12&A-345" gives collection "12" and catalog number "A-345".
                String[] lepNetData = lastCatalogNumber.getCatalogNumber().split("&");
                lastCatalogNumberId = lepNetData[1];
                PublishUtil.setLepNetCollection(new LepNetCollection(lepNetData[0]));
                startActivity(LepNetCatalogActivity.newIntent(LepNetCollectionsActivity.this, lepNetData[0], lastCatalogNumberId));
            }
        }

        setupRecyclerView();
        // Runs on every creation; the list arrives later through onCollectionsFetched.
        presenter.fetchCollections(LepNetUserManager.getLepNetUser(LepNetCollectionsActivity.this));
    }

    private void setupRecyclerView() {
        LinearLayoutManager searchUsersLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        collectionsRecyclerView.setLayoutManager(searchUsersLayoutManager);

        lepNetCollectionsAdapter = new LepNetCollectionsAdapter(LepNetCollectionsActivity.this);
        collectionsRecyclerView.setAdapter(lepNetCollectionsAdapter);
    }


    @Override
    public void onCollectionsFetched(List<LepNetCollection> lepNetCollections) {
        // Replaces the whole list shown.
        lepNetCollectionsAdapter.setLepNetCollections(lepNetCollections);
    }

    @Override
    public void onCollectionClick(LepNetCollection lepNetCollection) {
        // The chosen collection is stored before the catalog screen starts, so that screen can
        // read it from PublishUtil.
        PublishUtil.setLepNetCollection(lepNetCollection);
        startActivity(LepNetCatalogActivity.newIntent(LepNetCollectionsActivity.this, lepNetCollection.getId(), lastCatalogNumberId));
    }
}
