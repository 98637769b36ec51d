package app.ui.bridge;

import android.content.Context;

import com.raldenex.ksfwdj.ui.activity.UnifiedPasswordResetActivity;

import f.a.b.c_2;
import f.a.c.b.a_2;

public class PasswordResetTask extends a_2 {
    public PasswordResetTask(Object[] arr) {
        super(arr);
    }

    @Override
    public Object g(Object[] arr) {
        Object[] state = this.a;
        UnifiedPasswordResetActivity.openPasswordReset((Context) state[0], (String) state[1], (String) state[2], (c_2) state[3]);
        return null;
    }
}
