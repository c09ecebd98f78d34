/*
 * Read-only Gson model of one occurrence record: collection id, catalog number, family and
 * scientific name, locality, event date, collector, coordinates and elevation range. Every value
 * is kept as the raw JSON string, including coordinates and elevations that look numeric. Callers
 * must parse these values and handle empty or malformed text themselves. The Java names differ
 * from the JSON keys only for collid, decimallatitude and decimallongitude.
 */
package com.landetec.models.lepnet;

import com.google.gson.annotations.SerializedName;

public class LepNetOccurrenceRecord {

    @SerializedName("collid")
    private String collectionIdentifier;

    @SerializedName("catalogNumber")
    private String catalogNumber;

    @SerializedName("family")
    private String family;

    @SerializedName("sciname")
    private String sciname;

    @SerializedName("scientificNameAuthorship")
    private String scientificNameAuthorship;

    @SerializedName("locality")
    private String locality;

    /**
     * Kept as unparsed text; this class checks no date format.
     */
    @SerializedName("eventDate")
    private String eventDate;

    @SerializedName("recordedBy")
    private String recordedBy;

    /**
     * JSON keys are matched case-sensitively, so only the all-lowercase decimallatitude and
     * decimallongitude fill these fields, and any other casing leaves them null.
     */
    @SerializedName("decimallatitude")
    private String latitude;

    @SerializedName("decimallongitude")
    private String longitude;

    /**
     * The maximum and the minimum arrive as two separate strings, and nothing here relates them to
     * each other.
     */
    @SerializedName("maximumElevationInMeters")
    private String maximumElevationInMeters;

    @SerializedName("minimumElevationInMeters")
    private String minimumElevationInMeters;

    public String getCatalogNumber() {
        return catalogNumber;
    }

    public String getCollectionIdentifier() {
        return collectionIdentifier;
    }

    public String getFamily() {
        return family;
    }

    public String getSciname() {
        return sciname;
    }

    public String getScientificNameAuthorship() {
        return scientificNameAuthorship;
    }

    public String getLocality() {
        return locality;
    }

    public String getEventDate() {
        return eventDate;
    }

    public String getRecordedBy() {
        return recordedBy;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMaximumElevationInMeters() {
        return maximumElevationInMeters;
    }

    public String getMinimumElevationInMeters() {
        return minimumElevationInMeters;
    }
}
