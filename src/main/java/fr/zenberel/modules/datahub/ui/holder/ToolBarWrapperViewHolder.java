/*
 * Holds the views of one toolbar row. The constructor binds the LpDatahubToolbarBinding layout
 * onto the itemView that the base holder builds from parent and viewType. It then copies each
 * bound view into a public final field, so renderers and tests reach the row's texts, image, like,
 * favorite and share controls and inner container directly.
 */
package fr.zenberel.modules.datahub.ui.holder;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.zenberel.modules.common.menu.BaseClickableViewHolder;
import fr.zenberel.modules.datahub.databinding.LpDatahubToolbarBinding;

public class ToolBarWrapperViewHolder extends BaseClickableViewHolder {

    public final FrameLayout container;

    public final TextView dateAndAuthor;

    public final ImageView favorite;

    public final LinearLayout favoriteBlock;

    public final ImageView image;

    public final LinearLayout like;

    public final TextView likeCount;

    public final ImageView likeIcon;

    public final TextView likeText;

    public final TextView name;

    public final LinearLayout share;

    public ToolBarWrapperViewHolder(ViewGroup parent, int viewType) {
        super(parent, viewType);
        // bind throws a NullPointerException that names the missing id when itemView lacks one of
        // the toolbar views, as BindingsTest checks.
        LpDatahubToolbarBinding binding = LpDatahubToolbarBinding.bind(itemView);
        container = binding.container;
        dateAndAuthor = binding.dateAndAuthor;
        favorite = binding.favorite;
        favoriteBlock = binding.favoriteBlock;
        image = binding.image;
        like = binding.like;
        likeCount = binding.likeCount;
        likeIcon = binding.likeIcon;
        likeText = binding.likeText;
        name = binding.name;
        share = binding.share;
    }
}
