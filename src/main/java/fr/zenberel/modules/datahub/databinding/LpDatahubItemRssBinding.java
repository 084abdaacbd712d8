/*
 * Wraps the lp_datahub_item_rss layout in a typed holder exposing a ConstraintLayout root and
 * fourteen child views. These are TextViews, a CardView, and LinearLayouts including the start and
 * end groups with their day and month labels. The inflate overloads build the view tree and
 * delegate to bind. bind resolves every child by id in a fixed order and constructs the holder
 * only after all fourteen are found. If any is absent, no holder is returned and a
 * NullPointerException names the first id that failed, so a layout change that drops or renames
 * one of these ids surfaces on the first bind.
 */
package fr.zenberel.modules.datahub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.zenberel.modules.datahub.R;

public final class LpDatahubItemRssBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final LinearLayout addressContainer;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CardView dates;

    @NonNull
    public final TextView datesSeparator;

    @NonNull
    public final TextView description;

    @NonNull
    public final LinearLayout endDate;

    @NonNull
    public final TextView endDateDay;

    @NonNull
    public final TextView endDateMonth;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView showMore;

    @NonNull
    public final LinearLayout startDate;

    @NonNull
    public final TextView startDateDay;

    @NonNull
    public final TextView startDateMonth;

    private LpDatahubItemRssBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
            @NonNull LinearLayout addressContainer, @NonNull LinearLayout container,
            @NonNull CardView dates, @NonNull TextView datesSeparator,
            @NonNull TextView description, @NonNull LinearLayout endDate,
            @NonNull TextView endDateDay, @NonNull TextView endDateMonth, @NonNull TextView name,
            @NonNull TextView showMore, @NonNull LinearLayout startDate,
            @NonNull TextView startDateDay, @NonNull TextView startDateMonth) {
        this.rootView = rootView;
        this.address = address;
        this.addressContainer = addressContainer;
        this.container = container;
        this.dates = dates;
        this.datesSeparator = datesSeparator;
        this.description = description;
        this.endDate = endDate;
        this.endDateDay = endDateDay;
        this.endDateMonth = endDateMonth;
        this.name = name;
        this.showMore = showMore;
        this.startDate = startDate;
        this.startDateDay = startDateDay;
        this.startDateMonth = startDateMonth;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LpDatahubItemRssBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LpDatahubItemRssBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params. attachToParent
        // true with a null parent makes the addView below throw a NullPointerException.
        View root = inflater.inflate(R.layout.lp_datahub_item_rss, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LpDatahubItemRssBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups run in field order from address through startDateMonth, and id is overwritten
        // just before each one. For example, if address, address_container and container resolve
        // but dates does not, the break leaves id equal to R.id.dates, the remaining ten lookups
        // are skipped, and the error names dates.
        missingId: {
            id = R.id.address;
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            // Layout ids use snake_case, as in address_container, while fields are camelCase,
            // though showMore keeps a camelCase id. Renaming an id in the layout must be matched
            // by the R.id reference here, or the lookup returns null and bind throws.
            id = R.id.address_container;
            LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
            if (addressContainer == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.dates;
            // The dates group is typed as a CardView. A view with this id of an incompatible type
            // fails with ClassCastException at this assignment, not with the missing-view error.
            CardView dates = ViewBindings.findChildViewById(rootView, id);
            if (dates == null) {
                break missingId;
            }

            id = R.id.dates_separator;
            TextView datesSeparator = ViewBindings.findChildViewById(rootView, id);
            if (datesSeparator == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.end_date;
            LinearLayout endDate = ViewBindings.findChildViewById(rootView, id);
            if (endDate == null) {
                break missingId;
            }

            id = R.id.end_date_day;
            TextView endDateDay = ViewBindings.findChildViewById(rootView, id);
            if (endDateDay == null) {
                break missingId;
            }

            id = R.id.end_date_month;
            TextView endDateMonth = ViewBindings.findChildViewById(rootView, id);
            if (endDateMonth == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.showMore;
            TextView showMore = ViewBindings.findChildViewById(rootView, id);
            if (showMore == null) {
                break missingId;
            }

            id = R.id.start_date;
            LinearLayout startDate = ViewBindings.findChildViewById(rootView, id);
            if (startDate == null) {
                break missingId;
            }

            id = R.id.start_date_day;
            TextView startDateDay = ViewBindings.findChildViewById(rootView, id);
            if (startDateDay == null) {
                break missingId;
            }

            id = R.id.start_date_month;
            TextView startDateMonth = ViewBindings.findChildViewById(rootView, id);
            if (startDateMonth == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all lookups pass, so a wrongly typed
            // root is reported as ClassCastException rather than as a missing view.
            return new LpDatahubItemRssBinding((ConstraintLayout) rootView, address,
                    addressContainer, container, dates, datesSeparator, description, endDate,
                    endDateDay, endDateMonth, name, showMore, startDate, startDateDay,
                    startDateMonth);
        }
        // getResourceName gives a package:type/entry string for the message and throws
        // Resources.NotFoundException for an id with no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
