/*
 * Builds a dialog of three equal pickers for province, city and district, fed by one JSONArray
 * read from the asset in the constructor. The pickers are chained: changing the province refills
 * the cities at their first entry, and each city refill resets the districts. The three selections
 * therefore always belong together. Confirm hands the listener the three shown names.
 */
package com.project.app.ui.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import app.net.tls.AssetUtils;
import app.ui.dialog.CommonDialog;

import org.json.JSONArray;
import org.json.JSONException;

import project.mobile.app.ui.dialog.FormCallbacks;

/**
 * Picks a province, a city of it and a district of that city from the list in
 * assets/province.json.
 */
public final class AddressPicker {

    private AddressPicker() {
    }

    public static final class Builder extends CommonDialog.Builder<Builder> {

        /**
         * Province objects, each with a "name" and a "city" array whose cities carry an "area"
         * array of districts.
         */
        private final JSONArray provinces;
        private final NumberPicker provinceView;
        private final NumberPicker cityView;
        private final NumberPicker districtView;
        private FormCallbacks.FormListener listener;

        public Builder(Context context) {
            super(context);
            try {
                // readAssetText drops the first 14 characters, the file's {"provinces":  prefix,
                // so the text starts with the array; the closing brace after it is not read.
                provinces = new JSONArray(AssetUtils.readAssetText(context, "province.json"));
            } catch (JSONException e) {
                // A malformed asset fails the builder at construction, so no dialog ever shows
                // with empty pickers.
                throw new IllegalStateException(e);
            }
            LinearLayout pickers = new LinearLayout(context);
            provinceView = newPicker(pickers);
            cityView = newPicker(pickers);
            districtView = newPicker(pickers);
            // NumberPicker does not fire these listeners on setValue from code, so the constructor
            // and setters refresh the dependent pickers themselves.
            provinceView.setOnValueChangedListener((picker, oldValue, newValue) -> showCities(0));
            cityView.setOnValueChangedListener((picker, oldValue, newValue) -> showDistricts());
            // Province first, then cities and districts, because each lookup reads the value of
            // the picker above it.
            fill(provinceView, provinces, 0);
            showCities(0);
            setCustomView(pickers);
        }

        private static NumberPicker newPicker(LinearLayout parent) {
            NumberPicker picker = new NumberPicker(parent.getContext());
            // Blocks the inner edit text so values can only be scrolled, not typed.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            return picker;
        }

        /**
         * Shows the names of the entries (objects with a "name", or plain strings) and selects
         * the one at index.
         */
        private static void fill(NumberPicker picker, JSONArray entries, int index) {
            String[] names = new String[entries.length()];
            for (int i = 0; i < names.length; i++) {
                names[i] = entries.optJSONObject(i) != null ? entries.optJSONObject(i).optString("name") : entries.optString(i);
            }
            // The old names are cleared first: NumberPicker checks them against the new range.
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setMaxValue(names.length - 1);
            picker.setDisplayedValues(names);
            picker.setValue(index);
        }

        private JSONArray cities() {
            // Resolves the cities of the province shown now, read fresh on every call so it
            // follows the picker.
            return provinces.optJSONObject(provinceView.getValue()).optJSONArray("city");
        }

        private JSONArray districts() {
            return cities().optJSONObject(cityView.getValue()).optJSONArray("area");
        }

        private void showCities(int index) {
            fill(cityView, cities(), index);
            showDistricts();
        }

        private void showDistricts() {
            fill(districtView, districts(), 0);
        }

        /**
         * An unknown or null name falls back to 0, the first entry, rather than failing.
         */
        private static int indexOf(JSONArray entries, String name) {
            for (int i = 0; i < entries.length(); i++) {
                if (entries.optJSONObject(i).optString("name").equals(name)) {
                    return i;
                }
            }
            return 0;
        }

        public Builder setDefaultProvince(String province) {
            // Selects the province silently, then resets cities and districts to their first
            // entries to match it.
            provinceView.setValue(indexOf(provinces, province));
            showCities(0);
            return this;
        }

        /**
         * A city of the province selected before.
         */
        public Builder setDefaultCity(String city) {
            // Searches only the shown province's cities, so an unknown name selects the first
            // city; districts restart at their first entry.
            showCities(indexOf(cities(), city));
            return this;
        }

        public Builder setOnAddressSelectedListener(FormCallbacks.FormListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        protected void onConfirm() {
            if (listener != null) {
                // Reports names, not indices: each picker's displayed array indexed by its value,
                // e.g. value 2 of [A, B, C] gives C.
                listener.onResult(getDialog(), provinceView.getDisplayedValues()[provinceView.getValue()],
                        cityView.getDisplayedValues()[cityView.getValue()],
                        districtView.getDisplayedValues()[districtView.getValue()]);
            }
        }

        @Override
        protected void onCancel() {
            if (listener != null) {
                listener.onCancel(getDialog());
            }
        }
    }
}
