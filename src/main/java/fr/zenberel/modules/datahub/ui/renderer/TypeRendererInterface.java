package fr.zenberel.modules.datahub.ui.renderer;

import fr.zenberel.modules.common.menu.BaseClickableViewHolder;
import fr.zenberel.modules.datahub.core.model.Item;

/**
 * A renderer that draws the items of one class, wherever they appear.
 */
public interface TypeRendererInterface<T extends Item, VH extends BaseClickableViewHolder> {

    /**
     * The item class that this renderer draws.
     */
    Class getType();
}
