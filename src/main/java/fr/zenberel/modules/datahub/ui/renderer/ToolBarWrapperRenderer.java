/*
 * Binds a toolbar-style wrapper around a data hub item. It fills a category header, renders the
 * item's own content into a container, and adds a date/author line plus like, favorite and share
 * actions. Categories given to setCategories are indexed by id, and the first id on the item that
 * matches picks the header. Likes go through a DataHubManager bound to the source id given at
 * construction, and the optional listener is told after a like response or a favorite toggle.
 * Sharing an Rss item with an image downloads the image, writes it as a JPEG and shares the file,
 * falling back to text.
 */
package fr.zenberel.modules.datahub.ui.renderer;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import fr.zenberel.modules.common.cache.ApiCache;
import fr.zenberel.modules.common.favorite.FavoriteManager;
import fr.zenberel.modules.common.menu.BaseClickableViewHolder;
import fr.zenberel.modules.common.model.item.BaseItem;
import fr.zenberel.modules.common.utils.DateUtils;
import fr.zenberel.modules.common.utils.Logger;
import fr.zenberel.modules.common.utils.ResourceUtil;
import fr.zenberel.modules.common.utils.ShareUtils;
import fr.zenberel.modules.common.utils.StringUtils;
import fr.zenberel.modules.datahub.R;
import fr.zenberel.modules.datahub.core.DataHubManager;
import fr.zenberel.modules.datahub.core.model.Category;
import fr.zenberel.modules.datahub.core.model.Configuration;
import fr.zenberel.modules.datahub.core.model.Image;
import fr.zenberel.modules.datahub.core.model.Item;
import fr.zenberel.modules.datahub.core.model.Rss;
import fr.zenberel.modules.datahub.ui.ViewHolderFactory;
import fr.zenberel.modules.datahub.ui.holder.ToolBarWrapperViewHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

import org.joda.time.DateTime;

public class ToolBarWrapperRenderer extends BaseRenderer<Item, ToolBarWrapperViewHolder> {

    /**
     * Both callbacks receive null as the tag from this renderer, followed by the item that
     * changed.
     */
    public interface ItemUpdateListener {

        void onLikesUpdated(String tag, Item item);

        void onFavoriteUpdated(String tag, Item item);

    }

    /**
     * Maps category id to category; its contents are replaced wholesale by setCategories.
     */
    private final HashMap<String, Category> categories;

    /**
     * Its source id is set in the constructor, before any like is read or toggled.
     */
    private final DataHubManager manager;

    /**
     * May stay null; every callback site checks it first.
     */
    private ItemUpdateListener listener;

    public ToolBarWrapperRenderer(long sourceId, ViewHolderFactory viewHolderFactory) {
        super(viewHolderFactory);
        this.categories = new HashMap<>();
        this.manager = new DataHubManager();
        this.manager.setSourceId(sourceId);
    }

    /**
     * The map is cleared first so categories dropped from the new collection disappear. With
     * duplicate ids the last one wins, and a null collection throws on iteration.
     */
    public void setCategories(Collection<Category> categories) {
        this.categories.clear();
        for (Category category : categories) {
            this.categories.put(category.getId(), category);
        }
    }

    public void setListener(ItemUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ToolBarWrapperViewHolder holder, final Item item, Configuration configuration) {
        // Takes the first of the item's category ids that is known. For ids ["a","b"] with only
        // "b" registered, the header uses "b"; with none known, the header is cleared.
        Category cat = null;

        if (item.getCategories() != null) {
            for (String catId : item.getCategories()) {
                cat = this.categories.get(catId);
                if (cat != null) {
                    break;
                }
            }
        }

        if (cat != null) {
            if (StringUtils.hasLength(cat.getIconUrl())) {
                Picasso.get()
                        .load(cat.getIconUrl())
                        .fit()
                        .centerInside()
                        .into(holder.image);
                // The category's background color is applied as a tint behind its icon.
                holder.image.setBackgroundTintList(ColorStateList.valueOf(cat.getBackgroundColor()));

                holder.image.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space in the layout.
                holder.image.setVisibility(View.INVISIBLE);
            }
            // Weather items show a fixed weather label instead of their category name.
            if (item instanceof Configuration.Weather) {
                holder.name.setText(R.string.lp_weather_weather);
            } else {
                holder.name.setText(cat.getName());
            }
        } else {
            // Clears header values left by a previously bound item in a recycled holder.
            holder.image.setImageDrawable(null);
            holder.name.setText(null);
        }

        // Views from the previous binding are recycled before the sub-item renders, so a reused
        // container does not stack content.
        recycleAllViews(holder.container);
        renderSubItem(holder.container, item, configuration);

        // With date and author the string resource combines both, with only a date just the
        // formatted date shows, and with no date the line is empty even if an author exists.
        DateTime date = item.getDate();
        String author = item.getAuthor();
        if (date != null) {
            String datStr = DateUtils.formatPublishDate(holder.dateAndAuthor.getContext(), date);
            if (author != null) {
                String dateAndAuthorStr = holder.dateAndAuthor.getResources().getString(R.string.lp_datahub_date_and_author, datStr, author);
                holder.dateAndAuthor.setText(dateAndAuthorStr);
            } else {
                holder.dateAndAuthor.setText(datStr);
            }
        } else {
            holder.dateAndAuthor.setText("");
        }

        // Likes appear only when a configuration is present and enables them; a null configuration
        // hides the block.
        if (configuration != null && configuration.isLike()) {
            refreshLike(holder.likeIcon, holder.likeText, holder.likeCount, item);

            // After the toggle, the icon, text and count are re-read from the manager and item,
            // and the listener is told. No response leaves the view unchanged.
            holder.like.setOnClickListener(view -> {
                manager.toggleLike(item, new ApiCache.Callback<Boolean>() {
                    @Override
                    public void onDataRetrieved(Boolean response, DateTime lastCacheRefresh, boolean isNewData, Exception exception) {
                        refreshLike(holder.likeIcon, holder.likeText, holder.likeCount, item);
                        if (listener != null) {
                            listener.onLikesUpdated(null, item);
                        }
                    }

                    @Override
                    public void onDataNotRetrieved(Exception exception) {
                        // nothing to do
                    }
                });
            });

            holder.like.setVisibility(View.VISIBLE);
        } else {
            holder.like.setVisibility(View.GONE);
        }

        // When an Rss item has no name, its description is the fallback, cut to 128 characters
        // plus "...". A 200-character description becomes its first 128 characters followed by
        // "...", and one of exactly 128 still gets "..." appended. The title only decides whether
        // favorites show.
        String title = item.getName();
        if (StringUtils.isEmpty(title) && item instanceof Rss) {
            if (((Rss) item).getDescription() != null) {
                if (((Rss) item).getDescription().length() >= 128) {
                    title = ((Rss) item).getDescription().substring(0, 128) + "...";
                } else {
                    title = ((Rss) item).getDescription();
                }
            }
        }
        // Favorites need global support, item support and a non-empty title; otherwise the click
        // listener is removed so a recycled row cannot toggle the previous item.
        if (FavoriteManager.isSupported() && item.supportFavorite() && StringUtils.hasLength(title)) {
            final BaseItem baseItem = item.getBaseItem();
            refreshFavorite(holder.favorite, baseItem);

            // The icon is refreshed right after toggling, then the listener is notified.
            holder.favoriteBlock.setOnClickListener(view -> {
                FavoriteManager.toggle(holder.favorite.getContext(), baseItem);
                refreshFavorite(holder.favorite, baseItem);
                if (listener != null) {
                    listener.onFavoriteUpdated(null, item);
                }
            });

            holder.favoriteBlock.setVisibility(View.VISIBLE);
        } else {
            holder.favoriteBlock.setOnClickListener(null);
            holder.favoriteBlock.setVisibility(View.GONE);
        }

        // Only Rss items supply share content and an image URL, taken from the first Image among
        // their medias.
        holder.share.setOnClickListener(view -> {
            String content = null;
            String url = null;
            if (item instanceof Rss) {
                content = ((Rss) item).getDescription();
                if (((Rss) item).getMedias() != null) {
                    for (Item media : ((Rss) item).getMedias()) {
                        if (media instanceof Image) {
                            url = media.getResource();
                            break;
                        }
                    }
                }
            }

            if (StringUtils.hasLength(url)) {
                // The fixed file name means each image share overwrites the same file.
                final File file = ShareUtils.getShareFile(holder.share.getContext(), "citywall.jpg");
                // The HTML description is reduced to plain text once, for both the file share and
                // the text fallbacks.
                final String finalText = StringUtils.fromHtml(content).toString();

                // Picasso holds its targets weakly, so the share view holds this one until the
                // next share tap replaces it.
                final Target target = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        try {
                            // write the image to file
                            if (!file.getParentFile().exists()) {
                                file.getParentFile().mkdirs();
                            }
                            // The bitmap is written at JPEG quality 75. Any exception while
                            // writing or sharing the file falls back to sharing the name and text.
                            final FileOutputStream fileOutputStream = new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();

                            ShareUtils.shareFile(holder.share.getContext(),
                                    item.getName(),
                                    finalText,
                                    file,
                                    "image/jpeg");

                        } catch (Exception e) {
                            // on error, share url or text
                            Logger.debug("", e);
                            ShareUtils.shareUrlOrText(holder.share.getContext(), item.getName(), finalText);
                        }
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        // on error, share url or text
                        ShareUtils.shareUrlOrText(holder.share.getContext(), item.getName(), finalText);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        // nothing
                    }
                };
                holder.share.setTag(target);
                Picasso.get()
                        .load(url)
                        .into(target);


            } else {
                // Without an image URL, the name and content are shared directly; for non-Rss
                // items the content is null.
                ShareUtils.shareUrlOrText(holder.share.getContext(), item.getName(), content);
            }
        });


        recycleAllViews(holder.container);
        renderSubItem(holder.container, item, configuration);
    }

    @Override
    public int getViewType(Item item) {
        // Every item uses the same toolbar layout, and its id serves as the view type registered
        // in fillViewHolders.
        return R.layout.lp_datahub_toolbar;
    }

    @Override
    public void fillViewHolders(SparseArray<Class<? extends BaseClickableViewHolder>> holders) {
        holders.put(R.layout.lp_datahub_toolbar, ToolBarWrapperViewHolder.class);
    }

    /**
     * Takes the icon from FavoriteManager and tints it with the primary theme color when the item
     * is already a favorite, light grey otherwise.
     */
    private static void refreshFavorite(ImageView favorite, BaseItem baseItem) {
        int iconRes = FavoriteManager.getActionIconDrawable(favorite.getContext(), baseItem, false);
        int iconColor = FavoriteManager.contains(favorite.getContext(), baseItem)
                ? ResourceUtil.getColor(favorite.getContext(), R.attr.zenberel_color_primary)
                : ContextCompat.getColor(favorite.getContext(), R.color.light_grey);

        favorite.setImageResource(iconRes);
        ImageViewCompat.setImageTintList(favorite, ColorStateList.valueOf(iconColor));
    }

    /**
     * A liked item gets the full icon, primary color and bold text; otherwise the empty icon, grey
     * and normal text. The count shows as "(3)" for 3 likes and is blank for 0 or fewer.
     */
    private void refreshLike(ImageView likeIcon, TextView likeText, TextView likeCount, Item item) {

        int iconRes;
        int color;
        if (manager.isLiked(item)) {
            iconRes = R.drawable.lp_datahub_like_full;
            color = ResourceUtil.getColor(likeText.getContext(), R.attr.zenberel_color_primary);
            likeText.setTypeface(null, Typeface.BOLD);
        } else {
            iconRes = R.drawable.lp_datahub_like_empty;
            color = ContextCompat.getColor(likeText.getContext(), R.color.light_grey);
            likeText.setTypeface(null, Typeface.NORMAL);
        }

        likeIcon.setImageResource(iconRes);
        likeText.setTextColor(color);
        ImageViewCompat.setImageTintList(likeIcon, ColorStateList.valueOf(color));

        if (item.getLikes() > 0) {
            likeCount.setText(String.format(Locale.getDefault(), "(%d)", item.getLikes()));
        } else {
            likeCount.setText("");
        }
    }
}
