/*
 * Wraps the lp_datahub_item_youtube layout, a ConstraintLayout root with one child whose id is
 * player, in a typed holder. inflate builds the tree and delegates to bind. bind returns the
 * holder, or throws a NullPointerException naming the player id when that child is absent.
 */
package fr.zenberel.modules.datahub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.zenberel.modules.datahub.R;

public final class LpDatahubItemYoutubeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class carrying the player id satisfies bind. Callers that
     * need a specific type must cast it themselves.
     */
    @NonNull
    public final View player;

    private LpDatahubItemYoutubeBinding(@NonNull ConstraintLayout rootView, @NonNull View player) {
        this.rootView = rootView;
        this.player = player;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LpDatahubItemYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LpDatahubItemYoutubeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. addView attaches the root afterwards when asked,
        // and it throws if the parent is null.
        View root = inflater.inflate(R.layout.lp_datahub_item_youtube, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LpDatahubItemYoutubeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.player;
            View player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            return new LpDatahubItemYoutubeBinding((ConstraintLayout) rootView, player);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
