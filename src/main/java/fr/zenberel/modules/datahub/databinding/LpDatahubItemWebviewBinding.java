/*
 * Wraps the lp_datahub_item_webview layout, a ConstraintLayout root with a FrameLayout, an
 * ImageView and a CompatWebview, in a typed holder. Both inflate overloads route through bind.
 * bind looks up clickable_area, placeholder and webView in that order and builds the holder only
 * when all three exist. Otherwise it throws a NullPointerException naming the first id that
 * failed.
 */
package fr.zenberel.modules.datahub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.zenberel.modules.common.ui.CompatWebview;
import fr.zenberel.modules.datahub.R;

public final class LpDatahubItemWebviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout clickableArea;

    @NonNull
    public final ImageView placeholder;

    @NonNull
    public final CompatWebview webView;

    private LpDatahubItemWebviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout clickableArea, @NonNull ImageView placeholder,
            @NonNull CompatWebview webView) {
        this.rootView = rootView;
        this.clickableArea = clickableArea;
        this.placeholder = placeholder;
        this.webView = webView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LpDatahubItemWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LpDatahubItemWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at inflation. The root is added to it separately,
        // and only when attachToParent is true, so a null parent with true throws from addView.
        View root = inflater.inflate(R.layout.lp_datahub_item_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LpDatahubItemWebviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The layout id clickable_area is snake_case while webView is camelCase. Each R.id
            // reference must match the layout exactly, or the lookup returns null and bind throws.
            id = R.id.clickable_area;
            FrameLayout clickableArea = ViewBindings.findChildViewById(rootView, id);
            if (clickableArea == null) {
                break missingId;
            }

            id = R.id.placeholder;
            ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = R.id.webView;
            CompatWebview webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails at this cast with ClassCastException,
            // after all three children were found.
            return new LpDatahubItemWebviewBinding((ConstraintLayout) rootView, clickableArea,
                    placeholder, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
