/*
 * The screen where a figure's details are filled in and sent: flow 0 creates a figure from the
 * queued photos, and flow 1 edits the draft figure and shows a delete tab. All draft state lives
 * in PublishUtil's draft figure and photo list. The two adapters display that state, child screens
 * edit it, and onActivityResult refreshes the adapters by request code. A publish click made while
 * uploads are pending only sets isPublishClicked, and oneUploadFinished sends the figure later.
 * The presenter reports back through published, updated or figureDeleted.
 */
package com.landetec.ui.publish;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.landetec.customviews.TabElementView;
import com.landetec.events.FigurePublishedEvent;
import com.landetec.events.UserUpdatedEvent;
import com.landetec.lepsnap.R;
import com.landetec.models.Account;
import com.landetec.models.Category;
import com.landetec.models.Field;
import com.landetec.models.Figure;
import com.landetec.models.Place;
import com.landetec.models.ShareInfo;
import com.landetec.models.User;
import com.landetec.models.network.GetFigureDetailsResponse;
import com.landetec.network.inaturalist.InatUserManager;
import com.landetec.ui.categories.CategoryBrowsingActivity;
import com.landetec.ui.homestream.HomeStreamActivity;
import com.landetec.ui.lepnet.LepNetCatalogActivity;
import com.landetec.utils.AuthManager;
import com.landetec.utils.ExifUtils;
import com.landetec.utils.PublishUtil;
import com.landetec.utils.SharedPrefUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class PublishInfoFieldsActivity extends PublishBaseActivity implements
        FieldItemTouchHelper.FieldItemTouchHelperListener,
        PublishInfoFieldsAdapter.PublishInfoFieldsAdapterListener,
        PublishInfoFieldsContract.View,
        PublishPhotosAdapter.PublishPhotosAdapterListener {

    /**
     * Dagger sets this through PublishInfoFieldsActivity_MembersInjector at the start of
     * onCreatedAndBound; it is null before then.
     */
    PublishInfoFieldsPresenter publishInfoFieldsPresenter;

    @BindView(R.id.info_fields_recycler_view)
    RecyclerView infoFieldsRecyclerView;

    @BindView(R.id.photos_recycler_view)
    RecyclerView photosRecyclerView;

    @BindView(R.id.edit_layout)
    FrameLayout editLayout;

    @BindView(R.id.tab_delete)
    TabElementView deleteTabElementView;

    private PublishInfoFieldsAdapter publishInfoFieldsAdapter;


    private PublishPhotosAdapter publishPhotosAdapter;

    /**
     * When the extra is missing, onCreatedAndBound reads flow as 0.
     */
    public static Intent newIntent(Context context, int flow) {
        Intent intent = new Intent(context, PublishInfoFieldsActivity.class);
        intent.putExtra("flow", flow);
        return intent;
    }

    public static Intent newIntent(Context context, int flow, Category category) {
        Intent intent = new Intent(context, PublishInfoFieldsActivity.class);
        intent.putExtra("flow", flow);
        intent.putExtra("category", category);
        return intent;
    }

    /**
     * Uses the same keys that onActivityResult reads for request 1001.
     */
    public static Intent locationResultIntent(ArrayList<Double> coordinates, Place place) {
        Intent data = new Intent();
        data.putExtra("coordinates", coordinates);
        data.putExtra("place", place);
        return data;
    }

    /**
     * Uses the "author" key that onActivityResult reads for request 1004.
     */
    public static Intent authorResultIntent(User author) {
        Intent data = new Intent();
        data.putExtra("author", author);
        return data;
    }

    /**
     * 0 means a new entry and 1 means editing; the value is saved in onSaveInstanceState so it
     * survives recreation.
     */
    private int flow;
    /**
     * Lets oneUploadFinished know that a publish is waiting on the upload queue.
     */
    private boolean isPublishClicked = false;
    private boolean pushToInaturalist = false;
    private boolean fillOptionFromPreviousEntry = false;
    /**
     * Set when category browsing starts, so that the next onResume reloads the fields once.
     */
    private boolean resetFields = false;
    /**
     * Caches the user's latest figure, so running auto-fill again after a settings change does not
     * fetch it a second time.
     */
    private GetFigureDetailsResponse previousEntryDetailResponse = null;

    private ItemTouchHelper photosTouchHelper;
    /**
     * EXIF coordinates of the cover photo; they are kept only when there are exactly two values,
     * and are offered to the location picker.
     */
    private List<Double> geotagLatLong;

    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {
        // Injection must come first, because setUpAutoFillFields below uses the presenter.
        DaggerPublishInfoFieldsComponent.builder()
                .appComponent(getApp().getAppComponent())
                .publishInfoFieldsModule(new PublishInfoFieldsModule(this))
                .build().inject(this);

        // A fresh start takes flow from the intent; a recreated screen takes it from the bundle
        // written in onSaveInstanceState.
        if (savedInstanceState == null) {
            flow = getIntent().getIntExtra("flow", 0);
        } else {
            flow = savedInstanceState.getInt("flow");
        }

        setupPhotosRecyclerView();
        if (flow == 1) {
            editLayout.setVisibility(View.VISIBLE);
            deleteTabElementView.setVisibility(View.VISIBLE);
        } else {
            User myUser = AuthManager.getAuthenticatedUser(this);
            Figure figure = PublishUtil.getDraftFigure();
            if (figure.getCopyright() == null) {
                figure.setCopyright(myUser.getName());
            }
            if (figure.getUser() == null) {
                figure.setUser(myUser);
            }
        }

        setupInfoFieldsRecyclerView();

        // Auto-fill runs only when a new entry is first created, so a recreated screen does not
        // fill the draft from EXIF and the previous entry again.
        if (flow != 1 && savedInstanceState == null) {
            setUpAutoFillFields();
        }
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.activity_publish_info_fields;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("flow", flow);
    }

    private void setupPhotosRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photosRecyclerView.setLayoutManager(linearLayoutManager);

        PublishPhotosItemDecoration itemDecoration = new PublishPhotosItemDecoration(getResources().getDimensionPixelSize(R.dimen.keyline_1_minus_8dp));
        photosRecyclerView.addItemDecoration(itemDecoration);

        publishPhotosAdapter = new PublishPhotosAdapter(PublishUtil.getPublishPhotoList(), this,true);
        publishPhotosAdapter.setShowAddPhoto(true);

        photosRecyclerView.setAdapter(publishPhotosAdapter);

        // Only flow 0 gets drag support; in the other flows photosTouchHelper stays null and
        // onPhotoLongClick does nothing.
        if (flow == 0) {
            ItemTouchHelper.Callback callback = new PhotosItemTouchHelperCallback(publishPhotosAdapter);
            photosTouchHelper = new ItemTouchHelper(callback);
            photosTouchHelper.attachToRecyclerView(photosRecyclerView);
        }
    }

    private void setupInfoFieldsRecyclerView() {
        publishInfoFieldsAdapter = new PublishInfoFieldsAdapter(flow, this);
        publishInfoFieldsAdapter.setListener(this);
        // A figure being edited that already has an observation id is marked as published there
        // before.
        if (flow == 1 && PublishUtil.getDraftFigure().getInatObservationId() != null) {
            publishInfoFieldsAdapter.setInatPublishedBefore(true);
        }
        // This activity listens to the helper, and its onItemDismissed clears the swiped field.
        ItemTouchHelper.Callback callback = new FieldItemTouchHelper(this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(infoFieldsRecyclerView);

        infoFieldsRecyclerView.setAdapter(publishInfoFieldsAdapter);
        infoFieldsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        publishInfoFieldsAdapter.updateFields();
    }

    /**
     * Reads the cover photo (index 0) EXIF, so the photo list must not be empty. The date and
     * location options both default to on. The user's latest figure is fetched once behind a
     * loading dialog; later calls reuse the cached response. Either way,
     * previousEntryAttributesFetched applies it.
     */
    private void setUpAutoFillFields() {
        // The cover photo's EXIF location is kept as the geotag LocationPicker offers, whatever
        // the auto-fill options say.
        Figure exifFigure = new Figure();
        // A throwaway Figure receives the geotag, so the draft is only changed when the location
        // option is on.
        ExifUtils.setGeotagLatLongFromExif(PublishUtil.getPublishPhotoList().get(0).getImageUri(), exifFigure, this);
        if (exifFigure.getCoordinates() != null && exifFigure.getCoordinates().size() == 2) geotagLatLong = exifFigure.getCoordinates();
        boolean dateAutoFillOption = SharedPrefUtils.getBoolean(this, "date_auto_fill_option", true);
        if (dateAutoFillOption) {
            ExifUtils.setDateFromExif(PublishUtil.getPublishPhotoList().get(0).getImageUri(), PublishUtil.getDraftFigure(), this);
        }
        boolean locationAutoFillOption = SharedPrefUtils.getBoolean(this, "location_auto_fill_option", true);
        if (locationAutoFillOption) {
            ExifUtils.setGeotagLatLongFromExif(PublishUtil.getPublishPhotoList().get(0).getImageUri(), PublishUtil.getDraftFigure(), this);
        }
        // No default is stored for this option, so a missing value counts as false.
        Boolean option = (Boolean) SharedPrefUtils.getObject(this, "previous_auto_fill_option", Boolean.class);
        fillOptionFromPreviousEntry = option != null ? option : false;

        if (previousEntryDetailResponse == null) {
            showLoadingDialog();
            // onCreatedAndBound has already set the draft user if it was null, since this method
            // runs only outside flow 1.
            publishInfoFieldsPresenter.getLatestFigureForUser(PublishUtil.getDraftFigure().getUser().getUsername(), 1);
        } else {
            previousEntryAttributesFetched(previousEntryDetailResponse);
        }
    }

    /**
     * Runs after each upload-done broadcast with uploadImageFromQueue's result, and sends the
     * figure only after a publish click and a false result.
     */
    @Override
    protected void oneUploadFinished(boolean isFinished) {
        if (!isFinished && isPublishClicked) {
            if (flow == 0) {
                publishFigure();
            } else {
                updateFigure();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is consumed on use, so only the first resume after category browsing reloads
        // the fields.
        if (resetFields) {
            resetFields = false;
            publishInfoFieldsAdapter.updateFields();
        }
        // Restarts the upload queue, because broadcasts sent while the screen was paused never
        // reached the receiver.
        PublishUtil.uploadImageFromQueue(this);
    }

    @OnClick(R.id.close)
    void onCloseClick() {
        // Edit mode just closes. A new entry returns to an existing home stream, and CLEAR_TOP
        // with SINGLE_TOP drops the screens above it.
        if (flow == 1) {
            finish();
        } else {
            Intent intent = HomeStreamActivity.newIntent(this);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @OnClick(R.id.settings)
    void onSettingsClick() {
        // Tells settings whether this is a new entry, and passes the current iNat choice; the
        // result comes back as request 1007.
        if (flow == 0) {
            startActivityForResult(PublishInfoFieldsSettingsActivity.newIntent(this, true, pushToInaturalist), 1007);
        } else {
            startActivityForResult(PublishInfoFieldsSettingsActivity.newIntent(this, false, pushToInaturalist), 1007);
        }
    }

    @OnClick(R.id.publish)
    void onPublishClick() {
        int itemCount = photosRecyclerView.getAdapter().getItemCount();
        if (itemCount == 1) {
            return;
        }
        isPublishClicked = true;
        publishInfoFieldsPresenter.showLoadingDialog();
        // While uploads are still running, nothing is sent here; oneUploadFinished sends the
        // figure once the queue reports false.
        if (PublishUtil.allUploadsAreFinished()) {
            // A share target is added only when none is set and an iNat user is signed in, using
            // that user's token.
            if (pushToInaturalist && PublishUtil.getDraftFigure().getShareInfo() == null) {
                if (InatUserManager.getInatUser(this) != null) {
                    List<Account> targetAccounts = new ArrayList<>();
                    targetAccounts.add(new Account("inat", InatUserManager.getInatUser(this).getToken()));
                    PublishUtil.getDraftFigure().setShareInfo(new ShareInfo(targetAccounts));
                }
            }
            if (flow == 0) {
                publishFigure();
            } else {
                updateFigure();
            }
        }
    }

    @OnClick(R.id.tab_delete)
    void onDeleteClick() {
        // Deletion happens only after confirmation; the presenter then calls figureDeleted.
        new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                .setMessage(R.string.are_you_sure_that_you_would_like_to_delete_this_figure)
                .setPositiveButton(R.string.delete, (dialogInterface, i) -> publishInfoFieldsPresenter.deleteFigure(PublishUtil.getDraftFigure().getId()))
                .setNegativeButton(R.string.nevermind, null)
                .show();
    }

    @Override
    public void published() {
        // Raises the locally stored photo count by one, and posts a sticky event so screens
        // created later still see the publish.
        User user = AuthManager.getAuthenticatedUser(this);
        user.setPhotoCount(user.getPhotoCount() + 1);
        AuthManager.setAuthenticatedUser(this, user);
        EventBus.getDefault().postSticky(new FigurePublishedEvent());
        Intent intent = HomeStreamActivity.newIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void updated() {
        // Tells the caller what happened and to which figure.
        Intent result = new Intent();
        result.putExtra("action", "update");
        result.putExtra("figure_id", PublishUtil.getDraftFigure().getId());
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    private void publishFigure() {
        String lepNetCatalog = null;
        if (PublishUtil.getLepNetCollection() != null) {
            // The catalog value has the form collectionId&catalog; for example, collection 12 and
            // catalog A7 give "12&A7".
            lepNetCatalog = PublishUtil.getLepNetCollection().getId() + "&" + publishInfoFieldsAdapter.getCatalog();
        }
        publishInfoFieldsPresenter.createFigures(PublishUtil.getPublishPhotoList(), lepNetCatalog, PublishUtil.getDraftFigure().getFields());
    }

    private void updateFigure() {
        publishInfoFieldsPresenter.updateFigure(PublishUtil.getDraftFigure());
    }

    @Override
    public void figureDeleted() {
        // Lowers the stored photo count by one, notifies listeners that the user changed, and
        // returns a delete result.
        User user = AuthManager.getAuthenticatedUser(this);
        user.setPhotoCount(user.getPhotoCount() - 1);
        AuthManager.setAuthenticatedUser(this, user);
        EventBus.getDefault().post(new UserUpdatedEvent());
        Intent result = new Intent();
        result.putExtra("action", "delete");
        result.putExtra("figure_id", PublishUtil.getDraftFigure().getId());
        setResult(Activity.RESULT_OK, result);
        finish();
    }


    /**
     * This method is called when last entry has been fetched by this user
     *
     * @param getFigureDetailsResponse details of last entry
     */
    @Override
    public void previousEntryAttributesFetched(GetFigureDetailsResponse getFigureDetailsResponse) {
        this.previousEntryDetailResponse = getFigureDetailsResponse;
        // The iNat-published flag needs both an observation id on the previous figure and a
        // signed-in iNat user.
        publishInfoFieldsAdapter.setInatPublishedBefore(getFigureDetailsResponse.getFigure().getInatObservationId() != null
                && InatUserManager.getInatUser(this) != null);
        if (fillOptionFromPreviousEntry) {
            Figure draftFigure = PublishUtil.getDraftFigure();
            // Location is copied only when the draft has none, and a place is preferred over raw
            // coordinates.
            if (draftFigure.getCoordinates() == null || draftFigure.getCoordinates().size() == 0) {
                Place place = getFigureDetailsResponse.getFigure().getPlace();
                if (place != null) {
                    draftFigure.setPlaceId(place.getId());
                    draftFigure.setPlaceName(place.getPlaceName());
                    draftFigure.setPlace(place);
                } else {
                    draftFigure.setCoordinates(getFigureDetailsResponse.getFigure().getCoordinates());
                }
            }

            // The capture date is copied only when the draft's date is empty, so an EXIF date
            // wins.
            if (TextUtils.isEmpty(draftFigure.getCaptureDate())) {
                draftFigure.setCaptureDate(getFigureDetailsResponse.getFigure().getCaptureDate());
            }

            // Each previous field flagged isFigureField replaces the draft field with the same id,
            // in the same slot. For example, draft ids [a, b, c] and a previous field b replace
            // index 1. Previous fields with no match are ignored.
            List<Field> fields = getFigureDetailsResponse.getFigure().getFields();
            for (Field field : fields) {
                if (field.isFigureField()) {
                    for (int i = 0; i < draftFigure.getFields().size(); i++) {
                        if (field.getId().equals(draftFigure.getFields().get(i).getId())) {
                            draftFigure.getFields().remove(i);
                            draftFigure.getFields().add(i, field);
                        }
                    }
                }
            }
            draftFigure.setCopyright(getFigureDetailsResponse.getFigure().getCopyright());
            draftFigure.setWeblink(getFigureDetailsResponse.getFigure().getWeblink());
        }
        publishInfoFieldsAdapter.updateFields();
        // Closes the dialog opened in setUpAutoFillFields.
        dismissLoadingDialog();
    }

    @Override
    public void previousEntryFetchFailed() {
        // On failure the fields still refresh, so any EXIF values already applied are shown.
        publishInfoFieldsAdapter.updateFields();
        dismissLoadingDialog();
    }

    @Override
    public void onCatalogClick() {
        String catalogNumber = PublishUtil.getDraftFigure().getCatalogNumber();
        String[] split = catalogNumber.split("&");
        String collectionId = "",specimenId="";
        // In flow 0 the collection comes from PublishUtil and the specimen is the first part. In
        // flow 1 both come from "collection&specimen"; for example, "12&A7" gives 12 and A7. Any
        // other flow passes empty strings.
        if (flow == 0) {
            collectionId = PublishUtil.getLepNetCollection().getId();
            specimenId = split[0];
        } else if (flow == 1) {
            collectionId = split[0];
            specimenId = split[1];
        }
        startActivity(LepNetCatalogActivity.newIntent(this, collectionId, specimenId));
    }

    @Override
    public void onCategoryClick(Category category) {
        startActivity(CategoryBrowsingActivity.newIntent(PublishInfoFieldsActivity.this, flow));
        // Set after starting the browser, so onResume reloads the fields on return.
        resetFields = true;
    }

    @Override
    public void onAuthorClick() {
        startActivityForResult(SelectAuthorActivity.newIntent(PublishInfoFieldsActivity.this), 1004);
    }

    @Override
    public void onFieldClick(int fieldType, int position) {
        startActivityForResult(FieldEditPagedActivity.newIntent(PublishInfoFieldsActivity.this,
                new ArrayList<>(PublishUtil.getDraftFigure().getFields()),
                PublishUtil.getDraftFigure().getWeblink(),
                PublishUtil.getDraftFigure().getCopyright(),
                PublishUtil.getDraftFigure().getCaptureDate(),
                position,
                fieldType),
                1002);
    }

    @Override
    public void onLocationClick(List<Double> coordinates, Place place) {
        // Offers the EXIF geotag next to the current location; the casts expect both lists to be
        // ArrayLists.
        startActivityForResult(LocationPickerActivity.newIntent(PublishInfoFieldsActivity.this, (ArrayList<Double>) geotagLatLong, (ArrayList<Double>) coordinates, place), 1001);
    }

    @Override
    public void inatOptionClick(boolean isChecked) {
        pushToInaturalist = isChecked;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the category result (1008) before the codes below.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1004:
                User author = data.getParcelableExtra("author");
                publishInfoFieldsAdapter.updateAuthor(author);
                break;
            case 1001:
                ArrayList<Double> coordinates = (ArrayList<Double>) data.getSerializableExtra("coordinates");
                Place place = data.getParcelableExtra("place");
                publishInfoFieldsAdapter.setLocation(coordinates,place);
                break;
            case 1002:
                publishInfoFieldsAdapter.updateFields();
                break;
            case 1005:
                // Both photo screens edit PublishUtil's list, so the adapter is given that list
                // again.
                publishPhotosAdapter.setPublishPhotoList(PublishUtil.getPublishPhotoList());
                break;
            case 1006:
                publishPhotosAdapter.setPublishPhotoList(PublishUtil.getPublishPhotoList());
                break;
            case 1007:
                pushToInaturalist = data.getBooleanExtra("publish_to_inat", false);
                onSettingsChanged();
                break;
        }
    }

    /**
     * This method is called when user has made some change in settings
     * It updates the iNat option and re-applies the auto fill options when creating a new entry
     */
    private void onSettingsChanged() {
        if (pushToInaturalist) {
            publishInfoFieldsAdapter.setWillPublishedToInat(true);
        } else {
            publishInfoFieldsAdapter.setWillPublishedToInat(false);
        }
        // Auto-fill runs again only for new entries, and it reuses the cached previous entry.
        if (flow != 1) {
            setUpAutoFillFields();
        }
    }

    /**
     * Discarding behaves the same as the close button.
     */
    DialogInterface.OnClickListener discardListener = (dialog, which) -> {
        if (flow == 1) {
            finish();
        } else {
            Intent intent = HomeStreamActivity.newIntent(this);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    };

    @Override
    public void onBackPressed() {
        // Back always asks before the entry is abandoned.
        new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                .setMessage(R.string.are_you_sure_to_discard)
                .setPositiveButton(R.string.ok, discardListener)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onPhotoClick(int position) {
        // A copy of the photo list is made before the crop or selection screens change it.
        PublishUtil.setCopyOfPublishPhotoListForEdit();
        startActivityForResult(PhotoCropActivity.newIntent(this, position, false), 1005);
    }

    @Override
    public void onAddPhotoClick() {
        PublishUtil.setCopyOfPublishPhotoListForEdit();
        startActivityForResult(PhotoSelectionActivity.newIntent(this, null, 1, false), 1006);
    }

    @Override
    public void onPhotoLongClick(RecyclerView.ViewHolder viewHolder) {
        // Drag works only when the helper exists (flow 0), and the adapter is told that a drag has
        // started.
        if (photosTouchHelper != null) {
            photosTouchHelper.startDrag(viewHolder);
            publishPhotosAdapter.initDragDrop();
        }
    }

    @Override
    public void onItemDismissed(int position) {
        publishInfoFieldsAdapter.clearInfoFieldItem(position);
    }
}
