/*
 * Wraps the lp_datahub_item_weather layout, a ConstraintLayout root with three Guideline views, an
 * ImageView and a TextView, in a typed holder. inflate builds the tree and hands its root to bind.
 * bind resolves the five children in order and either returns a holder whose fields are all
 * non-null or throws a NullPointerException naming the first id it could not find. The guidelines
 * are required exactly like the visible views, so removing one from the layout makes bind fail.
 */
package fr.zenberel.modules.datahub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.zenberel.modules.datahub.R;

public final class LpDatahubItemWeatherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline horizontalGuideline1;

    @NonNull
    public final Guideline horizontalGuideline2;

    @NonNull
    public final Guideline horizontalGuideline3;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    private LpDatahubItemWeatherBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline horizontalGuideline1, @NonNull Guideline horizontalGuideline2,
            @NonNull Guideline horizontalGuideline3, @NonNull ImageView image,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.horizontalGuideline1 = horizontalGuideline1;
        this.horizontalGuideline2 = horizontalGuideline2;
        this.horizontalGuideline3 = horizontalGuideline3;
        this.image = image;
        this.text = text;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LpDatahubItemWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LpDatahubItemWeatherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the parent only lends layout params. Attaching happens below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.lp_datahub_item_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LpDatahubItemWeatherBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Guidelines are checked first. If horizontalGuideline1 and horizontalGuideline2 resolve
        // but horizontalGuideline3 does not, id holds R.id.horizontalGuideline3 at the break and
        // image and text are never looked up. The message then names horizontalGuideline3 even if
        // those two are also missing.
        missingId: {
            id = R.id.horizontalGuideline1;
            Guideline horizontalGuideline1 = ViewBindings.findChildViewById(rootView, id);
            if (horizontalGuideline1 == null) {
                break missingId;
            }

            id = R.id.horizontalGuideline2;
            Guideline horizontalGuideline2 = ViewBindings.findChildViewById(rootView, id);
            if (horizontalGuideline2 == null) {
                break missingId;
            }

            id = R.id.horizontalGuideline3;
            Guideline horizontalGuideline3 = ViewBindings.findChildViewById(rootView, id);
            if (horizontalGuideline3 == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The root cast then requires a
            // ConstraintLayout root and throws ClassCastException otherwise.
            return new LpDatahubItemWeatherBinding((ConstraintLayout) rootView,
                    horizontalGuideline1, horizontalGuideline2, horizontalGuideline3, image, text);
        }
        // getResourceName throws Resources.NotFoundException for an id without a resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
