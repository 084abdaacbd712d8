/*
 * Binds the lp_datahub layout to typed fields. inflate builds the view tree and hands its root to
 * bind, which looks up the five required children by id and fails fast, naming the first one that
 * is missing. The resulting object holds the root FrameLayout, the two store views, the tab strip
 * and the pager, so callers reach them without repeated lookups.
 */
package fr.zenberel.modules.datahub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import fr.zenberel.modules.datahub.R;

public final class LpDatahubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView buttonPlayStore;

  @NonNull
  public final ConstraintLayout buttonStore;

  @NonNull
  public final AppCompatTextView labelStore;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, after every child has been checked to be non-null.
   */
  private LpDatahubBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView buttonPlayStore, @NonNull ConstraintLayout buttonStore,
      @NonNull AppCompatTextView labelStore, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.buttonPlayStore = buttonPlayStore;
    this.buttonStore = buttonStore;
    this.labelStore = labelStore;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LpDatahubBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view tree; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LpDatahubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater compute the root's layout params from parent
    // without attaching it; attachment happens separately below, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lp_datahub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LpDatahubBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    // Lookups run in field order, and the first null result skips the rest of the block, so only
    // one missing id is reported even if several are absent.
    missingId: {
      id = R.id.button_play_store;
      AppCompatTextView buttonPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayStore == null) {
        break missingId;
      }

      id = R.id.button_store;
      ConstraintLayout buttonStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonStore == null) {
        break missingId;
      }

      id = R.id.label_store;
      AppCompatTextView labelStore = ViewBindings.findChildViewById(rootView, id);
      if (labelStore == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new LpDatahubBinding((FrameLayout) rootView, buttonPlayStore, buttonStore, labelStore,
          tabLayout, viewPager);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
