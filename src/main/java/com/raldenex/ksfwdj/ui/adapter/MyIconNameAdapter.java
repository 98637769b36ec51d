/*
 * Adapts MenuSection entries for BaseSectionQuickAdapter, which picks the header or item layout
 * for each entry and calls convertHeader or convert to fill it.
 */
package com.raldenex.ksfwdj.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import app.model.menu.MenuSection;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldenex.ksfwdj.R;

import java.util.List;

/**
 * Sectioned menu: header rows show the group title, item rows an icon above a name.
 */
public class MyIconNameAdapter extends BaseSectionQuickAdapter<MenuSection, BaseViewHolder> {

    public MyIconNameAdapter(@LayoutRes int layoutResId, @LayoutRes int sectionHeadResId, List<MenuSection> data) {
        // The superclass takes the header layout first, so the two ids are passed in the reverse
        // order of this constructor's parameters.
        super(sectionHeadResId, layoutResId, data);
    }

    @Override
    protected void convertHeader(@NonNull BaseViewHolder helper, @NonNull MenuSection item) {
        helper.setText(R.id.text_header, item.header);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MenuSection item) {
        // Item rows read the wrapped item.t, not item.header.
        helper.setText(R.id.text_content, item.t.getName());
        helper.setImageResource(R.id.image, item.t.getIcon());
    }
}
