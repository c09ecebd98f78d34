/*
 * Turns a LepNet catalog-number lookup into a category and a filled-in draft figure for
 * publishing. The first record returned goes to findCategoryWithLepNetParameters. With a
 * scientific name, that method runs a category search. Without one, it takes the first CV
 * suggestion and walks up to its Butterflies or Moths parent. onCategoryFound then copies the
 * catalog number, date, collector and elevation into the shared draft figure from PublishUtil.
 * When the coordinates are valid, it searches for a matching place before handing the category to
 * the view. The asynchronous steps share the record, found category and fallback place through
 * fields, and every result is observed on the main thread.
 */
package com.landetec.ui.lepnet;

import android.text.TextUtils;

import com.landetec.core.BasePresenter;
import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.models.Field;
import com.landetec.models.Figure;
import com.landetec.models.LepNetRecord;
import com.landetec.models.Place;
import com.landetec.models.lepnet.LepNetOccurrenceRecord;
import com.landetec.models.lepnet.LepNetUser;
import com.landetec.models.network.GetCategoryDetailsResponse;
import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;
import com.landetec.network.lepnet.LepNetApi;
import com.landetec.utils.LocationUtils;
import com.landetec.utils.PublishUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

public class LepNetCatalogPresenter extends BasePresenter {

    private LepNetApi lepNetApi;
    private LepNetCatalogContract.View view;
    private ChromaApiV2 chromaApiV2;
    private ChromaApi chromaApi;

    /**
     * Set by onCategoryFound before any place search starts, so updateLocationWithRecord can read
     * it when that search answers.
     */
    private Category foundCategory;
    /**
     * Record being turned into a figure; replaced on each findCategoryWithLepNetParameters call
     * and read by every later step of the chain.
     */
    private LepNetOccurrenceRecord lepNetOccurrenceRecord;
    /**
     * Place built from the record's own coordinates; used as the reference for matching search
     * results and as the fallback when none match or the search fails.
     */
    private Place place;
    /**
     * True while a record without a scientific name waits for CV suggestions; cvSuggestionsLoaded
     * clears it and carries on with that record.
     */
    private boolean isWaitingForCvSuggestions = false;


    @Inject
    LepNetCatalogPresenter(LepNetCatalogContract.View view, LepNetApi lepNetApi, ChromaApiV2 chromaApiV2, ChromaApi chromaApi) {
        this.view = view;
        this.lepNetApi = lepNetApi;
        this.chromaApiV2 = chromaApiV2;
        this.chromaApi = chromaApi;
    }

    /**
     * Runs the lookup on the io scheduler with the user's username and token. The loading dialog
     * shown here stays open until whichever later step ends the chain dismisses it.
     */
    public void lookUpForOccurrenceRecordsOfCatalogNumber(String collectionId, String catalogNumber, LepNetUser lepNetUser) {
        view.showLoadingDialog();
        lepNetApi.lookupOccurrenceRecordWithCatalogNumber(catalogNumber, collectionId, lepNetUser.getUsername(), lepNetUser.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        LepNetCatalogPresenter.this::onOccurrencesFound,
                        LepNetCatalogPresenter.this::onLookUpFailed
                );
    }

    public void findCategoryWithLepNetParameters(LepNetOccurrenceRecord lepNetOccurrenceRecord) {
        this.lepNetOccurrenceRecord = lepNetOccurrenceRecord;
        // A null or empty scientific name means the category is inferred from CV suggestions
        // instead of searched by name.
        if (TextUtils.isEmpty(lepNetOccurrenceRecord.getSciname())) {
            // If suggestions are not ready, only the flag is set and the dialog stays up until
            // cvSuggestionsLoaded is called.
            if(PublishUtil.isCvSuggestionsLoaded()) {
                List<Category> categoryList = PublishUtil.getCvSuggestions();
                if(categoryList != null && categoryList.size() != 0) {
                    // Only the first suggestion in the list is used.
                    getTopLevelParentCategory(categoryList.get(0));
                } else {
                    view.dismissLoadingDialog(R.string.no_record_found_please_try_again);
                }
            } else {
                isWaitingForCvSuggestions = true;
            }
        } else {
            // Scientific name, family and authorship drive the search; a hit goes straight to
            // onCategoryFound without the parent walk.
            LepNetRecord lepNetRecord = new LepNetRecord(lepNetOccurrenceRecord.getSciname(), lepNetOccurrenceRecord.getFamily(), lepNetOccurrenceRecord.getScientificNameAuthorship());
            chromaApiV2.findCategoryWithLepNetParameters(lepNetRecord)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LepNetCatalogPresenter.this::onCategoryFound, LepNetCatalogPresenter.this::onFailedToFind);
        }
    }

    public void cvSuggestionsLoaded() {
        // Does nothing unless a record is waiting. The flag is cleared first so a repeated call
        // cannot start a second lookup.
        if(isWaitingForCvSuggestions) {
            isWaitingForCvSuggestions = false;
            List<Category> categoryList = PublishUtil.getCvSuggestions();
            if(categoryList != null && categoryList.size() != 0) {
                getTopLevelParentCategory(categoryList.get(0));
            } else {
                view.dismissLoadingDialog(R.string.no_record_found_please_try_again);
            }
        }
    }


    /**
     * Fetches the suggested category's details, because the plain suggestion lacks the parent list
     * checked next.
     */
    private void getTopLevelParentCategory(Category category) {
        chromaApi.getCategoryDetails(category.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LepNetCatalogPresenter.this::onCategoryDetailsFetched, LepNetCatalogPresenter.this::onFailedToFind);
    }

    /**
     * Takes the first parent whose name equals Butterflies or Moths, ignoring case. For example,
     * parents [Insects, Lepidoptera, Moths] pick Moths. With no match, the view gets the not-found
     * message.
     */
    private void onCategoryDetailsFetched(GetCategoryDetailsResponse getCategoryDetailsResponse) {
        List<Category> parentCategories = getCategoryDetailsResponse.getCategory().getParentCategoryList();
        for(Category category : parentCategories) {
            if(category.getName().equalsIgnoreCase("Butterflies") || category.getName().equalsIgnoreCase("Moths")) {
                getCategoryDetailsOfTopLevelCategory(category);
                return;
            }
        }
        view.dismissLoadingDialog(R.string.no_record_found_please_try_again);
    }

    private void getCategoryDetailsOfTopLevelCategory(Category category) {
        chromaApi.getCategoryDetails(category.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LepNetCatalogPresenter.this::onTopLevelCategoryDetailsFetched, LepNetCatalogPresenter.this::onFailedToFind);
    }

    /**
     * The fetched top-level category, not the suggested one, becomes the found category.
     */
    private void onTopLevelCategoryDetailsFetched(GetCategoryDetailsResponse getCategoryDetailsResponse) {
        onCategoryFound(getCategoryDetailsResponse.getCategory());
    }

    /**
     * Every failure in the category chain ends with the same not-found message; the throwable
     * itself is not used.
     */
    private void onFailedToFind(Throwable throwable) {
        view.dismissLoadingDialog(R.string.no_record_found_please_try_again);
    }


    /**
     * Needs lepNetOccurrenceRecord already set, since every field copied below comes from it.
     */
    private void onCategoryFound(Category category) {

        foundCategory = category;

        Figure draftFigure = PublishUtil.getDraftFigure();
        draftFigure.setCatalogNumber(lepNetOccurrenceRecord.getCatalogNumber());

        try {
            String eventDate = lepNetOccurrenceRecord.getEventDate();
            // Expects the event date as yyyy-MM-dd and rewrites it in the day-name pattern below.
            // On a parse failure, the stack trace is printed and the creation date is left as it
            // was.
            if (!TextUtils.isEmpty(eventDate)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = simpleDateFormat.parse(eventDate);
                simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z");
                draftFigure.setCreationDate(simpleDateFormat.format(date));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Collector is filled only when the record has a recordedBy value; the field is found by
        // substring match.
        Field collector = getFigureInfo(category.getFields(), "Collector");
        if (collector != null && lepNetOccurrenceRecord.getRecordedBy() != null) {
            collector.setStringValue(lepNetOccurrenceRecord.getRecordedBy());
        }

        Field elevation = getFigureInfo(category.getFields(), "Elevation");
        if (elevation != null) {
            // Average of the known elevation bounds
            int count = 0;
            double sum = 0d;
            // Averages whichever bounds exist. Min "100" and max "300" give count 2 and sum 400,
            // so the field becomes "200.0" in m. Min "100" alone gives "100.0". With neither
            // bound, the field is left untouched.
            String minElevation = lepNetOccurrenceRecord.getMinimumElevationInMeters();
            String maxElevation = null;
            if (minElevation != null) {
                count++;
                sum += Double.valueOf(lepNetOccurrenceRecord.getMinimumElevationInMeters());
            }
            maxElevation = lepNetOccurrenceRecord.getMaximumElevationInMeters();
            if (maxElevation != null) {
                count++;
                sum += Double.valueOf(lepNetOccurrenceRecord.getMaximumElevationInMeters());
            }
            if (count != 0) {
                double d = sum / count;
                elevation.setNumberValue(String.valueOf(d));
                elevation.setUnits("m");
            }
        }

        // True means a place search was started and updateLocationWithRecord will finish the job.
        // Otherwise the figure is finished here without a place.
        if(!getLocalityInfo(category)) {
            draftFigure.setFields(category.getFields());
            PublishUtil.updateDraftFigureFields();
            view.dismissLoadingDialog();
            view.onCategoryFound(category);
        }
    }

    /**
     * Starts a place search only when both coordinates are present and pass the latitude and
     * longitude range checks, and then returns true. The fallback place takes the first
     * comma-separated part of the locality as its name, so "Ridge Trail, Park County" becomes
     * "Ridge Trail". The full locality is sent as keywords.
     */
    private boolean getLocalityInfo(Category category) {
        Map<String, String> options = new HashMap<>();
        options.put("filter_empty_places", "false");

        if(lepNetOccurrenceRecord.getLatitude() != null && lepNetOccurrenceRecord.getLongitude() != null) {

            if(LocationUtils.isValidLatitude(Float.parseFloat(lepNetOccurrenceRecord.getLatitude())) && LocationUtils.isValidLongitude(Float.parseFloat(lepNetOccurrenceRecord.getLongitude()))){
                options.put("latitude", lepNetOccurrenceRecord.getLatitude());
                options.put("longitude", lepNetOccurrenceRecord.getLongitude());

                String name = null;
                if(lepNetOccurrenceRecord.getLocality() != null) {
                    name = lepNetOccurrenceRecord.getLocality().split(",")[0];
                }

                List<Double> latlng = new ArrayList<>();
                latlng.add(Double.valueOf(lepNetOccurrenceRecord.getLatitude()));
                latlng.add(Double.valueOf(lepNetOccurrenceRecord.getLongitude()));
                place = new Place(latlng ,name);

                if(lepNetOccurrenceRecord.getLocality() != null) {
                    options.put("keywords", lepNetOccurrenceRecord.getLocality());
                }

                chromaApiV2.searchPlaces(options)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(LepNetCatalogPresenter.this::onLocationFound, LepNetCatalogPresenter.this::onLocationFailed);
                return true;
            }
        }

        return false;
    }



    /**
     * A null or empty result is handled like a failure.
     */
    private void onLocationFound(List<Place> places) {
        if(places == null || places.size() == 0) {
            onLocationFailed(new Throwable());
        } else {
            Place current = null;
            for(Place loc : places) {
                // Needs exact equality of the boxed latitude and longitude, so 40.0 against
                // 40.00001 is no match. The first equal place wins; otherwise the fallback place
                // is used.
                if(Objects.equals(place.getCoordinates().get(0), (loc.getCoordinates().get(0))) && Objects.equals(place.getCoordinates().get(1), (loc.getCoordinates().get(1)))) {
                    current = loc;
                    break;
                }
            }

            if (current != null) {
                updateLocationWithRecord(current);
            } else {
                updateLocationWithRecord(place);
            }
        }
    }

    private void onLocationFailed(Throwable throwable) {
        updateLocationWithRecord(place);
    }

    /**
     * Ends the chain the same way as the branch in onCategoryFound that has no place, but also
     * attaches the chosen place.
     */
    private void updateLocationWithRecord(Place recordLocation) {
        Figure draftFigure = PublishUtil.getDraftFigure();

        if (recordLocation != null) {
            // A place that carries an id has its coordinates replaced by an empty list before it
            // is attached.
            if (recordLocation.getId() != null) {
                recordLocation.setCoordinates(new ArrayList<Double>());
            }
            draftFigure.setPlace(recordLocation);
        }
        draftFigure.setFields(foundCategory.getFields());
        PublishUtil.updateDraftFigureFields();
        view.dismissLoadingDialog();
        view.onCategoryFound(foundCategory);
    }

    /**
     * Returns the first field whose name contains the given text, so "Collector" also matches a
     * longer name that includes it. Returns null for a null list or when nothing matches.
     */
    private Field getFigureInfo(List<Field> list, String name) {
        if (list != null) {
            for (Field field : list) {
                if (field.getName().contains(name)) {
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * Only the first entry that the HashMap's iteration yields is processed; HashMap order is
     * unspecified, and the other records are ignored.
     */
    private void onOccurrencesFound(HashMap<String, LepNetOccurrenceRecord> occurrenceRecords) {
        if (occurrenceRecords.size() == 0) {
            view.dismissLoadingDialog(R.string.no_record_found_please_try_again);
        } else {
            for (Map.Entry<String, LepNetOccurrenceRecord> entry : occurrenceRecords.entrySet()) {
                LepNetOccurrenceRecord lepNetOccurrenceRecord = entry.getValue();
                findCategoryWithLepNetParameters(lepNetOccurrenceRecord);
                return;
            }
        }
    }


    /**
     * Lookup errors go to the view as the throwable itself, unlike the fixed not-found message
     * used for the category chain.
     */
    private void onLookUpFailed(Throwable throwable) {
        view.dismissLoadingDialog(throwable);
    }
}
