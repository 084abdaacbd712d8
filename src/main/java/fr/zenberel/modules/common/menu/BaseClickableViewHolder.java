package fr.zenberel.modules.common.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A holder whose view type is the id of the layout that it inflates.
 */
public abstract class BaseClickableViewHolder extends RecyclerView.ViewHolder {

    private final int layoutId;

    public BaseClickableViewHolder(ViewGroup parent, int viewType) {
        super(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        this.layoutId = viewType;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
