/*
 * Plain mutable holders for a menu. Group pairs a title with its list of items, and each Item
 * pairs a name with a drawable resource id. MenuBean itself holds no data and only scopes the two.
 */
package app.model.menu;

import androidx.annotation.DrawableRes;

import java.util.List;

/**
 * Menu model: titled groups of named items with an icon.
 */
public class MenuBean {

    public static class Group {

        private String title;
        private List<Item> items;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<Item> getItems() {
            // Returns the stored list itself, so changes made through it change the group; null
            // until setItems runs.
            return items;
        }

        public void setItems(List<Item> items) {
            this.items = items;
        }

        public static class Item {

            private String name;
            /**
             * 0 until setIcon runs.
             */
            @DrawableRes
            private int icon;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @DrawableRes
            public int getIcon() {
                return icon;
            }

            public void setIcon(@DrawableRes int icon) {
                this.icon = icon;
            }
        }
    }
}
