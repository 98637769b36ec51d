package app.ui.bridge;

import com.raldenex.ksfwdj.ui.activity.UnifiedImageSelectActivity;

import f.a.b.c_2;
import f.a.c.b.a_2;
import f.a.c.b.e_2;

import app.ui.titlebar.BaseActivity;

public class ImageSelectPickTask extends a_2 {
    public ImageSelectPickTask(Object[] arr) {
        super(arr);
    }

    @Override
    public Object g(Object[] arr) {
        Object[] state = this.a;
        UnifiedImageSelectActivity.pickImage((BaseActivity) state[0], e_2.l(state[1]), (UnifiedImageSelectActivity.ImageSelectCallback) state[2], (c_2) state[3]);
        return null;
    }
}
