/*
 * End-to-end Robolectric tests of the publish flow. It runs from picking a library photo or taking
 * one with the camera, through CV category suggestions, category history and search, the info
 * fields with their EXIF filling, the field editor pages, the location picker (recent, nearby,
 * predicted, map-tapped and typed GPS places) and author choice. It ends with the figure stored in
 * the stub backend. Each step opens an activity from the intent the previous one started. A
 * returned result goes back through returnResult so the caller updates itself. PublishUtil holds
 * the draft state that the screens share: the draft figure, the new photo list and the
 * suggestions-loaded flag.
 */
package com.landetec.ui.publish;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.media.ExifInterface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.github.chrisbanes.photoview.PhotoView;
import com.landetec.core.LoadingDialogFragment;
import com.landetec.lepsnap.R;
import com.landetec.models.Place;
import com.landetec.stubs.Backend;
import com.landetec.ui.categories.CategoryBrowsingActivity;
import com.landetec.ui.homestream.HomeStreamActivity;
import com.landetec.utils.PublishUtil;
import com.landetec.utils.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PublishJobsTest extends PublishTestBase {

    @Test
    public void publishAFigureFromALibraryPhoto() throws Exception {
        // Bob exists only to be picked as the author, which the published figure's userId then
        // shows.
        signIn("ann");
        Backend.User bob = backend.addUser("bob", "secret", "token-bob");
        // The older photo has no EXIF data. The moth photo is newer (2000 vs 1000) and carries an
        // EXIF date and location, so newest-first ordering puts it in row 0.
        addDevicePhoto("older.jpg", 1000L, null, null, null);
        Uri moth = addDevicePhoto("moth.jpg", 2000L, "2019:07:21 10:11:12", 51.4787, -0.2956);
        // Granting both permissions lets the selection screen read the library and use the camera
        // without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);

        // a. The library lists the device's photos, newest first; a tap picks one.
        PhotoSelectionActivity selection = open(PhotoSelectionActivity.class, PhotoSelectionActivity.newIntent(app, null, 0, true));
        RecyclerView grid = selection.findViewById(R.id.libraryphotos_recyclerview);
        idleUntil("the library", () -> grid.getAdapter().getItemCount() == 2);
        row(grid, 0).performClick();
        Intent toSuggestions = nextStarted(selection, CvSuggestionsActivity.class);
        // The picked photo's URI goes to the suggestions screen as the "selected_photo_uri" extra.
        assertEquals(moth, toSuggestions.getParcelableExtra("selected_photo_uri"));

        // c. The photo goes up as a temporary image and the CV suggestions for it come back.
        CvSuggestionsActivity suggestions = open(CvSuggestionsActivity.class, toSuggestions);
        RecyclerView categories = suggestions.findViewById(R.id.cvsuggestions_recyclerview_categories);
        idleUntil("the suggestions", PublishUtil::isCvSuggestionsLoaded);
        // The first suggestion shows the common name and then the scientific name.
        assertEquals(asList("Monarch", "Danaus plexippus"), texts(row(categories, 0)));

        // d. A suggestion opens the category browser on it; Done opens the info fields.
        row(categories, 0).performClick();
        CategoryBrowsingActivity browsing = open(CategoryBrowsingActivity.class, nextStarted(suggestions, CategoryBrowsingActivity.class));
        ViewPager levels = browsing.findViewById(R.id.categorybrowsing_view_pager);
        // Waits for all three category levels before settling and pressing Done.
        idleUntil("the category levels", () -> levels.getAdapter().getCount() == 3);
        settle(browsing);
        click(browsing, R.id.categorybrowsing_imagebutton_done);
        idleUntilStarted(browsing);

        // e. The fields fill from the photo's EXIF date and location.
        PublishInfoFieldsActivity info = open(PublishInfoFieldsActivity.class, nextStarted(browsing, PublishInfoFieldsActivity.class));
        RecyclerView rows = info.findViewById(R.id.publishinfofields_recyclerview);
        idleUntil("the fields", () -> rows.getAdapter().getItemCount() > 3);
        // containsAll is used because row 0 can show more texts than the category with its family
        // and the author.
        assertTrue(texts(row(rows, 0)).containsAll(asList("Monarch (Nymphalidae)", "ann (@ann)")));
        // The EXIF value "2019:07:21 10:11:12" is shown as "21 July 2019".
        assertEquals(asList("Date observed", "21 July 2019"), texts(row(rows, 1)));
        assertEquals(asList("51.4787 -0.2956"), texts(row(rows, 2)));

        // Field, date, copyright and web link pages; the tapped field's page opens first.
        row(rows, 3).performClick();
        Intent toEdit = nextStarted(info, FieldEditPagedActivity.class);
        FieldEditPagedActivity edit = open(FieldEditPagedActivity.class, toEdit);
        ViewPager pages = edit.findViewById(R.id.fieldeditpaged_viewpager);
        int last = pages.getAdapter().getCount() - 1;
        assertEquals("Collector", text(edit, R.id.fieldeditpaged_textview_title));
        type(((FieldEditFragment) page(edit, 1)).valueEditText, "J. Smith");
        ((FigureAttributesEditFragment) page(edit, 0)).datePicker.updateDate(2019, 6, 20);
        // Moving to a page and settling first makes its fragment exist before page() looks it up
        // by tag.
        pages.setCurrentItem(last - 1);
        settle(edit);
        type(((FigureAttributesEditFragment) page(edit, last - 1)).valueEditText, "CC BY Ann");
        pages.setCurrentItem(last);
        settle(edit);
        type(((FigureAttributesEditFragment) page(edit, last)).valueEditText, "https://example.org/moth");
        click(edit, R.id.fieldeditpaged_imagebutton_done);
        // Returning the editor's result makes the form rewrite the date row and the Collector row.
        returnResult(info, toEdit, edit);
        assertEquals(asList("Date observed", "20 July 2019"), texts(row(rows, 1)));
        assertEquals(asList("Collector", "J. Smith"), texts(row(rows, 3)));
        row(rows, 1).performClick();
        Intent toDate = nextStarted(info, FieldEditPagedActivity.class);
        FieldEditPagedActivity date = open(FieldEditPagedActivity.class, toDate);
        assertEquals("date observed", text(date, R.id.fieldeditpaged_textview_title));
        // Closing the date editor without changes must not undo the earlier edit, since the
        // published captureDate is still 2019-07-20.
        click(date, R.id.fieldeditpaged_imagebutton_close);
        returnResult(info, toDate, date);

        // f. A place found by its name.
        row(rows, 2).performClick();
        Intent toPlaces = nextStarted(info, LocationPickerActivity.class);
        LocationPickerActivity places = open(LocationPickerActivity.class, toPlaces);
        RecyclerView found = places.findViewById(R.id.locationpicker_recyclerview_places);
        search(places.findViewById(R.id.locationpicker_edittext_place), "Kew");
        idleUntil("the places", () -> found.getAdapter().getItemCount() > 0 && texts(row(found, 0)).contains("Kew Gardens"));
        row(found, 0).performClick();
        // Lets the selection reach the picker's state before Done is pressed.
        idle();
        click(places, R.id.locationpicker_imagebutton_done);
        returnResult(info, toPlaces, places);
        // After a place pick, row 2 shows the place name, then its region and the coordinates on a
        // second line.
        assertEquals(asList("Kew Gardens", "London, United Kingdom\n51.4787 -0.2956"), texts(row(rows, 2)));

        // The author: another user, found by name.
        row(rows, 0).findViewById(R.id.publishinfofields_textivew_author).performClick();
        Intent toAuthors = nextStarted(info, SelectAuthorActivity.class);
        SelectAuthorActivity authors = open(SelectAuthorActivity.class, toAuthors);
        ((EditText) authors.findViewById(R.id.selectauthor_edittext_query)).setText("bo");
        RecyclerView people = authors.findViewById(R.id.selectauthor_recyclerview_results);
        idleUntil("the users found", () -> people.getAdapter() != null && people.getAdapter().getItemCount() == 1);
        row(people, 0).performClick();
        returnResult(info, toAuthors, authors);
        assertTrue(texts(row(rows, 0)).contains("bob (@bob)"));

        // h. Publish: the backend holds the figure, and the home feed opens.
        click(info, R.id.publishinfofields_imagebutton_publish);
        idleUntilStarted(info);
        // A successful publish opens the home stream.
        nextStarted(info, HomeStreamActivity.class);
        assertEquals(1, backend.figures.size());
        Backend.Figure figure = backend.figuresNewestFirst().get(0);
        assertEquals(asList("101", bob.id, "2019-07-20", "CC BY Ann", "https://example.org/moth", "507"),
                asList(figure.categoryId, figure.userId, figure.captureDate, figure.copyright, figure.weblink, figure.placeId));
        assertEquals(asList(51.4787, -0.2956), figure.coordinates);
        assertEquals(1, figure.photos.size());
        // Custom field values are keyed by field id; "301" holds the Collector value typed on page
        // 1.
        assertEquals("J. Smith", figure.fieldValues.get("301").get("value").getAsString());
    }

    @Test
    public void takeAPhotoWithTheCamera() throws Exception {
        signIn("ann");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        PhotoSelectionActivity selection = open(PhotoSelectionActivity.class, PhotoSelectionActivity.newIntent(app, null, 0, true));
        ((TabLayout) selection.findViewById(R.id.photoselection_tablayout)).getTabAt(1).select();
        settle(selection);
        assertEquals(View.VISIBLE, selection.findViewById(R.id.photoselection_imagebutton_flash).getVisibility());
        // Taken under a locale with digits of its own.
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("fa"));
        try {
            click(selection, R.id.camera_imagebutton_capture);
            idleUntilStarted(selection);
        } finally {
            // The default locale is restored in finally, so a failed capture cannot leave later
            // tests running under "fa".
            Locale.setDefault(locale);
        }

        // A square JPEG in the cache, dated today in its EXIF (ASCII digits), goes to the suggestions.
        Uri picture = nextStarted(selection, CvSuggestionsActivity.class).getParcelableExtra("selected_photo_uri");
        File file = new File(picture.getPath());
        // The picture is written directly into the app's cache directory.
        assertEquals(app.getCacheDir(), file.getParentFile());
        // Options with no other settings still fill outWidth and outHeight, which are compared to
        // check that the JPEG is square.
        BitmapFactory.Options size = new BitmapFactory.Options();
        BitmapFactory.decodeFile(file.getPath(), size);
        assertEquals(size.outWidth, size.outHeight);
        assertTrue(new ExifInterface(file.getPath()).getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)
                .startsWith(new SimpleDateFormat("yyyy:MM:dd", Locale.US).format(new Date())));
    }

    @Test
    public void chooseACategoryFromTheHistoryOrASearch() throws Exception {
        Backend.User ann = signIn("ann");
        // Her figure in category 106 makes Luna Moth the user's latest category, which must come
        // before the CV suggestions.
        backend.addFigure(ann.id, "106", null, null);
        // With a null category, pickNewestPhoto's intent opens the suggestions screen.
        CvSuggestionsActivity suggestions = open(CvSuggestionsActivity.class, pickNewestPhoto(null));
        RecyclerView categories = suggestions.findViewById(R.id.cvsuggestions_recyclerview_categories);
        idleUntil("the suggestions", PublishUtil::isCvSuggestionsLoaded);

        // The user's latest category comes first, before the suggestions.
        assertEquals(asList("Luna Moth", "Actias luna"), texts(row(categories, 0)));
        row(categories, 0).performClick();
        nextStarted(suggestions, CategoryBrowsingActivity.class);
        // Tapping a category writes it into the shared draft figure before the browser opens.
        assertEquals("106", PublishUtil.getDraftFigure().getCategoryId());

        // A search runs from three characters on.
        click(suggestions, R.id.cvsuggestions_tabelement_search);
        CategorySearchActivity search = open(CategorySearchActivity.class, nextStarted(suggestions, CategorySearchActivity.class));
        EditText query = search.findViewById(R.id.categorysearch_edittext_searchquery);
        RecyclerView found = search.findViewById(R.id.categorysearch_recyclerview);
        query.setText("Mo");
        // After waiting a second, a two-character query must still have found nothing; "Mona"
        // (four characters) then finds one category.
        idleFor(1000);
        assertEquals(0, found.getAdapter().getItemCount());
        query.setText("Mona");
        idleUntil("the categories found", () -> found.getAdapter().getItemCount() == 1);
        row(found, 0).performClick();
        nextStarted(search, CategoryBrowsingActivity.class);
        assertEquals("101", PublishUtil.getDraftFigure().getCategoryId());
    }

    @Test
    public void exifFillsOnlyWhereTheSettingsAreOnAndTheGeotagStaysOnOffer() throws Exception {
        signIn("ann");
        // Both EXIF auto-fill settings are turned off through their preference keys before the
        // form opens.
        SharedPrefUtils.putObject(app, "date_auto_fill_option", false);
        SharedPrefUtils.putObject(app, "location_auto_fill_option", false);
        PublishInfoFieldsActivity info = open(PublishInfoFieldsActivity.class, pickNewestPhoto("101"));
        RecyclerView rows = info.findViewById(R.id.publishinfofields_recyclerview);
        idleUntil("the fields", () -> rows.getAdapter().getItemCount() > 3);
        // With date filling off, row 1 shows only its label, and row 2 shows nothing.
        assertEquals(asList("Date observed"), texts(row(rows, 1)));
        assertEquals(asList(), texts(row(rows, 2)));

        // The location picker still offers the photo's geotag.
        row(rows, 2).performClick();
        Intent toPlaces = nextStarted(info, LocationPickerActivity.class);
        // The photo's coordinates still reach the picker as "geotag_location", even with location
        // filling off.
        assertEquals(asList(51.4787, -0.2956), toPlaces.getSerializableExtra("geotag_location"));
        LocationPickerActivity places = open(LocationPickerActivity.class, toPlaces);
        View coordinates = places.findViewById(R.id.locationpicker_coordinates_layout);
        assertEquals(asList("51.4787, -0.2956", "Geotag location of the cover image"), texts(coordinates));

        // A point tapped on the map is no longer the geotag.
        View map = places.getSupportFragmentManager().findFragmentById(R.id.locationpicker_fragment_map).getView();
        // An ACTION_UP 40 px below the map's centre counts as a tap on a point other than the
        // geotag; the coordinates area then shows only the tapped point, without the geotag
        // caption.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f + 40, 0));
        idle();
        assertEquals(asList(text(places, R.id.locationpicker_textview_coordinates)), texts(coordinates));

        // GPS coordinates: an out-of-range latitude keeps Set disabled.
        coordinates.performClick();
        Intent toGps = nextStarted(places, GpsLocationPickerActivity.class);
        GpsLocationPickerActivity gps = open(GpsLocationPickerActivity.class, toGps);
        assertTrue(texts(gps.findViewById(R.id.gpslocationpicker_layout_geotag)).contains("51.4787, -0.2956"));
        View set = gps.findViewById(R.id.gpslocationpicker_imagebutton_setcoordinates);
        EditText latitude = gps.findViewById(R.id.gpslocationpicker_edittext_latitude);
        // A latitude of 91 is outside -90..90, so Set stays disabled; -45.5 is inside and enables
        // it.
        latitude.setText("91");
        assertFalse(set.isEnabled());
        latitude.setText("-45.5");
        assertTrue(set.isEnabled());
        set.performClick();
        returnResult(places, toGps, gps);
        // Only the latitude was changed, so the longitude stays at -0.2956.
        assertEquals(asList("-45.5, -0.2956"), texts(coordinates));
        click(places, R.id.locationpicker_imagebutton_done);
        returnResult(info, toPlaces, places);
        // The form's row shows the pair separated by a space, while the picker uses a comma.
        assertEquals(asList("-45.5 -0.2956"), texts(row(rows, 2)));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void placesComeFromRecentPlacesNearbyGooglePlacesPredictionsAndTheMap() throws Exception {
        Backend.User ann = signIn("ann");
        // This figure's place id makes Madera Canyon the one recent place listed when the picker
        // opens without coordinates.
        backend.addFigure(ann.id, "106", 31.72, -110.88).placeId = "503";

        // Without coordinates: the recent places.
        LocationPickerActivity recent = open(LocationPickerActivity.class, LocationPickerActivity.newIntent(app, null, null, null));
        RecyclerView recentList = recent.findViewById(R.id.locationpicker_recyclerview_places);
        idleUntil("the recent places", () -> recentList.getAdapter().getItemCount() == 1);
        assertEquals(asList("Madera Canyon", "Arizona, United States"), texts(row(recentList, 0)));

        // Near coordinates: Google's nearby places; a map tap moves the coordinates.
        LocationPickerActivity near = open(LocationPickerActivity.class,
                LocationPickerActivity.newIntent(app, null, new ArrayList<>(asList(51.4787, -0.2956)), null));
        RecyclerView nearList = near.findViewById(R.id.locationpicker_recyclerview_places);
        idleUntil("the nearby places", () -> nearList.getAdapter().getItemCount() > 1);
        assertEquals("Kew", texts(row(nearList, 0)).get(0));
        row(nearList, 0).performClick();
        idle();
        View map = near.getSupportFragmentManager().findFragmentById(R.id.locationpicker_fragment_map).getView();
        // A tap 40 px right of the centre must move the coordinates away from the ones passed in.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, map.getWidth() / 2f + 40, map.getHeight() / 2f, 0));
        idle();
        String tapped = text(near, R.id.locationpicker_textview_coordinates);
        assertFalse(tapped.equals("51.4787, -0.2956"));
        click(near, R.id.locationpicker_imagebutton_done);
        // Done returns the chosen place and the tapped point as "coordinates"; the point,
        // formatted as "lat, lng", must match the text that was shown.
        Intent result = shadowOf(near).getResultIntent();
        assertEquals("Kew", ((Place) result.getParcelableExtra("place")).getPlaceName());
        List<Double> picked = (List<Double>) result.getSerializableExtra("coordinates");
        assertEquals(tapped, picked.get(0) + ", " + picked.get(1));

        // A Google prediction is taken with its parents from the place details.
        LocationPickerActivity named = open(LocationPickerActivity.class, LocationPickerActivity.newIntent(app, null, null, null));
        RecyclerView found = named.findViewById(R.id.locationpicker_recyclerview_places);
        search(named.findViewById(R.id.locationpicker_edittext_place), "Covent");
        idleUntil("the predictions", () -> found.getAdapter().getItemCount() == 1 && texts(row(found, 0)).contains("Covent Garden"));
        row(found, 0).performClick();
        // The place info stays empty until the prediction's details arrive, then joins the place
        // and its parents with ", ".
        idleUntil("the place details", () -> !text(named, R.id.locationpicker_textview_placeinfo).isEmpty());
        assertEquals("Covent Garden, London, Greater London, United Kingdom", text(named, R.id.locationpicker_textview_placeinfo));
    }

    @Test
    @Config(qualifiers = "w240dp") // a small screen: the photo strips show three thumbnails
    public void addedPhotosAreCroppedUploadedAndPublishedTogether() throws Exception {
        signIn("ann");
        // Four library photos, all with the same timestamp of 1000 and no EXIF data.
        for (String name : new String[]{"wing", "antenna", "leaf", "twig"}) addDevicePhoto(name + ".jpg", 1000L, null, null, null);
        PublishInfoFieldsActivity info = open(PublishInfoFieldsActivity.class, pickNewestPhoto("101"));
        RecyclerView strip = info.findViewById(R.id.publishinfofields_recyclerview_photos);

        // Four more photos, up to five; the first of them is cropped, the last is never on screen.
        row(strip, 1).performClick();
        Intent toSelection = nextStarted(info, PhotoSelectionActivity.class);
        PhotoSelectionActivity selection = open(PhotoSelectionActivity.class, toSelection);
        RecyclerView grid = selection.findViewById(R.id.libraryphotos_recyclerview);
        idleUntil("the library", () -> grid.getAdapter().getItemCount() == 5);
        for (int i = 1; i <= 4; i++) {
            row(grid, i).performClick();
            idle();
        }
        // The count shows 5: the four picked here plus one more.
        assertEquals("5", text(selection, R.id.photoselection_textview_selectedphotocount));
        click(selection, R.id.photoselection_imagebutton_done);
        Intent toCrop = nextStarted(selection, PhotoCropActivity.class);
        PhotoCropActivity crop = open(PhotoCropActivity.class, toCrop);
        PhotoView photo = crop.findViewById(R.id.photocrop_photoview_selectedphoto);
        idleUntil("the photo to crop", () -> photo.getDrawable() != null);
        // With the identity matrix the crop covers the whole photo, so the width read next is the
        // full width.
        photo.setDisplayMatrix(new Matrix());
        idleFor(200);
        double wholeWidth = PublishUtil.getNewPhotoList().get(1).getImageCropInfo().getWidth();
        Matrix zoom = new Matrix();
        zoom.setScale(2, 2);
        photo.setDisplayMatrix(zoom);
        idleFor(200);
        click(crop, R.id.photocrop_imagebutton_done);
        returnResult(selection, toCrop, crop);
        returnResult(info, toSelection, selection);
        // The strip then holds the five photos and one further item.
        assertEquals(5 + 1, strip.getAdapter().getItemCount());

        // Publish waits for every photo's upload, the unseen one's too.
        click(info, R.id.publishinfofields_imagebutton_publish);
        idleUntil("the publish", () -> {
            // Runs the services the app started, such as the uploads, on each poll, so the publish
            // can finish.
            runStartedServices();
            return backend.figures.size() == 1;
        });
        Backend.Figure figure = backend.figuresNewestFirst().get(0);
        // Five distinct images show that every photo was uploaded, the one never shown included.
        assertEquals(5, figure.photos.stream().map(each -> each.image).distinct().count());
        assertEquals(wholeWidth / 2, figure.photos.get(1).cropInfo.get("width").getAsDouble(), 0.5);
    }

    @Test
    public void aFailedPublishShowsItsErrorAndPublishingWithoutAPhotoDoesNothing() throws Exception {
        signIn("ann");
        PublishInfoFieldsActivity info = open(PublishInfoFieldsActivity.class, pickNewestPhoto("101"));
        // Removing the category makes the publish fail on the backend with "No such category:
        // 101".
        backend.categories.remove("101");
        click(info, R.id.publishinfofields_imagebutton_publish);
        idleUntil("the error", () -> {
            runStartedServices();
            return snackbarText(info) != null;
        });
        assertEquals("No such category: 101", snackbarText(info));
        // Waits so the loading dialog has time to be dismissed before its fragment tag is checked.
        idleFor(1000);
        assertNull(info.getSupportFragmentManager().findFragmentByTag(LoadingDialogFragment.TAG));

        // What dropping the photo on the delete tile does; then publish does nothing.
        RecyclerView strip = info.findViewById(R.id.publishinfofields_recyclerview_photos);
        ((PublishPhotosAdapter) strip.getAdapter()).onItemDelete(0);
        click(info, R.id.publishinfofields_imagebutton_publish);
        idleFor(2000);
        assertNull(info.getSupportFragmentManager().findFragmentByTag(LoadingDialogFragment.TAG));
        assertEquals(0, backend.figures.size());
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    /** Types the query where the place name goes, as a user who tapped the field. */
    private static void search(EditText placeName, String query) {
        // The field gets focus before the text is set, as it would when a user taps it.
        placeName.requestFocus();
        placeName.setText(query);
    }

    /** The page of the field editor's pager at the position. */
    private static Fragment page(FieldEditPagedActivity activity, int position) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // this finds only pages already created and returns null for the others.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.fieldeditpaged_viewpager + ":" + position);
    }
}
