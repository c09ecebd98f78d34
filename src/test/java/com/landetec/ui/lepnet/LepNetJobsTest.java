/*
 * Robolectric tests for looking up a specimen record in LepNet while publishing. From the
 * suggestions screen the catalog tab leads to a LepNet login when no LepNet user is stored, then a
 * collections list, then catalog number entry; the found record fills the draft's info fields,
 * which are then published to the stub backend. standIns.lepNet is the stub LepNet service whose
 * tokens map records each login. The second test stores a LepNet user and a previous figure's
 * catalog number first, so the flow skips the login and the collections screen forwards straight
 * to the catalog.
 */
package com.landetec.ui.lepnet;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.landetec.lepsnap.R;
import com.landetec.models.lepnet.LepNetUser;
import com.landetec.network.lepnet.LepNetUserManager;
import com.landetec.stubs.Backend;
import com.landetec.ui.publish.CvSuggestionsActivity;
import com.landetec.ui.publish.PublishInfoFieldsActivity;
import com.landetec.ui.publish.PublishTestBase;
import com.landetec.utils.PublishUtil;

import org.junit.Test;

public class LepNetJobsTest extends PublishTestBase {

    @Test
    public void lookUpASpecimenByItsCatalogNumber() throws Exception {
        Backend.User ann = signIn("ann");
        CvSuggestionsActivity suggestions = open(CvSuggestionsActivity.class, pickNewestPhoto(null));
        // The catalog tab is used only after the suggestions have loaded.
        idleUntil("the suggestions", PublishUtil::isCvSuggestionsLoaded);

        // Log in to LepNet: empty fields send nothing.
        click(suggestions, R.id.cvsuggestions_tabelement_catalog);
        Intent toLogin = nextStarted(suggestions, LepNetLoginActivity.class);
        LepNetLoginActivity login = open(LepNetLoginActivity.class, toLogin);
        EditText username = login.findViewById(R.id.lepnetlogin_edittext_username);
        EditText password = login.findViewById(R.id.lepnetlogin_edittext_password);
        View signIn = login.findViewById(R.id.lepnetlogin_button_signin);
        username.setText("lep_curator");
        signIn.performClick();
        idleFor(1000);
        // With the password still empty, a second of idling issues no LepNet token.
        assertTrue(standIns.lepNet.tokens.isEmpty());
        password.setText("lep-pass");
        signIn.performClick();
        idleUntil("the LepNet login", login::isFinishing);
        // The login's result is handed back to the suggestions screen, which then starts the
        // collections screen.
        returnResult(suggestions, toLogin, login);
        idleUntilStarted(suggestions);
        // A successful login also registers a "lepnet" account on the backend user.
        assertEquals("lepnet", ann.accounts.get(0).get("service_type").getAsString());

        // Pick a collection, enter a catalog number.
        LepNetCollectionsActivity collections = open(LepNetCollectionsActivity.class, nextStarted(suggestions, LepNetCollectionsActivity.class));
        RecyclerView list = collections.findViewById(R.id.lepnetcollections_recyclerview);
        idleUntil("the collections", () -> list.getAdapter().getItemCount() == 2);
        // Each collection row shows only the collection's name.
        assertEquals(asList("Arizona State University Lepidoptera"), texts(row(list, 0)));
        row(list, 0).performClick();
        LepNetCatalogActivity catalog = open(LepNetCatalogActivity.class, nextStarted(collections, LepNetCatalogActivity.class));
        View done = catalog.findViewById(R.id.lepnetcatalog_imagebutton_done);
        // Done is hidden while the catalog number is empty.
        assertEquals(View.INVISIBLE, done.getVisibility());
        ((EditText) catalog.findViewById(R.id.lepnetcatalog_edittext_catalognumber)).setText("ASULEP-0001");
        done.performClick();
        idleUntilStarted(catalog);

        // The record fills the draft's date, collector, elevation and place.
        PublishInfoFieldsActivity info = open(PublishInfoFieldsActivity.class, nextStarted(catalog, PublishInfoFieldsActivity.class));
        RecyclerView rows = info.findViewById(R.id.publishinfofields_recyclerview);
        idleUntil("the fields", () -> rows.getAdapter().getItemCount() > 3);
        // The record's date becomes the draft's creation date; the pattern accepts any weekday
        // name and time zone around "14 Aug 2017 00:00:00".
        assertTrue(PublishUtil.getDraftFigure().getCreationDate().matches("\\w+, 14 Aug 2017 00:00:00 .*"));
        assertTrue(texts(row(rows, 0)).containsAll(asList("Monarch (Nymphalidae)", "ASULEP-0001")));
        assertEquals("Madera Canyon", texts(row(rows, 2)).get(0));
        assertEquals(asList("Collector", "J. Smith"), texts(row(rows, 3)));
        // The elevation is shown with one decimal and "m", as "1600.0 m".
        assertEquals(asList("Elevation", "1600.0 m"), texts(row(rows, 4)));

        click(info, R.id.publishinfofields_imagebutton_publish);
        idleUntil("the publish", () -> {
            // The services the publish started are run on every poll, until the backend holds the
            // one figure.
            runStartedServices();
            return backend.figures.size() == 1;
        });
        Backend.Figure figure = backend.figuresNewestFirst().get(0);
        // The stored catalog number joins the collection id and the number with "&": "7" and
        // "ASULEP-0001" give "7&ASULEP-0001".
        assertEquals("7&ASULEP-0001", figure.catalogNumber);
        assertEquals("503", figure.placeId);
        assertEquals("J. Smith", figure.fieldValues.get("301").get("value").getAsString());
    }

    @Test
    public void theLastCatalogNumberOpensItsCollectionAndAnUnknownNumberFindsNoRecord() throws Exception {
        Backend.User ann = signIn("ann");
        // This figure holds the last catalog number used; its "7" part picks the collection the
        // lookup reopens in.
        backend.addFigure(ann.id, "101", null, null).catalogNumber = "7&ASULEP-0002";
        LepNetUser curator = new Gson().fromJson("{\"uid\":\"41\",\"token\":\"lep-token\",\"username\":\"lep_curator\"}", LepNetUser.class);
        // The stored token is mapped to the first stub LepNet user, so requests made with it are
        // accepted.
        standIns.lepNet.tokens.put("lep-token", standIns.lepNet.users.get(0));
        // A stored LepNet user makes the catalog tab skip the login screen.
        LepNetUserManager.setLepNetUser(app, curator);
        CvSuggestionsActivity suggestions = open(CvSuggestionsActivity.class, pickNewestPhoto(null));
        idleUntil("the suggestions", PublishUtil::isCvSuggestionsLoaded);

        click(suggestions, R.id.cvsuggestions_tabelement_catalog);
        idleUntilStarted(suggestions);
        LepNetCollectionsActivity collections = open(LepNetCollectionsActivity.class, nextStarted(suggestions, LepNetCollectionsActivity.class));
        Intent toCatalog = nextStarted(collections, LepNetCatalogActivity.class);
        // The collections screen forwards to the catalog right away, with collection "7" and the
        // last number filled in.
        assertEquals("7", toCatalog.getStringExtra("lep_net_collection"));
        LepNetCatalogActivity catalog = open(LepNetCatalogActivity.class, toCatalog);
        EditText number = catalog.findViewById(R.id.lepnetcatalog_edittext_catalognumber);
        assertEquals("ASULEP-0002", number.getText().toString());

        number.setText("ASULEP-9999");
        click(catalog, R.id.lepnetcatalog_imagebutton_done);
        idleUntil("the answer", () -> snackbarText(catalog) != null);
        assertEquals(app.getString(R.string.no_record_found_please_try_again), snackbarText(catalog));
        // An unknown number shows the no-record message and starts no activity.
        assertNull(shadowOf(catalog).getNextStartedActivity());

        number.setText("ASULEP-0002");
        click(catalog, R.id.lepnetcatalog_imagebutton_done);
        idleUntilStarted(catalog);
        PublishInfoFieldsActivity info = open(PublishInfoFieldsActivity.class, nextStarted(catalog, PublishInfoFieldsActivity.class));
        RecyclerView rows = info.findViewById(R.id.publishinfofields_recyclerview);
        idleUntil("the fields", () -> rows.getAdapter().getItemCount() > 3);

        // The catalog number in the form opens the lookup again, in the same collection.
        row(rows, 0).findViewById(R.id.publishinfofields_textivew_catalog).performClick();
        // The catalog number in the form reopens the lookup with the same collection and number.
        Intent again = nextStarted(info, LepNetCatalogActivity.class);
        assertEquals("7", again.getStringExtra("lep_net_collection"));
        assertEquals("ASULEP-0002", again.getStringExtra("catalog_number"));
        // The form stays open behind the lookup.
        assertFalse(info.isFinishing());
    }
}
