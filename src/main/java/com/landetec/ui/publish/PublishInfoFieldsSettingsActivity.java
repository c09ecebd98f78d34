/*
 * Lets the user choose which publish fields are auto-filled and whether to also publish to
 * iNaturalist, then returns that choice to the caller. The caller passes two flags through
 * newIntent; the auto-fill switches are read from and written back to SharedPrefUtils, while the
 * iNaturalist choice only travels back in the result Intent. Turning the iNaturalist switch on
 * with no stored user starts InatLoginActivity, whose result goes to the presenter to add a
 * connected account; accounts fetched or added through the presenter store the inat token in
 * InatUserManager.
 */
package com.landetec.ui.publish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.landetec.core.BaseActivity;
import com.landetec.lepsnap.R;
import com.landetec.models.ConnectedAccount;
import com.landetec.models.inaturalist.InatUser;
import com.landetec.network.inaturalist.InatUserManager;
import com.landetec.ui.login.InatLoginActivity;
import com.landetec.utils.PublishUtil;
import com.landetec.utils.SharedPrefUtils;

import java.util.List;

public class PublishInfoFieldsSettingsActivity extends BaseActivity implements PublishInfoFieldsSettingsContract.View {

    @Override
    protected int getRootLayoutId() {
        return R.layout.activity_publish_info_fields_settings;
    }

    /**
     * These view fields must be set before onCreatedAndBound runs, since it reads them straight
     * away.
     */
    LinearLayout autoFillSectionLayout;

    Switch locationSwitch;

    Switch dateSwitch;

    Switch previousSwitch;

    Switch inaturalistSwitch;

    TextView locationTextView;

    TextView dateTextView;

    TextView previousEntryTextView;

    TextView inatTextView;

    /* Variables */
    private boolean autoFillOption;
    /**
     * The flag above and this one copy the two newIntent extras, each defaulting to false when
     * missing; autoFillOption is checked again on accept.
     */
    private boolean publishToInatOption;

    PublishInfoFieldsSettingsPresenter presenter;

    /**
     * Both extras are read back in onCreatedAndBound under the same keys, so the keys here and
     * there must stay in step.
     */
    public static Intent newIntent(Context context, boolean isAutoFillAvailable, boolean publishToInatOption) {
        Intent intent = new Intent(context, PublishInfoFieldsSettingsActivity.class);
        intent.putExtra("is_auto_fill_feature_available", isAutoFillAvailable);
        intent.putExtra("publish_to_inat_option", publishToInatOption);
        return intent;
    }

    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {
        // Injection must finish before presenter is used at the end of this method.
        DaggerPublishInfoFieldsSettingsComponent.builder()
                .appComponent(getApp().getAppComponent())
                .publishInfoFieldsSettingsModule(new PublishInfoFieldsSettingsModule(this))
                .build()
                .inject(this);

        autoFillOption = getIntent().getBooleanExtra("is_auto_fill_feature_available", false);
        publishToInatOption = getIntent().getBooleanExtra("publish_to_inat_option", false);

        // With auto-fill unavailable the section is hidden and its switches are not loaded from
        // preferences.
        if (!autoFillOption) {
            autoFillSectionLayout.setVisibility(View.GONE);
        } else {
            setUpAutoFillSwitches();
        }

        // A draft already linked to an observation forces the switch on and stops the user from
        // changing it; only otherwise does the caller's flag pre-check it.
        if (PublishUtil.getDraftFigure().getInatObservationId() != null) {
            inaturalistSwitch.setChecked(true);
            inaturalistSwitch.setClickable(false);
        } else if (publishToInatOption) {
            inaturalistSwitch.setChecked(publishToInatOption);
        }

        presenter.getConnectedAccounts();
    }

    void onInaturalistSwitchClick(boolean isChecked) {
        // The tag marks a programmatic uncheck, which must not open the login screen
        if (inaturalistSwitch.getTag() == null && isChecked && InatUserManager.getInatUser(this) == null) {
            // Request code 1002 is matched in onActivityResult.
            startActivityForResult(InatLoginActivity.newIntent(this), 1002);
        }
        if (isChecked) {
            inatTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else {
            inatTextView.setTextColor(ContextCompat.getColor(this, R.color.warm_grey_two));
        }
    }

    void onLocationSwitchClick(boolean isChecked) {
        if (isChecked) {
            locationTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else {
            locationTextView.setTextColor(ContextCompat.getColor(this, R.color.warm_grey_two));
        }
    }

    void onDateSwitchClick(boolean isChecked) {
        if (isChecked) {
            dateTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else {
            dateTextView.setTextColor(ContextCompat.getColor(this, R.color.warm_grey_two));
        }
    }

    void onPreviousEntrySwitchClick(boolean isChecked) {
        if (isChecked) {
            previousEntryTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else {
            previousEntryTextView.setTextColor(ContextCompat.getColor(this, R.color.warm_grey_two));
        }
    }

    private void setUpAutoFillSwitches() {
        Boolean previousAutoFillOption = (Boolean) SharedPrefUtils.getObject(this, "previous_auto_fill_option", Boolean.class);
        // The previous-entry option defaults to off when never saved, while date and location
        // default to on.
        previousSwitch.setChecked(previousAutoFillOption == null ? false : previousAutoFillOption);

        boolean dateAutoFillOption = SharedPrefUtils.getBoolean(this, "date_auto_fill_option", true);
        dateSwitch.setChecked(dateAutoFillOption);

        boolean locationAutoFillOption = SharedPrefUtils.getBoolean(this, "location_auto_fill_option", true);
        locationSwitch.setChecked(locationAutoFillOption);
    }

    /**
     * Finishes without setResult, so the caller receives Activity.RESULT_CANCELED and no
     * publish_to_inat extra.
     */
    void onCloseButtonClicked() {
        finish();
    }

    /**
     * All three switches are saved only when the auto-fill section is shown.
     */
    void onAcceptButtonClicked() {
        if (autoFillOption) {
            SharedPrefUtils.putObject(this, "date_auto_fill_option", dateSwitch.isChecked());
            SharedPrefUtils.putObject(this, "location_auto_fill_option", locationSwitch.isChecked());
            SharedPrefUtils.putObject(this, "previous_auto_fill_option", previousSwitch.isChecked());
        }

        Intent result = new Intent();
        // The extra is added only when the switch is on, so it is absent otherwise; the result
        // code is RESULT_OK either way.
        if (inaturalistSwitch.isChecked()) {
            result.putExtra("publish_to_inat", true);
        }
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1002:
                // Any non-OK login result, including the user backing out, unchecks the switch,
                // and no snackbar appears because the message is null.
                if (resultCode == Activity.RESULT_OK) {
                    onInatAuthComplete(data.getParcelableExtra("inat_auth_response"));
                } else {
                    connectedAccountAdditionFailed("inat", null);
                }
                break;
        }
    }

    private void onInatAuthComplete(ConnectedAccount inatAuthResponse) {
        presenter.addConnectedAccount(inatAuthResponse);
    }

    @Override
    public void connectedAccountsFetched(List<ConnectedAccount> accounts) {
        // Only accounts of type inat are acted on; when several exist, each overwrites the stored
        // user, so the last one wins.
        for (int i = 0; i < accounts.size(); i++) {
            switch (accounts.get(i).getServiceType()) {
                case "inat":
                    InatUserManager.setInatUser(this, new InatUser(accounts.get(i).getToken()));
                    break;
            }
        }
    }

    @Override
    public void connectedAccountAdded(ConnectedAccount connectedAccount) {
        switch (connectedAccount.getServiceType()) {
            case "inat":
                InatUserManager.setInatUser(this, new InatUser(connectedAccount.getToken()));
                break;
        }
    }

    @Override
    public void connectedAccountAdditionFailed(String serviceType, String message) {
        switch (serviceType) {
            case "inat":
                // The tag is set just around setChecked and cleared at once, so only this
                // programmatic change is marked and later user taps can open the login again.
                inaturalistSwitch.setTag("TAG");
                inaturalistSwitch.setChecked(false);
                inaturalistSwitch.setTag(null);
                break;
        }
        // Runs for every service type; a null or empty message shows nothing.
        showSnackbar(message);
    }

    private void showSnackbar(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT).show();
        }
    }
}
