/*
 * Lists a source's items in a RecyclerView. onCreate sets up a ViewHolderFactory shared by the
 * PDF, YouTube and toolbar renderers and by the adapter, then loads the source. When the answer
 * arrives, the categories and items are passed on to the renderer and the adapter. Until then the
 * list is empty, and if loading fails it stays empty and the error is only logged.
 */
package fr.zenberel.modules.datahub.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

import fr.zenberel.modules.common.cache.ApiCache;
import fr.zenberel.modules.common.utils.Logger;
import fr.zenberel.modules.datahub.core.DataHubManager;
import fr.zenberel.modules.datahub.core.model.Configuration;
import fr.zenberel.modules.datahub.core.model.Item;
import fr.zenberel.modules.datahub.databinding.LpDatahubCategoryBinding;
import fr.zenberel.modules.datahub.ui.holder.ToolBarWrapperViewHolder;
import fr.zenberel.modules.datahub.ui.renderer.PdfRenderer;
import fr.zenberel.modules.datahub.ui.renderer.ToolBarWrapperRenderer;
import fr.zenberel.modules.datahub.ui.renderer.YoutubeRenderer;

/**
 * The datahub screen: lists the items of the source given in the extra EXTRA_SOURCE_ID (0 when
 * none), each in a toolbar row.
 */
public class DataHubActivity extends AppCompatActivity {

    public static final String EXTRA_SOURCE_ID = "sourceId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LpDatahubCategoryBinding binding = LpDatahubCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Pull-to-refresh is turned off, since the source is loaded only once, here.
        binding.swipe.setEnabled(false);

        // Without the extra, source 0 is requested.
        long sourceId = getIntent().getLongExtra(EXTRA_SOURCE_ID, 0);
        ViewHolderFactory factory = new ViewHolderFactory();
        // These renderers are created before the toolbar renderer and the adapter, so anything
        // they add to the factory is in place before the first holder is made.
        new PdfRenderer(factory);
        new YoutubeRenderer(factory);
        final ToolBarWrapperRenderer renderer = new ToolBarWrapperRenderer(sourceId, factory);
        // The adapter and the renderers share one factory, so onCreateViewHolder builds holders
        // from the classes registered on it.
        final ItemAdapter adapter = new ItemAdapter(renderer, factory);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        DataHubManager manager = new DataHubManager();
        manager.setSourceId(sourceId);
        // DataHubManager posts this callback to the main thread, so it may change the adapter
        // directly.
        manager.loadSource(new ApiCache.Callback<DataHubManager.Source>() {
            @Override
            public void onDataRetrieved(DataHubManager.Source source, DateTime lastCacheRefresh, boolean isNewData, Exception exception) {
                // Categories are set before the items, so rows bound after notifyDataSetChanged
                // already see them.
                renderer.setCategories(source.categories);
                // configuration is null when the feed had none, and it is passed on to each bind
                // as it is.
                adapter.setItems(source.configuration, source.items);
            }

            @Override
            public void onDataNotRetrieved(Exception exception) {
                // On failure only a debug line is logged.
                Logger.debug("datahub source not loaded", exception);
            }
        });
    }

    /**
     * Lists items in toolbar rows, with the holders of the factory.
     */
    static class ItemAdapter extends RecyclerView.Adapter<ToolBarWrapperViewHolder> {

        private final ToolBarWrapperRenderer renderer;

        private final ViewHolderFactory factory;

        /**
         * Stays null until setItems, and after it too if the feed had no configuration.
         */
        private Configuration configuration;

        private List<Item> items = new ArrayList<>();

        ItemAdapter(ToolBarWrapperRenderer renderer, ViewHolderFactory factory) {
            this.renderer = renderer;
            this.factory = factory;
        }

        void setItems(Configuration configuration, List<Item> items) {
            this.configuration = configuration;
            // The list is kept as given, not copied, and because the adapter is notified this call
            // must run on the main thread.
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // The renderer's view type is later given to the factory as a layout id, so it must be
            // a layout that has a registered holder class.
            return renderer.getViewType(items.get(position));
        }

        @NonNull
        @Override
        public ToolBarWrapperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The cast holds only if the class registered for that layout is a
            // ToolBarWrapperViewHolder; otherwise it throws ClassCastException.
            return (ToolBarWrapperViewHolder) factory.getViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ToolBarWrapperViewHolder holder, int position) {
            // The renderer does the binding and gets the source's configuration, which tells
            // whether items can be liked.
            renderer.onBindViewHolder(holder, items.get(position), configuration);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
