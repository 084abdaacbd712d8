/*
 * Renders a YouTube video item as a tappable player view that opens the video in a dedicated
 * activity. Binding extracts the video id from the item's resource URL and hands it to the
 * activity's intent builder when the player is tapped. The layout id is both the view type and the
 * key that maps it to VideoYoutubeViewHolder.
 */
package fr.zenberel.modules.datahub.ui.renderer;

import android.util.SparseArray;

import fr.zenberel.modules.common.menu.BaseClickableViewHolder;
import fr.zenberel.modules.datahub.R;
import fr.zenberel.modules.datahub.core.model.Configuration;
import fr.zenberel.modules.datahub.core.model.VideoYoutube;
import fr.zenberel.modules.datahub.ui.ViewHolderFactory;
import fr.zenberel.modules.datahub.ui.holder.VideoYoutubeViewHolder;
import fr.zenberel.modules.video.ui.VideoYoutubeActivity;
import fr.zenberel.modules.video.ui.VideoYoutubeActivity_;

public class YoutubeRenderer extends BaseRenderer<VideoYoutube, VideoYoutubeViewHolder> implements TypeRendererInterface<VideoYoutube, VideoYoutubeViewHolder> {

    public YoutubeRenderer(ViewHolderFactory viewHolderFactory) {
        super(viewHolderFactory);
    }

    @Override
    public void onBindViewHolder(VideoYoutubeViewHolder holder, VideoYoutube item, Configuration config) {


        // The id is extracted once per bind and captured by the click listener, so each tap starts
        // the activity with the video of the item currently bound.
        final String videoId = VideoYoutubeActivity.extractYoutubeIdFromUrl(item.getResource());

        holder.player.setOnClickListener(v -> VideoYoutubeActivity_.intent(holder.itemView.getContext())
                .videoId(videoId)
                .start());
    }

    @Override
    public int getViewType(VideoYoutube item) {
        return R.layout.lp_datahub_item_youtube;
    }

    @Override
    public void fillViewHolders(SparseArray<Class<? extends BaseClickableViewHolder>> holders) {
        // Registers the holder class under the same layout id that getViewType returns, so the
        // factory can build it.
        holders.put(R.layout.lp_datahub_item_youtube, VideoYoutubeViewHolder.class);
    }

    @Override
    public Class getType() {
        return VideoYoutube.class;
    }
}
