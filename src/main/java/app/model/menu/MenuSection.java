/*
 * Wraps either a header title or a MenuBean item as one row, for an adapter that tells the two
 * apart through isHeader. Both constructors fix the row's kind and its data for good.
 */
package app.model.menu;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One row of the sectioned menu: a header with a title, or an item (t).
 */
public class MenuSection implements SectionEntity {

    public final boolean isHeader;
    /** Title of a header, null for an item */
    public final String header;
    /** Item of an item row, null for a header */
    public final MenuBean.Group.Item t;

    /**
     * Passing false gives a row with neither a header title nor an item.
     */
    public MenuSection(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public MenuSection(MenuBean.Group.Item t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
