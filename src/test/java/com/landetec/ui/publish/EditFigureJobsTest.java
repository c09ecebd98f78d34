/*
 * Robolectric tests that walk a signed-in user from their profile into one of their own figures
 * and its edit form, then check what updating, deleting or failing to update does to the stub
 * backend and to the activities. openEditForm opens the chain and records the profile, the detail
 * and the two intents between them in fields. The tests need those fields to pass each finished
 * activity's result back up the chain: the form's result goes to the detail, and the detail's
 * result goes to the profile. Each test seeds the backend first and calls openEditForm before
 * doing anything else.
 */
package com.landetec.ui.publish;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.landetec.core.LoadingDialogFragment;
import com.landetec.lepsnap.R;
import com.landetec.stubs.Backend;
import com.landetec.ui.figuredetail.FigureDetailActivity;
import com.landetec.ui.profile.ProfileActivity;
import com.landetec.utils.AuthManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class EditFigureJobsTest extends PublishTestBase {

    /**
     * Set by openEditForm; deleteOwnFigureOnceConfirmed reads it to check that the row and count
     * drop after the delete.
     */
    private ProfileActivity profile;
    /**
     * The intent the profile started, kept so the detail's result can be returned to the profile.
     */
    private Intent toDetail;
    private FigureDetailActivity detail;
    /**
     * The intent the detail started, kept so the form's result can be returned to the detail.
     */
    private Intent toForm;

    @Test
    public void editOwnFigureFromItsDetail() throws Exception {
        Backend.User ann = signIn("ann");
        Backend.Figure figure = backend.addFigure(ann.id, "101", 51.4787, -0.2956);
        figure.copyright = "Ann";
        PublishInfoFieldsActivity form = openEditForm();
        RecyclerView rows = form.findViewById(R.id.publishinfofields_recyclerview);
        assertEquals(asList("Monarch (Nymphalidae)", "ann (@ann)"), texts(row(rows, 0)));
        assertEquals(asList("51.4787 -0.2956"), texts(row(rows, 2)));
        assertEquals(asList("Photo copyright", "Ann"), texts(row(rows, 11)));
        click(form, R.id.publishinfofields_tabelement_settings);
        Intent toSettings = nextStarted(form, PublishInfoFieldsSettingsActivity.class);
        PublishInfoFieldsSettingsActivity settings = open(PublishInfoFieldsSettingsActivity.class, toSettings);
        click(settings, R.id.publishinfofieldssettings_imagebutton_accept);
        returnResult(form, toSettings, settings);

        ((EditText) row(rows, 0).findViewById(R.id.publishinfofields_edittext_caption)).setText("Basking on a wall");
        click(form, R.id.publishinfofields_imagebutton_publish);
        // The update runs asynchronously, and the form only finishes once it succeeds.
        idleUntil("the update", form::isFinishing);
        assertEquals("update", shadowOf(form).getResultIntent().getStringExtra("action"));
        returnResult(detail, toForm, form);
        assertEquals("Basking on a wall", figure.description);
        assertEquals("101", figure.categoryId);
        assertEquals("Ann", figure.copyright);
        RecyclerView info = detail.findViewById(R.id.figuredetail_recylerview);
        idleUntil("the new caption", () -> texts(row(info, 0)).contains("Basking on a wall"));

        // A new publish afterwards still fills the date from the photo's EXIF.
        PublishInfoFieldsActivity next = open(PublishInfoFieldsActivity.class, pickNewestPhoto("101"));
        RecyclerView nextRows = next.findViewById(R.id.publishinfofields_recyclerview);
        // Editing must not turn off EXIF filling for later publishes: row 1 of a new form must
        // still show the photo's date.
        idleUntil("the photo's date", () -> nextRows.getAdapter().getItemCount() > 3 && texts(row(nextRows, 1)).contains("21 July 2019"));
    }

    @Test
    public void deleteOwnFigureOnceConfirmed() throws Exception {
        Backend.User ann = signIn("ann");
        // Two figures, so the profile first lists 2 and after the delete lists 1.
        Backend.Figure figure = backend.addFigure(ann.id, "101", null, null);
        backend.addFigure(ann.id, "106", null, null);
        PublishInfoFieldsActivity form = openEditForm();
        RecyclerView figures = profile.findViewById(R.id.profile_recyclerview_photos);
        assertEquals(2, figures.getAdapter().getItemCount());

        click(form, R.id.publishinfofields_tabelement_delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels, and the figure must still be in the backend afterwards.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(backend.figures.containsKey(figure.id));

        click(form, R.id.publishinfofields_tabelement_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("the delete", form::isFinishing);
        assertFalse(backend.figures.containsKey(figure.id));
        returnResult(detail, toForm, form);
        // After receiving the form's result, the detail closes itself and passes the deleted id on
        // as "figure_id".
        assertTrue(detail.isFinishing());
        assertEquals(figure.id, shadowOf(detail).getResultIntent().getStringExtra("figure_id"));
        // The profile handles that result by dropping the row and lowering the figure count from 2
        // to "1".
        returnResult(profile, toDetail, detail);
        assertEquals(1, figures.getAdapter().getItemCount());
        assertEquals("1", text(profile, R.id.profile_textview_figures));
    }

    @Test
    public void aFailedUpdateClosesTheLoadingDialogAndShowsTheError() throws Exception {
        Backend.User ann = signIn("ann");
        Backend.Figure figure = backend.addFigure(ann.id, "101", null, null);
        PublishInfoFieldsActivity form = openEditForm();
        // Removing the figure after the form has loaded makes the update fail on the backend with
        // "No such figure".
        backend.figures.remove(figure.id);
        click(form, R.id.publishinfofields_imagebutton_publish);
        idleUntil("the error", () -> snackbarText(form) != null);
        assertEquals("No such figure", snackbarText(form));
        // Waits so the loading dialog has time to be dismissed before its fragment tag is checked;
        // the form must stay open.
        idleFor(1000);
        assertNull(form.getSupportFragmentManager().findFragmentByTag(LoadingDialogFragment.TAG));
        assertFalse(form.isFinishing());
    }

    /** The user's profile, the figure's detail, then its edit form. */
    private PublishInfoFieldsActivity openEditForm() {
        profile = open(ProfileActivity.class, ProfileActivity.newIntent(app, AuthManager.getAuthenticatedUser(app)));
        RecyclerView figures = profile.findViewById(R.id.profile_recyclerview_photos);
        // The profile loads its figures asynchronously, and the adapter may still be null at
        // first.
        idleUntil("the figures", () -> figures.getAdapter() != null && figures.getAdapter().getItemCount() > 0);
        row(figures, figures.getAdapter().getItemCount() - 1).findViewById(R.id.streamfigure_imageview_figure).performClick();
        toDetail = nextStarted(profile, FigureDetailActivity.class);
        detail = open(FigureDetailActivity.class, toDetail);
        View edit = detail.findViewById(R.id.figuredetail_imagebutton_edit);
        // The test waits for the edit button to become visible before it clicks it.
        idleUntil("the detail", () -> edit.getVisibility() == View.VISIBLE);
        edit.performClick();
        idleUntilStarted(detail);
        toForm = nextStarted(detail, PublishInfoFieldsActivity.class);
        PublishInfoFieldsActivity form = open(PublishInfoFieldsActivity.class, toForm);
        RecyclerView rows = form.findViewById(R.id.publishinfofields_recyclerview);
        // More than three rows means the fields have loaded.
        idleUntil("the fields", () -> rows.getAdapter().getItemCount() > 3);
        return form;
    }
}
