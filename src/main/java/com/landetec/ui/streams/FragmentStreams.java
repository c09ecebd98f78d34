/*
 * Screen showing a list of guides and streams. On creation it builds its component, which gives it
 * a presenter that reports back through `showStreams`. It then sets up the list and requests
 * streams for the signed-in user when `isFieldguide` allows. Adapter clicks go to the host
 * activity through `StreamListener`, which `onAttach` obtains by casting. Guide clicks instead
 * open the matching app, or its store page. The presenter is unsubscribed when the view is
 * destroyed.
 */
package com.landetec.ui.streams;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.landetec.core.BaseFragment;
import com.landetec.lepsnap.R;
import com.landetec.models.network.StreamsResponse;
import com.landetec.utils.AuthManager;
import com.landetec.utils.GuidesUtil;

import javax.inject.Inject;

public class FragmentStreams extends BaseFragment implements FragmentStreamsAdapter.FragmentStreamsAdapterListener, FragmentStreamsContract.View {

    @BindView(R.id.fragment_streams_recyclerview_list)
    RecyclerView recyclerView;

    private FragmentStreamsAdapter adapter;

    /**
     * Set in `onAttach` from the host context; every adapter callback except guide clicks forwards
     * to it.
     */
    private StreamListener streamListener;

    @Inject
    FragmentStreamsPresenter presenter;

    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {
        // The module receives this fragment as the view, so the injected presenter delivers
        // results back through `showStreams`.
        DaggerFragmentStreamsComponent.builder()
                .appComponent(getApp().getAppComponent())
                .fragmentStreamsModule(new FragmentStreamsModule(this))
                .build()
                .inject(this);

        // Builds the adapter that `showStreams` later fills; streams can only be shown after this
        // has run.
        setupRecyclerView();

        if (isFieldguide()) {
            presenter.getStreams(AuthManager.getAuthenticatedUser(getContext()).getId());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing after the view is torn down stops pending presenter results from reaching
        // an adapter whose list no longer exists.
        presenter.unsubscribe();
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.fragment_streams;
    }

    private boolean isFieldguide() {
        return TextUtils.isEmpty("leps.");
    }

    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FragmentStreamsAdapter(this);
        // Guides are set before the adapter is attached; streams arrive later through
        // `showStreams`.
        adapter.setGuides(GuidesUtil.getGuides());
        recyclerView.setAdapter(adapter);
    }

    public void refreshStreams() {
        if (isFieldguide()) {
            presenter.getStreams(AuthManager.getAuthenticatedUser(getContext()).getId());
        }
    }


    @Override
    public void showStreams(StreamsResponse response) {
        // Called by the presenter with the server response; the adapter receives only the stream
        // list from it.
        adapter.setStreams(response.getStreams());
    }

    @Override
    public void onFollowingClick() {
        streamListener.onFollowingClicked();
    }

    @Override
    public void onEverythingClick() {
        streamListener.onEverythingClicked();
    }

    @Override
    public void onYouClick() {
        streamListener.onYouClicked();
    }

    @Override
    public void onStreamClick(String streamId, String streamName) {
        streamListener.onStreamClicked(streamId, streamName);
    }

    @Override
    public void onGuideClick(int guideId) {
        String packageName;
        // Ids 0 to 5 each map to one app package; any other id returns without doing anything.
        switch (guideId) {
            case 0:
                packageName = "com.landetec.fieldguide";
                break;
            case 1:
                packageName = "com.landetec.lepsnap";
                break;
            case 2:
                packageName = "com.landetec.birds";
                break;
            case 3:
                packageName = "com.landetec.odes";
                break;
            case 4:
                packageName = "com.landetec.fungi";
                break;
            case 5:
                packageName = "com.landetec.plants";
                break;
            default:
                return;
        }

        // `getLaunchIntentForPackage` returns null when the package is not installed or has no
        // launcher activity, which leads to the store fallback.
        Intent launchIntent = getContext().getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            startActivity(launchIntent);
        } else {
            // Guide app not installed: open its Play Store page instead
            final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            // Restricting the intent to the store app and checking `resolveActivity` first avoids
            // an `ActivityNotFoundException`; if the store app is absent, the click does nothing.
            intent.setPackage("com.android.vending");
            final PackageManager packageManager = getContext().getPackageManager();
            if (packageManager != null) {
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onGettingStartedClick() {
        streamListener.onGettingStartedClicked();
    }

    @Override
    public void onTermsAndPrivacyClick() {
        streamListener.onTermsAndPrivacyClicked();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement `StreamListener` fails here with a
            // `ClassCastException` naming that context, rather than later on the first click.
            streamListener = (StreamListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement related Listener");
        }
    }

    /**
     * Implemented by the activity hosting this fragment; each method receives one kind of list
     * click.
     */
    public interface StreamListener {

        void onEverythingClicked();

        void onFollowingClicked();

        void onYouClicked();

        void onStreamClicked(String streamId, String streamName);

        void onGettingStartedClicked();

        void onTermsAndPrivacyClicked();
    }
}
