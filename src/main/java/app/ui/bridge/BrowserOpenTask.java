package app.ui.bridge;

import android.content.Context;

import com.raldenex.ksfwdj.ui.activity.UnifiedBrowserActivity;

import f.a.b.c_2;
import f.a.c.b.a_2;

public class BrowserOpenTask extends a_2 {
    public BrowserOpenTask(Object[] arr) {
        super(arr);
    }

    @Override
    public Object g(Object[] arr) {
        Object[] state = this.a;
        UnifiedBrowserActivity.openBrowser((Context) state[0], (String) state[1], (c_2) state[2]);
        return null;
    }
}
