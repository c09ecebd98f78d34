/*
 * Parcelable, Gson-mapped form field: identity and labels, several typed value slots, choice
 * options and units, and booleans describing inheritance, classification, editability and privacy.
 * fieldType is a plain string compared against the FieldType constants, and nothing here stops
 * more than one value slot from being set. writeToParcel and the Parcel constructor must stay in
 * the same field order. isUpdated is transient and not parcelled, so it is lost in both JSON and
 * Parcel round trips. createStringValue builds a string-typed field without going through JSON.
 */
package com.landetec.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Field model.
 *
 * Holds a typed value and properties describing how it may be edited.
 */
public class Field implements Parcelable {


    /**
     * ID of the field.
     */
    @SerializedName("field_id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("field_type")
    private String fieldType;

    @SerializedName("placeholder")
    private String placeholder;

    @SerializedName("note")
    private String note;

    /**
     * Local flag changed only through setUpdated. Gson skips it because it is transient, and it is
     * not parcelled, so it resets to false after either round trip.
     */
    private transient boolean isUpdated = false;

    public void setUpdated(boolean updated) {
        this.isUpdated = updated;
    }

    public boolean isUpdated() {
        return isUpdated;
    }

    /*
     * Value types
     */
    // String
    @SerializedName("string_value")
    private String stringValue;

    // Array of String values
    @SerializedName("multi_string_value")
    private List<String> multiStringValues;

    // The ID of the selected choice
    @SerializedName("choice_value")
    private Integer choiceValue;

    // Array of IDs of selected choices
    @SerializedName("multi_choice_value")
    private List<Integer> multiChoiceValues;

    // Numeric input
    @SerializedName("number_value")
    private String numberValue;

    // Datetime string
    @SerializedName("datetime_value")
    private String datetimeValue;

    // Can include choice field options
    @SerializedName("options")
    private List<Option> options;

    /**
     * Can include some number fields' units
     */
    @SerializedName("units")
    private String units;

    /*
     * Field Property determiners
     */
    // Boolean
    @SerializedName("is_figure_field")
    private boolean isFigureField;

    /**
     * Primitive booleans become false when their JSON key is absent; the same holds for every flag
     * below.
     */
    @SerializedName("is_non_inherent")
    private boolean isNonInherent;

    @SerializedName("is_non_overridable")
    private boolean isNonOverridable;

    // Boolean indicating whether a field is a classification field
    @SerializedName("is_classification_field")
    private boolean isClassificationField;

    // Boolean indicating whether the value is editable
    @SerializedName("is_value_editable")
    private boolean isValueEditable;

    // Boolean indicating whether the field is editable
    @SerializedName("is_field_editable")
    private boolean isFieldEditable;

    // Boolean indicating whether the value is private
    @SerializedName("is_value_private")
    private boolean isValuePrivate;

    @SerializedName("units_options")
    private List<String> unitsOptions;

    /**
     * Leaves every field null or false; createStringValue starts from this.
     */
    public Field() {

    }

    /**
     * Known fieldType strings. SOURCE retention drops the annotation after compilation. Since
     * fieldType is a plain String, values outside this list are stored unchanged.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FieldType {
        String STRING = "string";
        String CHOICE = "choice";
        String MULTI_CHOICE = "multi_choice";
        String NUMBER = "number";
        String MULTI_STRING = "multi_string";
        String LOCATION = "location";
    }

    /**
     * Reads fields in the same order writeToParcel writes them. Booleans come back from single
     * bytes where 1 means true.
     */
    protected Field(Parcel in) {
        id = in.readString();
        name = in.readString();
        fieldType = in.readString();
        placeholder = in.readString();
        note = in.readString();
        stringValue = in.readString();
        // Returns null when a null list was written.
        multiStringValues = in.createStringArrayList();
        // readValue keeps the difference between no choice, which is null, and a choice id of 0.
        choiceValue = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList appends into an existing list, so a list is created first. As a result,
        // multiChoiceValues is never null after unparcelling, even if it was null when written.
        multiChoiceValues = new ArrayList<>();
        in.readList(multiChoiceValues, Integer.class.getClassLoader());
        numberValue = in.readString();
        datetimeValue = in.readString();
        // Each option is rebuilt through Option.CREATOR.
        options = in.createTypedArrayList(Option.CREATOR);
        units = in.readString();
        isFigureField = in.readByte() != 0;
        isNonInherent = in.readByte() != 0;
        isNonOverridable = in.readByte() != 0;
        isClassificationField = in.readByte() != 0;
        isValueEditable = in.readByte() != 0;
        isFieldEditable = in.readByte() != 0;
        isValuePrivate = in.readByte() != 0;
        unitsOptions = in.createStringArrayList();
    }

    public static final Creator<Field> CREATOR = new Creator<Field>() {
        @Override
        public Field createFromParcel(Parcel in) {
            return new Field(in);
        }

        @Override
        public Field[] newArray(int size) {
            return new Field[size];
        }
    };

    /**
     * Example: createStringValue("Color", "red") gives fieldType "string", name "Color" and
     * stringValue "red". Its id is null and every flag is false, including isValueEditable.
     */
    public static Field createStringValue(String name, String value) {
        Field field = new Field();
        field.setFieldType(FieldType.STRING);
        field.setName(name);
        field.setStringValue(value);
        return field;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public List<String> getMultiStringValues() {
        return multiStringValues;
    }

    public void setMultiStringValues(List<String> multiStringValues) {
        this.multiStringValues = multiStringValues;
    }

    public Integer getChoiceValue() {
        return choiceValue;
    }

    public void setChoiceValue(Integer choiceValue) {
        this.choiceValue = choiceValue;
    }

    public List<Integer> getMultiChoiceValues() {
        return multiChoiceValues;
    }

    public void setMultiChoiceValues(List<Integer> multiChoiceValues) {
        this.multiChoiceValues = multiChoiceValues;
    }

    public String getNumberValue() {
        return numberValue;
    }

    public void setNumberValue(String numberValue) {
        this.numberValue = numberValue;
    }

    public String getDatetimeValue() {
        return datetimeValue;
    }

    public void setDatetimeValue(String datetimeValue) {
        this.datetimeValue = datetimeValue;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public boolean isFigureField() {
        return isFigureField;
    }

    public void setFigureField(boolean figureField) {
        isFigureField = figureField;
    }

    public boolean isNonInherent() {
        return isNonInherent;
    }

    public void setNonInherent(boolean nonInherent) {
        isNonInherent = nonInherent;
    }

    public boolean isNonOverridable() {
        return isNonOverridable;
    }

    public void setNonOverridable(boolean nonOverridable) {
        isNonOverridable = nonOverridable;
    }

    public boolean isClassificationField() {
        return isClassificationField;
    }

    public void setClassificationField(boolean classificationField) {
        isClassificationField = classificationField;
    }

    public boolean isValueEditable() {
        return isValueEditable;
    }

    public void setValueEditable(boolean valueEditable) {
        isValueEditable = valueEditable;
    }

    public boolean isFieldEditable() {
        return isFieldEditable;
    }

    public void setFieldEditable(boolean fieldEditable) {
        isFieldEditable = fieldEditable;
    }

    public boolean isValuePrivate() {
        return isValuePrivate;
    }

    public void setValuePrivate(boolean valuePrivate) {
        isValuePrivate = valuePrivate;
    }

    public List<String> getUnitsOptions() {
        return unitsOptions;
    }

    public void setUnitsOptions(List<String> unitsOptions) {
        this.unitsOptions = unitsOptions;
    }

    /**
     * Order must match the Parcel constructor. isUpdated is deliberately not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(fieldType);
        dest.writeString(placeholder);
        dest.writeString(note);
        dest.writeString(stringValue);
        dest.writeStringList(multiStringValues);
        // writeValue tags the value with its type, so a null choice is written as null and read
        // back as null.
        dest.writeValue(choiceValue);
        // Written generically per element, so the reader must supply Integer's class loader, as
        // the constructor does.
        dest.writeList(multiChoiceValues);
        dest.writeString(numberValue);
        dest.writeString(datetimeValue);
        dest.writeTypedList(options);
        dest.writeString(units);
        dest.writeByte((byte) (isFigureField ? 1 : 0));
        dest.writeByte((byte) (isNonInherent ? 1 : 0));
        dest.writeByte((byte) (isNonOverridable ? 1 : 0));
        dest.writeByte((byte) (isClassificationField ? 1 : 0));
        dest.writeByte((byte) (isValueEditable ? 1 : 0));
        dest.writeByte((byte) (isFieldEditable ? 1 : 0));
        dest.writeByte((byte) (isValuePrivate ? 1 : 0));
        dest.writeStringList(unitsOptions);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
