package com.landetec.ui.figuredetail;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.models.Field;
import com.landetec.models.Figure;
import com.landetec.models.FigureAttribute;
import com.landetec.models.Option;
import com.landetec.models.PhotoSet;
import com.landetec.models.PhotoSetImage;
import com.landetec.models.Place;
import com.landetec.utils.DateUtils;
import com.landetec.utils.LocationUtils;
import com.landetec.utils.adapter.SimpleViewHolder;
import com.viewpagerindicator.PageIndicator;

import java.util.ArrayList;
import java.util.List;

public class FigureDetailInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Page number written as is into the header counter text. It starts at 1 and is only read when
     * the header is bound.
     */
    private int figuresViewPagerPosition = 1;

    /**
     * Matched by string value in the three-argument onBindViewHolder. A partial bind carrying it
     * redraws only the header counter.
     */
    private static final String VIEW_PAGER_POSITION_PAYLOAD = "view_pager_position_payload";
    /**
     * Holds the rows between the header and the timestamp: list index i is adapter position i + 1.
     * It stays null until setFigureDetail runs, which keeps getItemCount at 0.
     */
    private List<InfoFieldWrapper> figureInfoList;
    /**
     * Attached to the dot indicator in bindHeader when the photo set has 2 to 5 images, so it must
     * be set before that header is bound.
     */
    private ViewPager figureImagesViewPager;
    private Figure figure;

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int HEADER_ITEM = 0;
    private static final int INFO_FIELD_ITEM = 1;
    private static final int TIMESTAMP_ITEM = 2;
    private static final int LOCATION_ITEM = 3;
    /**
     * Above this many images the header shows a numeric counter instead of dots: 5 images still
     * use dots, and 6 switch to text.
     */
    private static final int VISUAL_INDICATOR_LIMIT = 5;

    private FigureDetailInfoAdapterListener listener;

    /**
     * Interface for click events
     */
    public interface FigureDetailInfoAdapterListener {
        void onLocationClick(Figure figure);

        void onFigureAttributeClick(FigureAttribute figureAttribute);

        void onCategoryClick(String categoryId);
    }

    public FigureDetailInfoAdapter(FigureDetailInfoAdapterListener listener) {
        this.listener = listener;
    }

    public int getFiguresViewPagerPosition() {
        return figuresViewPagerPosition;
    }

    /**
     * Only stores the value. The counter text changes once the header is rebound, for example with
     * the view-pager payload.
     */
    public void setFiguresViewPagerPosition(int figuresViewPagerPosition) {
        this.figuresViewPagerPosition = figuresViewPagerPosition;
    }

    public void setFigureImagesViewPager(ViewPager figureImagesViewPager) {
        this.figureImagesViewPager = figureImagesViewPager;
    }

    /**
     * Replaces all rows and calls notifyDataSetChanged. Example: fields Scientific name, Common
     * name and Wingspan give a rank of 2. With a capture date and a place, the list becomes
     * Scientific name, Common name, date observed, location, Wingspan, category. If no field name
     * matches, the rank stays 0 and the date and location rows lead the list.
     */
    public void setFigureDetail(Context context, Figure figure) {
        this.figure = figure;
        this.figureInfoList = new ArrayList<>();
        List<Field> taxonomicFields = this.figure.getFields();

        //Observation date and location are inserted after the last scientific name, common name or described by field
        int observationAndLocationRank = 0;
        for (int i = 0; i < taxonomicFields.size(); i++) {
            figureInfoList.add(InfoFieldWrapper.figureInfo(taxonomicFields.get(i)));
            String title = taxonomicFields.get(i).getName();
            // Names are compared case-insensitively, and a later match overwrites an earlier one,
            // so the rank ends one past the last matching field.
            if (title.equalsIgnoreCase("Scientific name") || title.equalsIgnoreCase("Common name") || title.equalsIgnoreCase("Described by")) {
                observationAndLocationRank = i + 1;
            }
        }
        // The rank was counted against the field rows only, so insertion happens before the
        // category is appended.
        addObservationAndLocationFields(context, figureInfoList, observationAndLocationRank);
        figureInfoList.add(InfoFieldWrapper.category(this.figure.getCategory()));
        notifyDataSetChanged();
    }

    //Gets the date of observation and location and adds the fields
    public void addObservationAndLocationFields(Context context, List<InfoFieldWrapper> figureInfoList, int observationAndLocationRank) {
        // Each row is built only when its data exists: the date row needs a capture date, and the
        // location row needs a place or coordinates.
        InfoFieldWrapper dateInfoFieldWrapper = null;
        InfoFieldWrapper locationInfoFieldWrapper = null;

        if (figure.getCaptureDate() != null) {
            // The capture date is parsed as yyyy-MM-dd and shown as d MMMM yyyy under the
            // date_observed_capital title.
            Field field_date_observed = Field.createStringValue(context.getString(R.string.date_observed_capital), DateUtils.getFormattedDate(figure.getCaptureDate(), "yyyy-MM-dd", "d MMMM yyyy"));
            dateInfoFieldWrapper = InfoFieldWrapper.figureInfo(field_date_observed);
        }
        if (figure.getPlace() != null || figure.getCoordinates() != null) {
            Field field_location = new Field();
            // The location row carries only its type. getItemViewType spots it by that type, and
            // bindLocation reads the place and coordinates from the figure itself.
            field_location.setFieldType("location");
            locationInfoFieldWrapper = InfoFieldWrapper.figureInfo(field_location);
        }
        if (dateInfoFieldWrapper != null) {
            // The post-increment places the location row right after the date row. With no date,
            // the location row takes the rank slot itself.
            figureInfoList.add(observationAndLocationRank++, dateInfoFieldWrapper);
        }
        if (locationInfoFieldWrapper != null) {
            figureInfoList.add(observationAndLocationRank++, locationInfoFieldWrapper);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch inflates one view type's layout without attaching it to parent, because
        // RecyclerView adds the row itself.
        switch (viewType) {
            case HEADER_ITEM:
                View headerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_figure_detail_header, parent, false);
                return new HeaderViewHolder(headerView);
            case INFO_FIELD_ITEM:
                View infoFieldView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_figure_detail_info_field, parent, false);
                InfoFieldViewHolder infoFieldViewHolder = new InfoFieldViewHolder(infoFieldView);
                infoFieldViewHolder.itemView.setOnClickListener(v -> {
                    // Adapter position minus one gives the list index. The header and NO_POSITION
                    // (-1, seen during layout changes) both fall below 0 and are ignored.
                    int pos = infoFieldViewHolder.getAdapterPosition() - 1;
                    if (pos >= 0) {
                        Category category = figureInfoList.get(pos).getCategory();
                        FigureAttribute attribute = figureInfoList.get(pos).getFigureAttribute();
                        // A category row reports its id, and otherwise an attribute row reports
                        // the attribute. Rows backed by a Field do nothing on click.
                        if (category != null) {
                            listener.onCategoryClick(category.getId());
                        } else if (attribute != null) {
                            listener.onFigureAttributeClick(attribute);
                        }
                    }
                });
                return infoFieldViewHolder;
            case TIMESTAMP_ITEM:
                View timestampView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_timestamp, parent, false);
                return new TimestampViewHolder(timestampView);
            case LOCATION_ITEM:
                View locationView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_figure_detail_location, parent, false);
                LocationViewHolder locationViewHolder = new LocationViewHolder(locationView);
                // Passes the whole figure, since the location row holds no data of its own.
                locationViewHolder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onLocationClick(figure);
                    }
                });
                return locationViewHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Info rows pass position - 1, so bindInfoField receives a figureInfoList index.
        switch (getItemViewType(position)) {
            case HEADER_ITEM:
                bindHeader((HeaderViewHolder) holder);
                break;
            case INFO_FIELD_ITEM:
                bindInfoField((InfoFieldViewHolder) holder, position - 1);
                break;
            case TIMESTAMP_ITEM:
                bindTimestamp((TimestampViewHolder) holder);
                break;
            case LOCATION_ITEM:
                bindLocation((LocationViewHolder) holder);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Empty payloads mean a full rebind. Otherwise each payload is matched through
        // String.valueOf, and only the view-pager payload does any work. That branch casts holder
        // to HeaderViewHolder, so the payload must be sent only for position 0.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (Object diffObject : payloads) {
                switch (String.valueOf(diffObject)) {
                    case VIEW_PAGER_POSITION_PAYLOAD:
                        bindViewPagerPosition((HeaderViewHolder) holder);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void bindViewPagerPosition(HeaderViewHolder holder) {
        // Reads the first photo set: with position 3 and 8 images, view_pager_indicator is
        // formatted with 3 and 8.
        PhotoSet photoSet = figure.getPhotoSets().get(0);
        holder.numberIndicatorTextView.setText(holder.itemView.getResources().getString(R.string.view_pager_indicator, getFiguresViewPagerPosition(), photoSet.getPhotoSetImages().size()));
    }
    private void bindLocation(LocationViewHolder holder) {
        Place place = figure.getPlace();
        List<Double> coordinates = figure.getCoordinates();
        // Cleared first because holders are recycled, and the coordinate step below builds on
        // whatever text the view already shows.
        holder.locationSubtitleTextView.setText("");

        if (place != null) {
            holder.locationTitleTextView.setVisibility(View.VISIBLE);
            holder.locationTitleTextView.setText(place.getPlaceName());
            List<String> placeNames = place.getParentNames();
            String placeNameHierarchy = "";
            // Parent names are walked from last to first, each followed by ", ". Names A, B, C
            // give "C, B, A, ", and the final two characters are then cut to leave "C, B, A".
            for (int i = placeNames.size() - 1; i >= 0; i--) {
                placeNameHierarchy = placeNameHierarchy + placeNames.get(i) + ", ";
            }
            if (!TextUtils.isEmpty(placeNameHierarchy)) {
                if (placeNameHierarchy.length() >= 2) {
                    placeNameHierarchy = placeNameHierarchy.substring(0, placeNameHierarchy.length() - 2);
                }
                holder.locationSubtitleTextView.setText(placeNameHierarchy);
            }
        } else {
            holder.locationTitleTextView.setVisibility(View.GONE);
        }
        if (coordinates != null) {
            // Coordinates follow the place text on a new line, or stand alone when that text is
            // empty. Elements 0 and 1 are each rounded by LocationUtils and joined with a space.
            String previousSubtitle = holder.locationSubtitleTextView.getText().toString();
            holder.locationSubtitleTextView.setText((!TextUtils.isEmpty(previousSubtitle) ? previousSubtitle + "\n" : "") + LocationUtils.getRoundedValue(coordinates.get(0)) + " " + LocationUtils.getRoundedValue(coordinates.get(1)));
            // Steel blue marks a subtitle built with no place present.
            if (place == null) {
                holder.locationSubtitleTextView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.steel_blue));
            }
        }
    }

    private void bindHeader(HeaderViewHolder holder) {
        // Only the first photo set drives the indicators. More than VISUAL_INDICATOR_LIMIT images
        // shows the numeric counter, 2 up to the limit shows dots tied to figureImagesViewPager,
        // and 0 or 1 image hides the dot layout.
        PhotoSet photoSet = figure.getPhotoSets().get(0);
        if (photoSet != null) {
            List<PhotoSetImage> photoSetImages = photoSet.getPhotoSetImages();
            if (photoSetImages.size() > VISUAL_INDICATOR_LIMIT) {
                holder.pageIndicatorLayout.setVisibility(View.GONE);
                holder.numberIndicatorTextView.setVisibility(View.VISIBLE);
                holder.numberIndicatorTextView.setText(holder.itemView.getResources().getString(R.string.view_pager_indicator, getFiguresViewPagerPosition(), photoSet.getPhotoSetImages().size()));
            } else if (photoSetImages.size() > 1) {
                holder.numberIndicatorTextView.setVisibility(View.GONE);
                holder.pageIndicatorLayout.setVisibility(View.VISIBLE);
                holder.pagerIndicator.setViewPager(figureImagesViewPager);
            } else {
                holder.pageIndicatorLayout.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(figure.getDescription())) {
            holder.captionTextView.setVisibility(View.VISIBLE);
            holder.captionTextView.setText(figure.getDescription());
        } else {
            holder.captionTextView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(figure.getCopyright())) {
            holder.figureCopyrightTextView.setVisibility(View.VISIBLE);
            String copyrighttext = holder.itemView.getResources().getString(R.string.copyright, figure.getCopyright());
            holder.figureCopyrightTextView.setText(copyrighttext);
            holder.allRightsReservedTextView.setVisibility(View.VISIBLE);
        } else {
            holder.figureCopyrightTextView.setVisibility(View.GONE);
            holder.allRightsReservedTextView.setVisibility(View.GONE);
        }
    }

    private void bindTimestamp(TimestampViewHolder holder) {
        // The creation date is parsed with the EEE, dd MMM yyyy HH:mm:ss Z pattern and shown as
        // day, month, year and 12-hour time joined by 'at'. AM and PM are lowercased before the
        // result goes into published_on.
        String creationDate = DateUtils.getFormattedDate(figure.getCreationDate(), "EEE, dd MMM yyyy HH:mm:ss Z", "dd MMMM yyyy 'at' h:mm a").replace("AM", "am").replace("PM", "pm");
        holder.timestampTextView.setText(holder.itemView.getResources().getString(R.string.published_on, creationDate));
    }
    /**
     * Linear search that returns the first option whose id equals choiceValue, or null when none
     * matches or the list is empty.
     */
    private Option findOptionofChoice(List<Option> options, int choiceValue) {
        for (Option oneOption : options) {
            if (oneOption.getId() == choiceValue) {
                return oneOption;
            }
        }
        return null;
    }

    private void bindInfoField(InfoFieldViewHolder holder, int position) {
        InfoFieldWrapper infoFieldWrapper = figureInfoList.get(position);
        Field field = infoFieldWrapper.getField();
        Category category = infoFieldWrapper.getCategory();
        FigureAttribute figureAttribute = infoFieldWrapper.getFigureAttribute();
        // A wrapper is checked for a field, then a category, then an attribute, so a field wins if
        // more than one is set.
        if (field != null) {
            holder.title.setText(field.getName());
            switch (field.getFieldType()) {
                case "string":
                    holder.description.setText(field.getStringValue());
                    holder.description.setTextColor(holder.itemView.getResources().getColor(R.color.black));
                    break;
                case "multi_string":
                    String values = "";
                    for (String value : field.getMultiStringValues()) {
                        // Every value gets a trailing space, so values x and y give "x y ".
                        values += value + " ";
                    }
                    holder.description.setText(values);
                    holder.description.setTextColor(holder.itemView.getResources().getColor(R.color.black));
                    break;
                case "choice":
                    int choiceValue = field.getChoiceValue();
                    Option option = findOptionofChoice(field.getOptions(), choiceValue);
                    if (option != null) {
                        holder.description.setText(option.getOption());
                    } else {
                        holder.description.setText("");
                    }
                    holder.description.setTextColor(holder.itemView.getResources().getColor(R.color.black));
                    break;
                case "multi_choice":
                    String choiceValues = "";
                    for (int choiceNumber : field.getMultiChoiceValues()) {
                        // Find the option that matches the id specified in the choice
                        Option multiChoiceOption = findOptionofChoice(field.getOptions(), choiceNumber);
                        if (multiChoiceOption != null) {
                            // Each option found is prefixed with a space, so ids resolving to Red
                            // and Blue give " Red Blue". Ids with no matching option are skipped.
                            choiceValues = choiceValues + " " + multiChoiceOption.getOption();
                        }
                    }
                    // Set the text to the options which have a valid value
                    holder.description.setText(choiceValues);
                    holder.description.setTextColor(holder.itemView.getResources().getColor(R.color.black));
                    break;
                case "number":
                    // The number's string form, one space, then the units.
                    String numbervalues = "" + field.getNumberValue() + " " + field.getUnits();
                    holder.description.setText(numbervalues);
                    holder.description.setTextColor(holder.itemView.getResources().getColor(R.color.black));
                    break;
            }
        } else if (category != null) {
            holder.title.setText(R.string.category);
            holder.description.setTextColor(holder.itemView.getResources().getColor(R.color.steel_blue));
            //Parent can be availed of in two entries. Extract whichever is present
            String parent = null;
            // parentName takes precedence over the parents array. From the array only element 0 is
            // used, and an empty array leaves just the category name.
            if (category.getParentName() != null) {
                parent = category.getParentName();
            } else if (category.getParents().length != 0) {
                parent = category.getParents()[0];
            }
            if (parent != null) {
                // figure_detail_category is formatted with the category name first and the parent
                // second.
                String categoryHierarchy = holder.itemView.getResources().getString(R.string.figure_detail_category, category.getName(), parent);
                holder.description.setText(categoryHierarchy);
            } else
                holder.description.setText(category.getName());
        } else if (figureAttribute != null) {
            holder.title.setText(figureAttribute.getTitle());
            holder.description.setText(figureAttribute.getValue());
            holder.description.setTextColor(holder.itemView.getResources().getColor(R.color.steel_blue));
        }
    }

    public static int getHeaderItem() { return HEADER_ITEM; }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER_ITEM;
        }
        // Checked before the list lookup, because the last position is one past the final list
        // index and would overrun figureInfoList.
        if (position == getItemCount() - 1) {
            return TIMESTAMP_ITEM;
        }
        // Location rows are found by their field type, compared case-insensitively. Every other
        // list row, including category and attribute rows, uses the info-field layout.
        if (figureInfoList.get(position - 1).getField() != null && "location".equalsIgnoreCase(figureInfoList.get(position - 1).getField().getFieldType())) {
            return LOCATION_ITEM;
        }
        return INFO_FIELD_ITEM;
    }

    @Override
    public int getItemCount() {
        //headerItem size + timestamp item size + size of input
        if (figureInfoList == null || figureInfoList.size() == 0) {
            return 0;
        } else {
            // Header plus list plus timestamp, so 5 list rows give 7 positions.
            return 1 + figureInfoList.size() + 1;
        }
    }

    static public int getVisualIndicatorLimit() { return VISUAL_INDICATOR_LIMIT; }

    /**
     * The fields are package-private so that ButterKnife.bind in the constructor can fill them
     * through FigureDetailInfoAdapter$HeaderViewHolder_ViewBinding.
     */
    public class HeaderViewHolder extends SimpleViewHolder<InfoFieldWrapper> {
        TextView figureCopyrightTextView;
        TextView numberIndicatorTextView;
        TextView allRightsReservedTextView;
        FrameLayout pageIndicatorLayout;
        PageIndicator pagerIndicator;
        TextView captionTextView;

        private HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shared by field, category and attribute rows; bindInfoField sets both texts and the
     * description colour for each kind.
     */
    public class InfoFieldViewHolder extends SimpleViewHolder<InfoFieldWrapper> {
        TextView title;
        TextView description;

        InfoFieldViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class TimestampViewHolder extends SimpleViewHolder<InfoFieldWrapper> {
        TextView timestampTextView;

        TimestampViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Its texts come from the figure's place and coordinates, not from a list entry.
     */
    public class LocationViewHolder extends SimpleViewHolder<InfoFieldWrapper> {
        TextView locationTitleTextView;
        TextView locationSubtitleTextView;

        LocationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
