package com.landetec.ui.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.media.ExifInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PublishJobsTest extends PublishTestBase {

    @Test
    public void publishAFigureFromALibraryPhoto() throws Exception {
        Backend.User ann = signIn("ann");
        Backend.User bob = backend.addUser("bob", "secret", "token-bob");
        addDevicePhoto("older.jpg", 1000L, null, null, null);
        Uri moth = addDevicePhoto("moth.jpg", 2000L, "2019:07:21 10:11:12", 51.4787, -0.2956);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);

        // a. The library lists the device's photos, newest first; a tap picks one.
        PhotoSelectionActivity selection = open(PhotoSelectionActivity.class,
                PhotoSelectionActivity.newIntent(app, null, 0, true));
        RecyclerView grid = selection.findViewById(R.id.libraryphotos_recyclerview);
        idleUntil("the library", () -> grid.getAdapter().getItemCount() == 2);
        row(grid, 0).performClick();
        Intent toSuggestions = nextStarted(selection, CvSuggestionsActivity.class);
        assertEquals(moth, toSuggestions.getParcelableExtra("selected_photo_uri"));
        runStartedServices();

        // c. The photo goes up as a temporary image and the CV suggestions for it come back.
        CvSuggestionsActivity suggestions = open(CvSuggestionsActivity.class, toSuggestions);
        RecyclerView categories = suggestions.findViewById(R.id.cvsuggestions_recyclerview_categories);
        idleUntil("the suggestions", () -> PublishUtil.isCvSuggestionsLoaded());
        assertEquals(Arrays.asList("Monarch", "Danaus plexippus"), texts(row(categories, 0)));

        // d. A suggestion opens the category browser on it; Done opens the info fields.
        row(categories, 0).performClick();
        CategoryBrowsingActivity browsing = open(CategoryBrowsingActivity.class, nextStarted(suggestions, CategoryBrowsingActivity.class));
        ViewPager levels = browsing.findViewById(R.id.categorybrowsing_view_pager);
        idleUntil("the category levels", () -> levels.getAdapter().getCount() == 3);
        settle(browsing);
        browsing.findViewById(R.id.categorybrowsing_imagebutton_done).performClick();
        idleUntil("the info fields", () -> shadowOf(browsing).peekNextStartedActivity() != null);

        // e. The fields fill from the photo's EXIF date and location.
        PublishInfoFieldsActivity info = open(PublishInfoFieldsActivity.class, nextStarted(browsing, PublishInfoFieldsActivity.class));
        RecyclerView rows = info.findViewById(R.id.publishinfofields_recyclerview);
        idleUntil("the fields", () -> rows.getAdapter().getItemCount() > 3);
        runStartedServices();
        idleUntil("the photo upload", PublishUtil::allUploadsAreFinished);
        assertTrue(texts(row(rows, 0)).containsAll(Arrays.asList("Monarch (Nymphalidae)", "ann (@ann)")));
        assertEquals(Arrays.asList("Date observed", "21 July 2019"), texts(row(rows, 1)));
        assertEquals(Arrays.asList("51.4787 -0.2956"), texts(row(rows, 2)));

        // Fields, copyright and web link are edited on their pages.
        row(rows, 3).performClick();
        Intent toEdit = nextStarted(info, FieldEditPagedActivity.class);
        FieldEditPagedActivity edit = open(FieldEditPagedActivity.class, toEdit);
        ViewPager pages = edit.findViewById(R.id.fieldeditpaged_viewpager);
        assertEquals("Collector", ((TextView) edit.findViewById(R.id.fieldeditpaged_textview_title)).getText().toString());
        type(((FieldEditFragment) page(edit, 1)).valueEditText, "J. Smith");
        ((FigureAttributesEditFragment) page(edit, 0)).datePicker.updateDate(2019, 6, 20);
        pages.setCurrentItem(pages.getAdapter().getCount() - 2);
        settle(edit);
        type(((FigureAttributesEditFragment) page(edit, pages.getAdapter().getCount() - 2)).valueEditText, "CC BY Ann");
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        settle(edit);
        type(((FigureAttributesEditFragment) page(edit, pages.getAdapter().getCount() - 1)).valueEditText, "https://example.org/moth");
        edit.findViewById(R.id.fieldeditpaged_imagebutton_done).performClick();
        returnResult(info, toEdit, edit);
        assertEquals(Arrays.asList("Date observed", "20 July 2019"), texts(row(rows, 1)));
        assertEquals(Arrays.asList("Collector", "J. Smith"), texts(row(rows, 3)));

        // f. A place found by searching its name.
        row(rows, 2).performClick();
        Intent toPlaces = nextStarted(info, LocationPickerActivity.class);
        LocationPickerActivity places = open(LocationPickerActivity.class, toPlaces);
        EditText placeQuery = places.findViewById(R.id.locationpicker_edittext_place);
        placeQuery.requestFocus();
        placeQuery.setText("Kew");
        RecyclerView placeList = places.findViewById(R.id.locationpicker_recyclerview_places);
        idleUntil("the places", () -> placeList.getAdapter().getItemCount() > 0 && texts(row(placeList, 0)).contains("Kew Gardens"));
        row(placeList, 0).performClick();
        idle();
        places.findViewById(R.id.locationpicker_imagebutton_done).performClick();
        returnResult(info, toPlaces, places);
        assertEquals(Arrays.asList("Kew Gardens", "London, United Kingdom\n51.4787 -0.2956"), texts(row(rows, 2)));

        // The author is another user, found by name.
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
        info.findViewById(R.id.publishinfofields_imagebutton_publish).performClick();
        idleUntil("the publish", () -> backend.figures.size() == 1);
        idleUntil("the home feed", () -> shadowOf(info).peekNextStartedActivity() != null);
        nextStarted(info, HomeStreamActivity.class);
        Backend.Figure figure = backend.figuresNewestFirst().get(0);
        assertEquals("101", figure.categoryId);
        assertEquals(bob.id, figure.userId);
        assertEquals(1, figure.photos.size());
        assertEquals("2019-07-20", figure.captureDate);
        assertEquals("CC BY Ann", figure.copyright);
        assertEquals("https://example.org/moth", figure.weblink);
        assertEquals(Arrays.asList(51.4787, -0.2956), figure.coordinates);
        assertEquals("507", figure.placeId);
        assertEquals("J. Smith", figure.fieldValues.get("301").get("value").getAsString());
    }

    @Test
    public void takeAPhotoWithTheCamera() throws Exception {
        signIn("ann");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        PhotoSelectionActivity selection = open(PhotoSelectionActivity.class,
                PhotoSelectionActivity.newIntent(app, null, 0, true));
        android.support.design.widget.TabLayout tabs = selection.findViewById(R.id.photoselection_tablayout);
        tabs.getTabAt(1).select();
        settle(selection);
        assertEquals(View.VISIBLE, selection.findViewById(R.id.photoselection_imagebutton_flash).getVisibility());

        selection.findViewById(R.id.camera_imagebutton_capture).performClick();
        idleUntil("the picture", () -> shadowOf(selection).peekNextStartedActivity() != null);
        Uri picture = nextStarted(selection, CvSuggestionsActivity.class).getParcelableExtra("selected_photo_uri");

        // A square JPEG in the cache, dated now in its EXIF.
        File file = new File(picture.getPath());
        assertEquals(app.getCacheDir(), file.getParentFile());
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(file.getPath());
        assertEquals(saved.getWidth(), saved.getHeight());
        String taken = new ExifInterface(file.getPath()).getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
        assertEquals(new java.text.SimpleDateFormat("yyyy:MM:dd", java.util.Locale.getDefault()).format(new java.util.Date()), taken.substring(0, 10));
    }

    @Test
    public void chooseACategoryFromTheHistoryOrASearch() throws Exception {
        Backend.User ann = signIn("ann");
        backend.addFigure(ann.id, "106", null, null);
        CvSuggestionsActivity suggestions = open(CvSuggestionsActivity.class, pickLibraryPhoto());
        RecyclerView categories = suggestions.findViewById(R.id.cvsuggestions_recyclerview_categories);
        idleUntil("the suggestions", () -> PublishUtil.isCvSuggestionsLoaded());

        // The user's latest category comes first, before the suggestions.
        assertEquals(Arrays.asList("Luna Moth", "Actias luna"), texts(row(categories, 0)));
        row(categories, 0).performClick();
        nextStarted(suggestions, CategoryBrowsingActivity.class);
        assertEquals("106", PublishUtil.getDraftFigure().getCategoryId());

        // A search runs from three characters on.
        suggestions.findViewById(R.id.cvsuggestions_tabelement_search).performClick();
        CategorySearchActivity search = open(CategorySearchActivity.class, nextStarted(suggestions, CategorySearchActivity.class));
        EditText query = search.findViewById(R.id.categorysearch_edittext_searchquery);
        RecyclerView found = search.findViewById(R.id.categorysearch_recyclerview);
        query.setText("Mo");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, found.getAdapter().getItemCount());
        query.setText("Mona");
        idleUntil("the categories found", () -> found.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(found, 0)).get(0).startsWith("Monarch"));
        row(found, 0).performClick();
        nextStarted(search, CategoryBrowsingActivity.class);
        assertEquals("101", PublishUtil.getDraftFigure().getCategoryId());
    }

    @Test
    public void exifFillsOnlyWhereTheSettingsAreOnAndTheGeotagStaysOnOffer() throws Exception {
        signIn("ann");
        SharedPrefUtils.putObject(app, "date_auto_fill_option", false);
        SharedPrefUtils.putObject(app, "location_auto_fill_option", false);
        PublishInfoFieldsActivity info = open(PublishInfoFieldsActivity.class, publishFromCategory("101"));
        RecyclerView rows = info.findViewById(R.id.publishinfofields_recyclerview);
        idleUntil("the fields", () -> rows.getAdapter().getItemCount() > 3);
        assertEquals(Arrays.asList("Date observed"), texts(row(rows, 1)));
        assertEquals(Arrays.asList(), texts(row(rows, 2)));

        // The location picker still offers the photo's geotag.
        row(rows, 2).performClick();
        Intent toPlaces = nextStarted(info, LocationPickerActivity.class);
        assertEquals(Arrays.asList(51.4787, -0.2956), toPlaces.getSerializableExtra("geotag_location"));
        LocationPickerActivity places = open(LocationPickerActivity.class, toPlaces);
        assertEquals(Arrays.asList("51.4787, -0.2956", "Geotag location of the cover image"),
                texts(places.findViewById(R.id.locationpicker_coordinates_layout)));

        // GPS coordinates: an out-of-range latitude keeps Set disabled.
        places.findViewById(R.id.locationpicker_coordinates_layout).performClick();
        Intent toGps = nextStarted(places, GpsLocationPickerActivity.class);
        GpsLocationPickerActivity gps = open(GpsLocationPickerActivity.class, toGps);
        assertEquals("51.4787, -0.2956", ((TextView) gps.findViewById(R.id.gpslocationpicker_textview_geotagcoordinates)).getText().toString());
        View set = gps.findViewById(R.id.gpslocationpicker_imagebutton_setcoordinates);
        EditText latitude = gps.findViewById(R.id.gpslocationpicker_edittext_latitude);
        assertTrue(set.isEnabled());
        latitude.setText("91");
        assertTrue(!set.isEnabled());
        latitude.setText("-45.5");
        assertTrue(set.isEnabled());
        set.performClick();
        returnResult(places, toGps, gps);
        assertEquals(Arrays.asList("-45.5, -0.2956"), texts(places.findViewById(R.id.locationpicker_coordinates_layout)));
        places.findViewById(R.id.locationpicker_imagebutton_done).performClick();
        returnResult(info, toPlaces, places);
        assertEquals(Arrays.asList("-45.5 -0.2956"), texts(row(rows, 2)));
    }

    @Test
    public void placesComeFromRecentPlacesNearbyGooglePlacesPredictionsAndTheMap() throws Exception {
        Backend.User ann = signIn("ann");
        backend.addFigure(ann.id, "106", 31.72, -110.88).placeId = "503";

        // Without coordinates, the recent places.
        LocationPickerActivity recent = open(LocationPickerActivity.class, LocationPickerActivity.newIntent(app, null, null, null));
        RecyclerView recentList = recent.findViewById(R.id.locationpicker_recyclerview_places);
        idleUntil("the recent places", () -> recentList.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Madera Canyon", "Arizona, United States"), texts(row(recentList, 0)));
        row(recentList, 0).performClick();
        idle();
        recent.findViewById(R.id.locationpicker_imagebutton_done).performClick();
        assertEquals("503", ((Place) shadowOf(recent).getResultIntent().getParcelableExtra("place")).getId());

        // Near coordinates, Google's nearby places; a map tap moves the coordinates.
        LocationPickerActivity near = open(LocationPickerActivity.class,
                LocationPickerActivity.newIntent(app, null, new ArrayList<>(Arrays.asList(51.4787, -0.2956)), null));
        RecyclerView nearList = near.findViewById(R.id.locationpicker_recyclerview_places);
        idleUntil("the nearby places", () -> nearList.getAdapter().getItemCount() > 1);
        assertEquals("Kew", texts(row(nearList, 0)).get(0));
        assertEquals("Richmond", texts(row(nearList, 1)).get(0));
        row(nearList, 0).performClick();
        idle();
        View map = near.getSupportFragmentManager().findFragmentById(R.id.locationpicker_fragment_map).getView();
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, map.getWidth() / 2f + 40, map.getHeight() / 2f, 0));
        idle();
        String tapped = ((TextView) near.findViewById(R.id.locationpicker_textview_coordinates)).getText().toString();
        assertTrue(tapped, !tapped.equals("51.4787, -0.2956"));
        near.findViewById(R.id.locationpicker_imagebutton_done).performClick();
        Intent result = shadowOf(near).getResultIntent();
        Place kew = result.getParcelableExtra("place");
        assertEquals("Kew", kew.getPlaceName());
        List<Double> coordinates = (List<Double>) result.getSerializableExtra("coordinates");
        assertEquals(tapped, coordinates.get(0) + ", " + coordinates.get(1));

        // A Google prediction is taken with its parents from the place details.
        LocationPickerActivity search = open(LocationPickerActivity.class, LocationPickerActivity.newIntent(app, null, null, null));
        EditText query = search.findViewById(R.id.locationpicker_edittext_place);
        query.requestFocus();
        query.setText("Covent");
        RecyclerView found = search.findViewById(R.id.locationpicker_recyclerview_places);
        idleUntil("the predictions", () -> found.getAdapter().getItemCount() == 1 && texts(row(found, 0)).contains("Covent Garden"));
        row(found, 0).performClick();
        TextView parents = search.findViewById(R.id.locationpicker_textview_placeinfo);
        idleUntil("the place details", () -> parents.getText().length() > 0);
        assertEquals("Covent Garden, London, Greater London, United Kingdom", parents.getText().toString());
    }

    @Test
    @Config(qualifiers = "w240dp") // a small screen: the photo strips show three thumbnails
    public void addedPhotosAreCroppedUploadedAndPublishedTogether() throws Exception {
        signIn("ann");
        for (String name : new String[]{"wing", "antenna", "leaf", "twig"}) addDevicePhoto(name + ".jpg", 1000L, null, null, null);
        PublishInfoFieldsActivity info = open(PublishInfoFieldsActivity.class, publishFromCategory("101"));
        RecyclerView strip = info.findViewById(R.id.publishinfofields_recyclerview_photos);

        // Four more photos from the library, up to five; the first of them is shown for cropping
        // and zoomed in, the last is never on screen.
        row(strip, 1).performClick();
        Intent toSelection = nextStarted(info, PhotoSelectionActivity.class);
        PhotoSelectionActivity selection = open(PhotoSelectionActivity.class, toSelection);
        RecyclerView grid = selection.findViewById(R.id.libraryphotos_recyclerview);
        idleUntil("the library", () -> grid.getAdapter().getItemCount() == 5);
        for (int i = 1; i <= 4; i++) {
            row(grid, i).performClick();
            idle();
        }
        assertEquals("5", ((TextView) selection.findViewById(R.id.photoselection_textview_selectedphotocount)).getText().toString());
        selection.findViewById(R.id.photoselection_imagebutton_done).performClick();
        Intent toCrop = nextStarted(selection, PhotoCropActivity.class);
        PhotoCropActivity crop = open(PhotoCropActivity.class, toCrop);
        com.github.chrisbanes.photoview.PhotoView photo = crop.findViewById(R.id.photocrop_photoview_selectedphoto);
        idleUntil("the photo to crop", () -> photo.getDrawable() != null);
        photo.setDisplayMatrix(new android.graphics.Matrix());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        double wholeWidth = PublishUtil.getNewPhotoList().get(1).getImageCropInfo().getWidth();
        android.graphics.Matrix zoom = new android.graphics.Matrix();
        zoom.setScale(2, 2);
        photo.setDisplayMatrix(zoom);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        crop.findViewById(R.id.photocrop_imagebutton_done).performClick();
        returnResult(selection, toCrop, crop);
        returnResult(info, toSelection, selection);
        assertEquals(5 + 1, strip.getAdapter().getItemCount());

        // Publish waits for every photo's upload, the unseen one's too.
        info.findViewById(R.id.publishinfofields_imagebutton_publish).performClick();
        idleUntil("the publish", () -> {
            runStartedServices();
            return backend.figures.size() == 1;
        });
        Backend.Figure figure = backend.figuresNewestFirst().get(0);
        assertEquals(5, figure.photos.stream().map(each -> each.image).distinct().count());
        assertEquals(wholeWidth / 2, figure.photos.get(1).cropInfo.get("width").getAsDouble(), 0.5);
    }

    @Test
    public void publishingWithoutAPhotoDoesNothing() throws Exception {
        signIn("ann");
        PublishInfoFieldsActivity info = open(PublishInfoFieldsActivity.class, publishFromCategory("101"));
        RecyclerView strip = info.findViewById(R.id.publishinfofields_recyclerview_photos);
        idleUntil("the photo upload", () -> {
            runStartedServices();
            return PublishUtil.allUploadsAreFinished();
        });
        // What dropping the photo on the delete tile does.
        ((PublishPhotosAdapter) strip.getAdapter()).onItemDelete(0);
        info.findViewById(R.id.publishinfofields_imagebutton_publish).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, backend.figures.size());
        assertEquals(null, info.getSupportFragmentManager().findFragmentByTag(com.landetec.core.LoadingDialogFragment.TAG));
        assertEquals(null, shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void aFailedPublishClosesTheLoadingDialogAndShowsTheError() throws Exception {
        signIn("ann");
        PublishInfoFieldsActivity info = open(PublishInfoFieldsActivity.class, publishFromCategory("101"));
        backend.categories.remove("101");
        info.findViewById(R.id.publishinfofields_imagebutton_publish).performClick();
        idleUntil("the error", () -> {
            runStartedServices();
            return snackbarText(info) != null;
        });
        assertEquals("No such category: 101", snackbarText(info));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, info.getSupportFragmentManager().findFragmentByTag(com.landetec.core.LoadingDialogFragment.TAG));
        assertEquals(null, shadowOf(info).getNextStartedActivity());
    }

    /** The page of the field editor's pager at the position. */
    private static android.support.v4.app.Fragment page(FieldEditPagedActivity activity, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.fieldeditpaged_viewpager + ":" + position);
    }
}
