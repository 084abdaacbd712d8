/*
 * Holds one row layout for a YouTube video item and looks up the player view once, so a renderer
 * can attach its tap handler there.
 */
package fr.zenberel.modules.datahub.ui.holder;

import android.view.View;
import android.view.ViewGroup;

import fr.zenberel.modules.common.menu.BaseClickableViewHolder;
import fr.zenberel.modules.datahub.R;

public class VideoYoutubeViewHolder extends BaseClickableViewHolder {

    public final View player;

    public VideoYoutubeViewHolder(ViewGroup parent, int viewType) {
        super(parent, viewType);
        player = itemView.findViewById(R.id.player);
    }
}
