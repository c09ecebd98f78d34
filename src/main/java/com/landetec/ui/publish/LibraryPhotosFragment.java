/*
 * Hosts the photo library grid and passes picks on to its hosting activity. After view binding it
 * injects the presenter, reads the single-photo flag, and sets up the adapter and grid layout. On
 * each onResume with storage read permission, it attaches the presenter's loader and asks it to
 * load, and the presenter answers through libraryPhotosLoaded. The scroll position is kept in
 * PublishUtil across instance saves and is reapplied when a non-empty cursor arrives.
 */
package com.landetec.ui.publish;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.landetec.core.BaseFragment;
import com.landetec.lepsnap.R;
import com.landetec.utils.PublishUtil;
import com.landetec.utils.adapter.GridViewSpaceItemDecoration;

public class LibraryPhotosFragment extends BaseFragment implements LibraryPhotosAdapter.DevicePhotosAdapterListener, LibraryPhotosContract.View {
    /**
     * The recycler view, spacing and column count are filled by the view binding before
     * onCreatedAndBound runs.
     */
    RecyclerView libraryPhotosRecyclerView;
    int photoGridSpace;
    int numOfPhotosInARow;

    LibraryPhotosPresenter libraryPhotosPresenter;

    private LibraryPhotosAdapter libraryPhotosAdapter;
    private GridLayoutManager layoutManager;
    private boolean selectOnePhotoOnly;
    private PhotoSelectedListener photoSelectedListener;

    public LibraryPhotosFragment() {
    }

    /**
     * Stores the single-photo flag in the arguments; without arguments it stays false.
     */
    public static Fragment newInstance(boolean selectOnePhotoOnly) {
        Fragment fragment = new LibraryPhotosFragment();
        Bundle args = new Bundle();
        args.putBoolean("select_one_photo_only", selectOnePhotoOnly);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement PhotoSelectedListener; otherwise attaching fails
            // with a ClassCastException that names the host.
            photoSelectedListener = (PhotoSelectedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement PhotoSelectedListener");
        }
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.fragment_library_photos;
    }

    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {
        // Injection must come first, because loadPhotoLibrary uses the injected presenter.
        DaggerLibraryPhotosComponent.builder()
                .appComponent(getApp().getAppComponent())
                .libraryPhotosModule(new LibraryPhotosModule(this))
                .build()
                .inject(this);
        if (getArguments() != null) {
            selectOnePhotoOnly = getArguments().getBoolean("select_one_photo_only", false);
        }
        setupRecyclerView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The state is stored in PublishUtil rather than in the bundle, and it is restored in
        // libraryPhotosLoaded.
        PublishUtil.setPhotoListState(layoutManager.onSaveInstanceState());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only with read permission; otherwise the grid stays empty until a granted result
        // arrives for request code 12.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadPhotoLibrary();
        }
    }

    private void setupRecyclerView() {
        libraryPhotosAdapter = new LibraryPhotosAdapter(this, selectOnePhotoOnly);
        libraryPhotosRecyclerView.setAdapter(libraryPhotosAdapter);

        layoutManager = new GridLayoutManager(getContext(), numOfPhotosInARow);
        libraryPhotosRecyclerView.setLayoutManager(layoutManager);
        // The spacing uses the same column count as the grid layout manager.
        libraryPhotosRecyclerView.addItemDecoration(new GridViewSpaceItemDecoration(
                photoGridSpace,
                false,
                numOfPhotosInARow,
                false)
        );
    }

    private void loadPhotoLibrary() {
        // The loader is attached to the activity with the presenter's callback before the load
        // starts.
        libraryPhotosPresenter.getLibraryPhotosLoader().onAttach(
                getActivity(),
                libraryPhotosPresenter.getLibraryPhotosLoaderCallback()
        );
        libraryPhotosPresenter.loadLibraryPhotos();
    }

    @Override
    public void onPhotoSelected(Uri uri) {
        photoSelectedListener.onPhotoSelected(uri);
    }

    @Override
    public void onPhotoUnselected(Uri uri) {
        photoSelectedListener.onPhotoUnselected(uri);
    }

    @Override
    public void exceededMaxPhotoCount() {
        // Shown when a tap would go past the adapter's five-photo cap.
        Toast.makeText(getContext(), R.string.you_reached_max_photo, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 12:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadPhotoLibrary();
                }
        }
    }

    @Override
    public void libraryPhotosLoaded(Cursor cursor) {
        // Null, closed or empty cursors are ignored, so the adapter keeps its current data.
        if (cursor != null && !cursor.isClosed() && cursor.getCount() != 0) {
            libraryPhotosAdapter.swapData(cursor);
            Parcelable state = PublishUtil.getPhotoListState();
            // Saved scroll state is restored only after data exists, so the layout manager has
            // items to position.
            if (state != null) {
                layoutManager.onRestoreInstanceState(state);
            }
        }
    }
}
