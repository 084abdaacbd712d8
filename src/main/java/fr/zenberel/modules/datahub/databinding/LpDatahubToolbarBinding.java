/*
 * Wraps the lp_datahub_toolbar layout in a typed holder exposing its ConstraintLayout root and
 * twelve child views. These are a FrameLayout, several TextViews and ImageViews, and three
 * LinearLayouts named like, share and favoriteBlock. The inflate overloads build the tree and
 * delegate to bind, which resolves every child by id in declaration order and constructs the
 * holder only when all twelve are present. A missing child stops the lookups at that point and
 * produces a NullPointerException carrying the resource name of that id, so every view listed here
 * is mandatory in the layout.
 */
package fr.zenberel.modules.datahub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.zenberel.modules.datahub.R;

public final class LpDatahubToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView dateAndAuthor;

    @NonNull
    public final ImageView dateImage;

    @NonNull
    public final ImageView favorite;

    @NonNull
    public final LinearLayout favoriteBlock;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout like;

    @NonNull
    public final TextView likeCount;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final TextView likeText;

    @NonNull
    public final TextView name;

    @NonNull
    public final LinearLayout share;

    /**
     * Private, so only bind can create an instance, and only after checking that each of the
     * twelve views is non-null.
     */
    private LpDatahubToolbarBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container, @NonNull TextView dateAndAuthor,
            @NonNull ImageView dateImage, @NonNull ImageView favorite,
            @NonNull LinearLayout favoriteBlock, @NonNull ImageView image,
            @NonNull LinearLayout like, @NonNull TextView likeCount, @NonNull ImageView likeIcon,
            @NonNull TextView likeText, @NonNull TextView name, @NonNull LinearLayout share) {
        this.rootView = rootView;
        this.container = container;
        this.dateAndAuthor = dateAndAuthor;
        this.dateImage = dateImage;
        this.favorite = favorite;
        this.favoriteBlock = favoriteBlock;
        this.image = image;
        this.like = like;
        this.likeCount = likeCount;
        this.likeIcon = likeIcon;
        this.likeText = likeText;
        this.name = name;
        this.share = share;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LpDatahubToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LpDatahubToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the parent only lends layout params. attachToParent true then
        // adds the root through addView, which throws a NullPointerException when parent is null.
        View root = inflater.inflate(R.layout.lp_datahub_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LpDatahubToolbarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups go container, date_and_author, date_image and onward in field order. For
        // example, if the first six resolve and like is absent, id equals R.id.like at the break,
        // likeCount through share are never looked up, and the message names like.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.date_and_author;
            TextView dateAndAuthor = ViewBindings.findChildViewById(rootView, id);
            if (dateAndAuthor == null) {
                break missingId;
            }

            id = R.id.date_image;
            ImageView dateImage = ViewBindings.findChildViewById(rootView, id);
            if (dateImage == null) {
                break missingId;
            }

            id = R.id.favorite;
            ImageView favorite = ViewBindings.findChildViewById(rootView, id);
            if (favorite == null) {
                break missingId;
            }

            // favoriteBlock is a camelCase id while like_count and date_image are snake_case. Each
            // reference must match the layout's spelling exactly.
            id = R.id.favoriteBlock;
            LinearLayout favoriteBlock = ViewBindings.findChildViewById(rootView, id);
            if (favoriteBlock == null) {
                break missingId;
            }

            // Ids such as image, name and container also occur in other layouts of this module.
            // The lookup searches under rootView only, so only this layout's views are matched.
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.like;
            LinearLayout like = ViewBindings.findChildViewById(rootView, id);
            if (like == null) {
                break missingId;
            }

            id = R.id.like_count;
            TextView likeCount = ViewBindings.findChildViewById(rootView, id);
            if (likeCount == null) {
                break missingId;
            }

            id = R.id.like_icon;
            ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
            if (likeIcon == null) {
                break missingId;
            }

            id = R.id.like_text;
            TextView likeText = ViewBindings.findChildViewById(rootView, id);
            if (likeText == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.share;
            LinearLayout share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            // The root cast runs only after all twelve lookups pass. A root of another type throws
            // ClassCastException rather than the missing-view error.
            return new LpDatahubToolbarBinding((ConstraintLayout) rootView, container, dateAndAuthor,
                    dateImage, favorite, favoriteBlock, image, like, likeCount, likeIcon, likeText,
                    name, share);
        }
        // getResourceName throws Resources.NotFoundException for an id without a resource entry
        // instead of returning a name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
