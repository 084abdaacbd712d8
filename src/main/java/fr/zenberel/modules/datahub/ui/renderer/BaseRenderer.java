package fr.zenberel.modules.datahub.ui.renderer;

import android.util.SparseArray;
import android.view.ViewGroup;

import fr.zenberel.modules.common.menu.BaseClickableViewHolder;
import fr.zenberel.modules.datahub.core.model.Configuration;
import fr.zenberel.modules.datahub.core.model.Item;
import fr.zenberel.modules.datahub.ui.ViewHolderFactory;

/**
 * Draws items of type T into holders of type VH. Creating a renderer registers it with the
 * factory, which joins it to the other renderers of that factory.
 */
public abstract class BaseRenderer<T extends Item, VH extends BaseClickableViewHolder> {

    private final ViewHolderFactory viewHolderFactory;

    public BaseRenderer(ViewHolderFactory viewHolderFactory) {
        this.viewHolderFactory = viewHolderFactory;
        viewHolderFactory.register(this);
    }

    public abstract void onBindViewHolder(VH holder, T item, Configuration configuration);

    /**
     * The id of the layout that draws the item.
     */
    public abstract int getViewType(T item);

    /**
     * Puts the holder class of each layout that this renderer uses into holders.
     */
    public abstract void fillViewHolders(SparseArray<Class<? extends BaseClickableViewHolder>> holders);

    /**
     * Draws item with the renderer of its class into container; nothing when no renderer is
     * registered for that class.
     */
    @SuppressWarnings("unchecked")
    protected void renderSubItem(ViewGroup container, Item item, Configuration configuration) {
        BaseRenderer renderer = viewHolderFactory.getRenderer(item.getClass());
        if (renderer == null) {
            return;
        }
        BaseClickableViewHolder holder = viewHolderFactory.getViewHolder(container, renderer.getViewType(item));
        renderer.onBindViewHolder(holder, item, configuration);
        container.addView(holder.itemView);
    }

    /**
     * Hands the holders of container's views back to the factory, and empties container.
     */
    protected void recycleAllViews(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            viewHolderFactory.recycle(container.getChildAt(i));
        }
        container.removeAllViews();
    }
}
