/*
 * Wraps the lp_datahub_item_images layout, a FrameLayout root with a ProportionalImageView and a
 * TextView, in a typed holder. The inflate overloads inflate the layout and delegate to bind. bind
 * looks up image and then imageNumber, and builds the holder only when both are present.
 */
package fr.zenberel.modules.datahub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.zenberel.modules.common.ui.ProportionalImageView;
import fr.zenberel.modules.datahub.R;

public final class LpDatahubItemImagesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProportionalImageView image;

    @NonNull
    public final TextView imageNumber;

    private LpDatahubItemImagesBinding(@NonNull FrameLayout rootView,
            @NonNull ProportionalImageView image, @NonNull TextView imageNumber) {
        this.rootView = rootView;
        this.image = image;
        this.imageNumber = imageNumber;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LpDatahubItemImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LpDatahubItemImagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params during inflation. The root is attached afterwards
        // by addView, and only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.lp_datahub_item_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LpDatahubItemImagesBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.image;
            ProportionalImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Reached only after image was found. Reassigning id before each lookup is what lets
            // the error name imageNumber rather than image when this lookup fails.
            id = R.id.imageNumber;
            TextView imageNumber = ViewBindings.findChildViewById(rootView, id);
            if (imageNumber == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout. A view with another root type
            // fails here with ClassCastException even if both children exist.
            return new LpDatahubItemImagesBinding((FrameLayout) rootView, image, imageNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
