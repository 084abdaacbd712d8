package fr.zenberel.modules.common.model.item;

/**
 * What the app keeps of any item, such as a favorite: its id and title.
 */
public class BaseItem {

    private final String id;

    private final String title;

    public BaseItem(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
