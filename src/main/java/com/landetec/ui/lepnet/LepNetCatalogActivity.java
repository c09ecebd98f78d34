/*
 * Screen where the user enters a catalog number for a LepNet collection and asks the presenter to
 * look up occurrence records for it. On creation the activity builds the catalog component with
 * itself as the view and injects the presenter. It then prefills the field from the launching
 * intent. The done button shows only while the field has text, and pressing it sends the
 * collection id, the typed text and the current LepNet user to the presenter. When a category
 * comes back it is stored through PublishUtil, and the publish fields screen is brought forward.
 */
package com.landetec.ui.lepnet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.landetec.core.BaseActivity;
import com.landetec.events.CvSuggestionsLoadedEvent;
import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.network.lepnet.LepNetUserManager;
import com.landetec.ui.publish.PublishInfoFieldsActivity;
import com.landetec.utils.PublishUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

public class LepNetCatalogActivity extends BaseActivity implements LepNetCatalogContract.View {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.lepnetcatalog_edittext_catalognumber) EditText catalogNumberEditText;
    @BindView(R.id.lepnetcatalog_imagebutton_done) ImageButton doneImageButton;

    private String lepNetCollectionId;

    @Inject LepNetCatalogPresenter presenter;

    @Override
    protected int getRootLayoutId() {
        return R.layout.activity_lep_net_catalog;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so CvSuggestionsLoadedEvent reaches this
        // screen only while it is in the foreground, and each register is paired with one
        // unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The extra keys must match those read in onCreatedAndBound. A null catalog number leaves the
     * field empty, because EditText treats null text as empty.
     */
    public static Intent newIntent(Context context, String lepNetCollectionId, String catalogNumber) {
        Intent intent = new Intent(context, LepNetCatalogActivity.class);
        intent.putExtra("lep_net_collection", lepNetCollectionId);
        intent.putExtra("catalog_number", catalogNumber);
        return intent;
    }

    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {
        // Injection has to come first because the presenter field is null until inject runs. The
        // module receives this activity as the view the presenter reports to.
        DaggerLepNetCatalogComponent.builder()
                .appComponent(getApp().getAppComponent())
                .lepNetCatalogModule(new LepNetCatalogModule(this))
                .build()
                .inject(this);

        lepNetCollectionId = getIntent().getStringExtra("lep_net_collection");
        catalogNumberEditText.setText(getIntent().getStringExtra("catalog_number"));
        // Moves the cursor to the end of the prefilled text; for "A123" the selection is placed at
        // 4.
        catalogNumberEditText.setSelection(catalogNumberEditText.getText().toString().length());

        // The navigation button closes the screen without starting a lookup.
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @OnTextChanged(R.id.lepnetcatalog_edittext_catalognumber)
    void onCatalogNumberChanged(CharSequence text) {
        // INVISIBLE hides the button but keeps its layout space, so the field does not shift as
        // text is added or cleared.
        if (text.length() == 0) {
            doneImageButton.setVisibility(View.INVISIBLE);
        }
        else {
            doneImageButton.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.lepnetcatalog_imagebutton_done)
    void onDoneButtonClick() {
        // The text is sent exactly as typed, without trimming; " 12 " reaches the presenter with
        // its spaces.
        presenter.lookUpForOccurrenceRecordsOfCatalogNumber(
                lepNetCollectionId,
                catalogNumberEditText.getText().toString(),
                LepNetUserManager.getLepNetUser(this));
    }

    @Override
    public void onCategoryFound(@NonNull Category category) {
        PublishUtil.updateCategory(category);
        Intent intent = PublishInfoFieldsActivity.newIntent(this, 0);
        // If a PublishInfoFieldsActivity is already in the task, the activities above it, this one
        // included, are finished, and the existing instance receives the intent instead of a new
        // one being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Subscribe
    public void onCvSuggestionsLoaded(CvSuggestionsLoadedEvent event) {
        // The presenter alone decides what a finished suggestions load means for this screen.
        presenter.cvSuggestionsLoaded();
    }
}
