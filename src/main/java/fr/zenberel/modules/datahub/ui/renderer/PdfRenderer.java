/*
 * Renders a PDF item as a rounded thumbnail that opens the document when the row is tapped.
 * Binding sizes the thumbnail from the screen and loads it with Picasso. It hides the thumbnail
 * when there is no URL or the load fails. The layout id doubles as the view type, and
 * fillViewHolders maps it to PdfViewHolder so the factory can build the holder.
 */
package fr.zenberel.modules.datahub.ui.renderer;

import android.content.Context;
import android.graphics.Point;
import android.util.SparseArray;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import fr.zenberel.modules.common.config.Config;
import fr.zenberel.modules.common.menu.BaseClickableViewHolder;
import fr.zenberel.modules.common.utils.DimensUtils;
import fr.zenberel.modules.common.utils.PicassoUtil;
import fr.zenberel.modules.common.utils.StringUtils;
import fr.zenberel.modules.datahub.R;
import fr.zenberel.modules.datahub.core.model.Configuration;
import fr.zenberel.modules.datahub.core.model.Image;
import fr.zenberel.modules.datahub.core.model.Pdf;
import fr.zenberel.modules.datahub.ui.ViewHolderFactory;
import fr.zenberel.modules.datahub.ui.holder.PdfViewHolder;

public class PdfRenderer extends BaseRenderer<Pdf, PdfViewHolder> implements TypeRendererInterface<Image, PdfViewHolder> {

    public PdfRenderer(ViewHolderFactory viewHolderFactory) {
        super(viewHolderFactory);
    }

    @Override
    public void onBindViewHolder(final PdfViewHolder holder, final Pdf pdf, Configuration config) {
        if (StringUtils.hasLength(pdf.getThumbnail())) {

            // The display size is read on every bind so the thumbnail request matches the current
            // screen in either orientation.
            Display display = ((WindowManager) holder.itemView.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            // Width is the longer screen side and height 0 keeps the aspect ratio: on a 1080x2340
            // screen the target width is 2340. onlyScaleDown leaves images narrower than that at
            // their own size. Corners are rounded with a 7dp radius converted to pixels.
            Picasso.get()
                    .load(pdf.getThumbnail())
                    .resize(Math.max(size.x, size.y), 0)
                    .onlyScaleDown()
                    .transform(PicassoUtil.roundRectTransformation(0, 0, (int) DimensUtils.convertDpToPx(holder.getContext(), 7.0F)))
                    .placeholder(R.drawable.placeholder_item)
                    .into(holder.thumbnail, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            // A failed load removes the thumbnail instead of leaving the
                            // placeholder on screen.
                            holder.thumbnail.setVisibility(View.GONE);
                        }
                    });

            // The view is shown while the load runs, so the placeholder appears at once; onError
            // can still hide it later.
            holder.thumbnail.setVisibility(View.VISIBLE);
        } else {
            // Holders are recycled, so the thumbnail must be hidden explicitly when this item has
            // none.
            holder.thumbnail.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind so a recycled row opens its current PDF; a tap on
        // an item without a resource does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (pdf.getResource() != null) {
                Config.showUi(holder.itemView.getContext(), Config.getPdf(pdf.getName(), pdf.getResource(), null));
            }
        });
    }

    @Override
    public int getViewType(Pdf item) {
        return R.layout.lp_datahub_item_pdf;
    }

    @Override
    public void fillViewHolders(SparseArray<Class<? extends BaseClickableViewHolder>> holders) {
        holders.put(R.layout.lp_datahub_item_pdf, PdfViewHolder.class);
    }

    @Override
    public Class getType() {
        return Pdf.class;
    }
}
