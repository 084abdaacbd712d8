/*
 * Wraps the lp_datahub_item_pdf layout, a ConstraintLayout root with an AppCompatImageView
 * thumbnail, in a typed holder. Both inflate overloads funnel into bind. bind exposes the root
 * twice, as getRoot() and as frameLayout, and looks up only the thumbnail. If the thumbnail is
 * absent, it throws a NullPointerException naming its id.
 */
package fr.zenberel.modules.datahub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.zenberel.modules.datahub.R;

public final class LpDatahubItemPdfBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout frameLayout;

    @NonNull
    public final AppCompatImageView thumbnail;

    private LpDatahubItemPdfBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout frameLayout, @NonNull AppCompatImageView thumbnail) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.thumbnail = thumbnail;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LpDatahubItemPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LpDatahubItemPdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only lends layout params. Attaching happens separately through
        // addView when attachToParent is true.
        View root = inflater.inflate(R.layout.lp_datahub_item_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LpDatahubItemPdfBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // frameLayout is the root view itself rather than a child, so it needs no lookup and
            // cannot be missing. frameLayout and getRoot() return the same object, and a root that
            // is not a ConstraintLayout fails here with ClassCastException.
            ConstraintLayout frameLayout = (ConstraintLayout) rootView;

            id = R.id.thumbnail;
            AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            return new LpDatahubItemPdfBinding((ConstraintLayout) rootView, frameLayout, thumbnail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
