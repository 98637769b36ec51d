/*
 * Fragment for UnifiedCopyActivity that only inflates copy_fragment; its view setup and data
 * loading do nothing.
 */
package app.ui.personinfo;

import app.ui.titlebar.BaseMvpFragment;

import com.raldenex.ksfwdj.R;
import com.raldenex.ksfwdj.ui.activity.UnifiedCopyActivity;

public final class CopyFragment extends BaseMvpFragment<UnifiedCopyActivity> {

    /**
     * Takes no arguments, so no Bundle is set.
     */
    public static CopyFragment newInstance() {
        return new CopyFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.copy_fragment;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
