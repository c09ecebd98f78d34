/*
 * Base for screens that share one setup sequence and one loading-dialog and message scheme.
 * onCreate sets the layout from getRootLayoutId, binds the views, and then calls
 * onCreatedAndBound. Every dismissLoadingDialog overload funnels into the String version. That
 * version closes the dialog found by tag and shows any non-null message as a long Snackbar.
 */
package com.landetec.core;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;

import butterknife.ButterKnife;

import com.landetec.mvp.MvpView;
import com.landetec.network.ChromaApi;

public abstract class BaseActivity extends AppCompatActivity implements MvpView {
    /**
     * Filled by BaseActivity_MembersInjector; nothing in this class assigns it.
     */
    ChromaApi chromaApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled before setContentView so that vector drawables referenced from the layout can be
        // inflated through the compat support.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(getRootLayoutId());
        // Binding must follow setContentView, because the annotated views are looked up in the
        // inflated layout; the subclass hook then runs with them ready.
        ButterKnife.bind(this);
        onCreatedAndBound(savedInstanceState);
    }

    @Override
    public void showLoadingDialog() {
        try {
            // Showing can throw, for example once the activity has saved its state; the failure is
            // only logged and no dialog appears.
            new LoadingDialogFragment().show(getSupportFragmentManager(), LoadingDialogFragment.TAG);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        dismissLoadingDialog((String)null);
    }

    @Override
    public void dismissLoadingDialog(Throwable error) {
        // A null Throwable throws here. A Throwable with a null message closes the dialog without
        // showing a Snackbar.
        dismissLoadingDialog(error.getMessage());
    }

    @Override
    public void dismissLoadingDialog(@StringRes int stringRes) {
        dismissLoadingDialog(getString(stringRes));
    }

    @Override
    public void dismissLoadingDialog(String message) {
        Fragment form = getSupportFragmentManager().findFragmentByTag(LoadingDialogFragment.TAG);
        if (form instanceof LoadingDialogFragment) {
            ((LoadingDialogFragment)form).dismissAllowingStateLoss();
        }
        if (message != null) {
            Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
        }
    }

    protected ChromaApplication getApp() {
        return (ChromaApplication)getApplication();
    }

    @LayoutRes
    protected abstract int getRootLayoutId();
    protected abstract void onCreatedAndBound(Bundle savedInstanceState);
}
