/*
 * Holds a PDF row: it binds the inflated layout once and keeps its thumbnail image view.
 */
package fr.zenberel.modules.datahub.ui.holder;

import android.view.ViewGroup;
import android.widget.ImageView;

import fr.zenberel.modules.common.menu.BaseClickableViewHolder;
import fr.zenberel.modules.datahub.databinding.LpDatahubItemPdfBinding;

public class PdfViewHolder extends BaseClickableViewHolder {

    public final ImageView thumbnail;

    public PdfViewHolder(ViewGroup parent, int viewType) {
        super(parent, viewType);
        // itemView only exists after the super constructor has inflated it, so the binding has to
        // come after that call.
        thumbnail = LpDatahubItemPdfBinding.bind(itemView).thumbnail;
    }
}
