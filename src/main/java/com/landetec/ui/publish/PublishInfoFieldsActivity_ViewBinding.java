/*
 * Binds a PublishInfoFieldsActivity to its layout: the constructor looks up the views behind the
 * activity's four view fields and stores them there, then attaches click handlers that forward to
 * the activity's onDeleteClick, onCloseClick, onSettingsClick and onPublishClick. Each clicked
 * view is also kept in a field of its own so unbind can remove its listener. unbind may run only
 * once, after the constructor, and clears both the activity's view fields and the listeners.
 */
package com.landetec.ui.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landetec.customviews.TabElementView;
import com.landetec.lepsnap.R;

public class PublishInfoFieldsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind call is detected.
     */
    private PublishInfoFieldsActivity target;

    /**
     * View carrying the onDeleteClick listener, kept only so unbind can detach it; view2131296982,
     * view2131296988 and view2131296983 below do the same for close, settings and publish.
     */
    private View view2131296987;

    private View view2131296982;

    private View view2131296988;

    private View view2131296983;

    public PublishInfoFieldsActivity_ViewBinding(final PublishInfoFieldsActivity target, View source) {
        this.target = target;

        View view;
        target.photosRecyclerView =
                Utils.findRequiredViewAsType(source, R.id.publishinfofields_recyclerview_photos, "field 'photosRecyclerView'", RecyclerView.class);
        target.editLayout = Utils.findRequiredViewAsType(source, R.id.publishinfofields_layout_edit, "field 'editLayout'", FrameLayout.class);
        target.infoFieldsRecyclerView =
                Utils.findRequiredViewAsType(source, R.id.publishinfofields_recyclerview, "field 'infoFieldsRecyclerView'", RecyclerView.class);
        // The delete view is looked up once and serves both as the deleteTabElementView field and
        // as a click source; the description string names both uses in the exception thrown when
        // the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.publishinfofields_tabelement_delete, "field 'deleteTabElementView' and method 'onDeleteClick'");
        target.deleteTabElementView = Utils.castView(view, R.id.publishinfofields_tabelement_delete, "field 'deleteTabElementView'", TabElementView.class);
        view2131296987 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap doesn't run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDeleteClick();
            }
        });
        // Close, settings and publish views get click handlers only and have no field in the
        // activity.
        view = Utils.findRequiredView(source, R.id.publishinfofields_imagebutton_close, "method 'onCloseClick'");
        view2131296982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.publishinfofields_tabelement_settings, "method 'onSettingsClick'");
        view2131296988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSettingsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.publishinfofields_imagebutton_publish, "method 'onPublishClick'");
        view2131296983 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPublishClick();
            }
        });
    }

    @Override
    public void unbind() {
        PublishInfoFieldsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photosRecyclerView = null;
        target.editLayout = null;
        target.infoFieldsRecyclerView = null;
        target.deleteTabElementView = null;

        // Removing each listener stops the views from holding the activity through the anonymous
        // listeners, which capture target.
        view2131296987.setOnClickListener(null);
        view2131296987 = null;
        view2131296982.setOnClickListener(null);
        view2131296982 = null;
        view2131296988.setOnClickListener(null);
        view2131296988 = null;
        view2131296983.setOnClickListener(null);
        view2131296983 = null;
    }
}
