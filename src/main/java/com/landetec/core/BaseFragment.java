/*
 * Fragment counterpart of BaseActivity. onCreateView is final, so subclasses cannot replace it; it
 * inflates getRootLayoutId, binds the views and then calls onCreatedAndBound. The loading dialog
 * lives in the child fragment manager, so it belongs to this fragment. All dismissLoadingDialog
 * overloads end in the String version, which posts non-null messages as a Snackbar on the
 * activity's content view.
 */
package com.landetec.core;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.landetec.mvp.MvpView;

public abstract class BaseFragment extends Fragment implements MvpView {
    protected View rootView;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getRootLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        onCreatedAndBound(savedInstanceState);
        return rootView;
    }

    protected ChromaApplication getApp() {
        // Requires the fragment to be attached, since getActivity() returns null otherwise.
        return (ChromaApplication)getActivity().getApplication();
    }

    @LayoutRes
    protected abstract int getRootLayoutId();
    protected abstract void onCreatedAndBound(Bundle savedInstanceState);

    @Override
    public void showLoadingDialog() {
        new LoadingDialogFragment().show(getChildFragmentManager(), LoadingDialogFragment.TAG);
    }

    @Override
    public void dismissLoadingDialog() {
        dismissLoadingDialog((String)null);
    }

    @Override
    public void dismissLoadingDialog(Throwable error) {
        dismissLoadingDialog(error.getMessage());
    }

    @Override
    public void dismissLoadingDialog(@StringRes int res) {
        dismissLoadingDialog(getString(res));
    }

    @Override
    public void dismissLoadingDialog(String message) {
        // Looked up in the child manager, matching where showLoadingDialog put it.
        Fragment form = getChildFragmentManager().findFragmentByTag(LoadingDialogFragment.TAG);
        if (form instanceof LoadingDialogFragment) {
            ((LoadingDialogFragment)form).dismissAllowingStateLoss();
        }
        // A detached fragment has no activity, so the message is dropped rather than shown.
        if (message != null && getActivity() != null) {
            Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
        }
    }
}
