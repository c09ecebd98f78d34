/*
 * Binds a CvSuggestionsActivity to the views in a source view tree. The constructor looks up each
 * view by id, stores typed references in the activity's fields, and attaches debounced click
 * listeners that call the activity's handler methods. It also keeps its own reference to each
 * clicked view, so unbind can detach those listeners without another lookup. unbind clears every
 * field and listener it set, and it can run only once.
 */
package com.landetec.ui.publish;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.customviews.TabElementView;
import com.github.chrisbanes.photoview.PhotoView;

import io.intercom.android.sdk.R;

public class CvSuggestionsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here is how a second unbind call detects that the
     * bindings are already gone.
     */
    private CvSuggestionsActivity target;
    private View doneButtonView;
    private View cvSuggestionsTabView;
    private View historyTabView;
    private View searchTabView;
    private View catalogTabView;
    private View backButtonView;

    public CvSuggestionsActivity_ViewBinding(CvSuggestionsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a Toolbar; the
        // quoted text only names the field in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        // A single lookup serves both the field and the click handler, so the error text names
        // both.
        View view = Utils.findRequiredView(source, com.landetec.lepsnap.R.id.cvsuggestions_imagebutton_done, "field 'doneButton' and method 'onDoneClick'");
        target.doneButton = Utils.castView(view, com.landetec.lepsnap.R.id.cvsuggestions_imagebutton_done, "field 'doneButton'", ImageButton.class);
        // Kept so unbind can remove this listener later.
        doneButtonView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a rapid double
        // tap reaches onDoneClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClick();
            }
        });

        target.selectedPhotoView = Utils.findRequiredViewAsType(source, com.landetec.lepsnap.R.id.cvsuggestions_photoview_selectedphoto, "field 'selectedPhotoView'", PhotoView.class);
        target.categoriesRecyclerView = Utils.findRequiredViewAsType(source, com.landetec.lepsnap.R.id.cvsuggestions_recyclerview_categories, "field 'categoriesRecyclerView'", RecyclerView.class);

        target.bottomTabLayout = Utils.findRequiredViewAsType(source, com.landetec.lepsnap.R.id.cvsuggestions_layout_bottomtab, "field 'bottomTabLayout'", LinearLayout.class);

        view = Utils.findRequiredView(source, com.landetec.lepsnap.R.id.cvsuggestions_tabelement_cvsuggestions, "field 'cvSuggestionsTabElementView' and method 'onCvSuggestionsClick'");
        target.cvSuggestionsTabElementView = Utils.castView(view, com.landetec.lepsnap.R.id.cvsuggestions_tabelement_cvsuggestions, "field 'cvSuggestionsTabElementView'", TabElementView.class);
        cvSuggestionsTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCvSuggestionsClick();
            }
        });

        view = Utils.findRequiredView(source, com.landetec.lepsnap.R.id.cvsuggestions_tabelement_history, "field 'historyTabElementView' and method 'onHistoryClick'");
        target.historyTabElementView = Utils.castView(view, com.landetec.lepsnap.R.id.cvsuggestions_tabelement_history, "field 'historyTabElementView'", TabElementView.class);
        historyTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHistoryClick();
            }
        });

        target.rootLayout = Utils.findRequiredViewAsType(source, com.landetec.lepsnap.R.id.cvsuggestions_layout_root, "field 'rootLayout'", CoordinatorLayout.class);

        // Only a click handler is bound here; the activity gets no field for the search tab.
        view = Utils.findRequiredView(source, com.landetec.lepsnap.R.id.cvsuggestions_tabelement_search, "method 'onSearchClick'");
        searchTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick();
            }
        });

        // The catalog tab is optional in the layout
        view = source.findViewById(com.landetec.lepsnap.R.id.cvsuggestions_tabelement_catalog);
        // findViewById returns null when the layout lacks this id; catalogTabView then stays null,
        // and unbind checks for that.
        if (view != null) {
            catalogTabView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onCatalogClick();
                }
            });
        }

        // The back button is required, so a layout without it fails here with an exception.
        view = Utils.findRequiredView(source, com.landetec.lepsnap.R.id.cvsuggestions_imagebutton_back, "method 'onBackClick'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        CvSuggestionsActivity target = this.target;
        // The null check runs before target is cleared, so a repeated call throws
        // IllegalStateException instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.doneButton = null;
        target.selectedPhotoView = null;
        target.categoriesRecyclerView = null;
        target.bottomTabLayout = null;
        target.cvSuggestionsTabElementView = null;
        target.historyTabElementView = null;
        target.rootLayout = null;

        // Each anonymous listener captures the activity; removing them stops a view that outlives
        // the activity from calling into it.
        doneButtonView.setOnClickListener(null);
        doneButtonView = null;
        cvSuggestionsTabView.setOnClickListener(null);
        cvSuggestionsTabView = null;
        historyTabView.setOnClickListener(null);
        historyTabView = null;
        searchTabView.setOnClickListener(null);
        searchTabView = null;
        // The catalog tab is optional, so its listener was set only when the view was found.
        if (catalogTabView != null) {
            catalogTabView.setOnClickListener(null);
            catalogTabView = null;
        }
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
