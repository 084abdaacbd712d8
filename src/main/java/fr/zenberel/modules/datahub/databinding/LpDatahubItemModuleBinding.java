/*
 * Wraps the lp_datahub_item_module layout, a ConstraintLayout root around a single
 * RoundedTileLayout with id container, in a typed holder. inflate creates the view tree and passes
 * its root to bind. bind returns the holder or throws a NullPointerException with the resource
 * name of the missing id.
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

import fr.zenberel.modules.common.tile.RoundedTileLayout;
import fr.zenberel.modules.datahub.R;

public final class LpDatahubItemModuleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedTileLayout container;

    private LpDatahubItemModuleBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedTileLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LpDatahubItemModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LpDatahubItemModuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the parent contributes only layout params. addView runs only
        // when attachToParent is true, and a null parent at that point throws.
        View root = inflater.inflate(R.layout.lp_datahub_item_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LpDatahubItemModuleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.container;
            RoundedTileLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            return new LpDatahubItemModuleBinding((ConstraintLayout) rootView, container);
        }
        // getResourceName renders the numeric id as a readable package:type/entry name for the
        // message. If the id has no resource entry it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
