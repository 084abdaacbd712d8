package fr.zenberel.modules.datahub.ui;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import fr.zenberel.modules.common.menu.BaseClickableViewHolder;
import fr.zenberel.modules.datahub.ui.renderer.BaseRenderer;
import fr.zenberel.modules.datahub.ui.renderer.TypeRendererInterface;

/**
 * The registry that renderers share: which holder class serves each layout, which renderer draws
 * each item class, and the holders that were handed back for reuse.
 */
public class ViewHolderFactory {

    private final SparseArray<Class<? extends BaseClickableViewHolder>> holderClasses = new SparseArray<>();

    private final Map<Class, BaseRenderer> renderers = new HashMap<>();

    private final SparseArray<Deque<BaseClickableViewHolder>> recycledHolders = new SparseArray<>();

    /**
     * The holders that this factory gave out, by their view.
     */
    private final Map<View, BaseClickableViewHolder> holdersByView = new WeakHashMap<>();

    public void register(BaseRenderer renderer) {
        renderer.fillViewHolders(holderClasses);
        if (renderer instanceof TypeRendererInterface) {
            renderers.put(((TypeRendererInterface) renderer).getType(), renderer);
        }
    }

    /**
     * The renderer of the item's class, or null when none is registered for it.
     */
    public BaseRenderer getRenderer(Class itemClass) {
        return renderers.get(itemClass);
    }

    /**
     * A recycled holder for the layout viewType, or a new one created through its holder class's
     * (ViewGroup, int) constructor.
     */
    public BaseClickableViewHolder getViewHolder(ViewGroup parent, int viewType) {
        Deque<BaseClickableViewHolder> recycled = recycledHolders.get(viewType);
        BaseClickableViewHolder holder = recycled != null ? recycled.poll() : null;
        if (holder == null) {
            try {
                holder = holderClasses.get(viewType).getConstructor(ViewGroup.class, int.class).newInstance(parent, viewType);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No holder for layout " + viewType, e);
            }
            holdersByView.put(holder.itemView, holder);
        }
        return holder;
    }

    /**
     * Keeps the holder of view, if this factory made it, for a later getViewHolder.
     */
    public void recycle(View view) {
        BaseClickableViewHolder holder = holdersByView.get(view);
        if (holder == null) {
            return;
        }
        Deque<BaseClickableViewHolder> recycled = recycledHolders.get(holder.getLayoutId());
        if (recycled == null) {
            recycled = new ArrayDeque<>();
            recycledHolders.put(holder.getLayoutId(), recycled);
        }
        recycled.push(holder);
    }
}
