/*
 * Binds the lp_datahub_item_fragment layout, a FrameLayout root with a single FrameLayout child
 * named data. inflate builds the tree, and bind checks that data exists before wrapping both
 * views.
 */
package fr.zenberel.modules.datahub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.zenberel.modules.datahub.R;

public final class LpDatahubItemFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout data;

  /**
   * Root and data are both FrameLayouts, but data is a child found by id, not the root itself.
   */
  private LpDatahubItemFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout data) {
    this.rootView = rootView;
    this.data = data;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LpDatahubItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LpDatahubItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachment happens separately, and parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lp_datahub_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LpDatahubItemFragmentBinding bind(@NonNull View rootView) {
    // With only one required child, the check is a plain if rather than the labeled block the
    // other bindings use.
    int id = R.id.data;
    FrameLayout data = ViewBindings.findChildViewById(rootView, id);
    if (data == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new LpDatahubItemFragmentBinding((FrameLayout) rootView, data);
  }
}
