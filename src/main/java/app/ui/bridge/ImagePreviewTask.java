package app.ui.bridge;

import android.content.Context;

import com.raldenex.ksfwdj.ui.activity.UnifiedImagePreviewActivity;

import f.a.b.c_2;
import f.a.c.b.a_2;
import f.a.c.b.e_2;

import java.util.List;

public class ImagePreviewTask extends a_2 {
    public ImagePreviewTask(Object[] arr) {
        super(arr);
    }

    @Override
    public Object g(Object[] arr) {
        Object[] state = this.a;
        UnifiedImagePreviewActivity.openImagePreview((Context) state[0], (List) state[1], e_2.l(state[2]), (c_2) state[3]);
        return null;
    }
}
