/*
 * Binds the lp_datahub_category layout, whose FrameLayout root holds a notification banner with
 * activate and close buttons, a label, and a RecyclerView alongside a SwipeRefreshLayout. inflate
 * builds the tree and delegates to bind, which fetches the six children in declaration order. It
 * either returns a holder with all of them or throws, naming the first id it could not find.
 * Fields are final and public, so callers read the views directly and cannot reassign them.
 */
package fr.zenberel.modules.datahub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.zenberel.modules.datahub.R;

public final class LpDatahubCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bannerNotification;

  @NonNull
  public final AppCompatButton buttonActivate;

  @NonNull
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Private; bind has already null-checked every argument.
   */
  private LpDatahubCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bannerNotification, @NonNull AppCompatButton buttonActivate,
      @NonNull AppCompatImageButton buttonClose, @NonNull AppCompatTextView label,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.bannerNotification = bannerNotification;
    this.buttonActivate = buttonActivate;
    this.buttonClose = buttonClose;
    this.label = label;
    this.recyclerView = recyclerView;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LpDatahubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root's layout params come from the layout alone
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LpDatahubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the explicit addView below does it only when
    // asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.lp_datahub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LpDatahubCategoryBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    // Six lookups share one id variable. For example, if button_close is missing,
    // bannerNotification and buttonActivate have already been found, id equals R.id.button_close
    // at the break, and the message names button_close.
    missingId: {
      id = R.id.banner_notification;
      ConstraintLayout bannerNotification = ViewBindings.findChildViewById(rootView, id);
      if (bannerNotification == null) {
        break missingId;
      }

      id = R.id.button_activate;
      AppCompatButton buttonActivate = ViewBindings.findChildViewById(rootView, id);
      if (buttonActivate == null) {
        break missingId;
      }

      id = R.id.button_close;
      AppCompatImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // Requires the root view to be a FrameLayout, or the cast throws ClassCastException.
      return new LpDatahubCategoryBinding((FrameLayout) rootView, bannerNotification,
          buttonActivate, buttonClose, label, recyclerView, swipe);
    }
    // Reached only through a break; a complete set of lookups returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
