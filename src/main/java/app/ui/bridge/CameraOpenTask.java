package app.ui.bridge;

import com.raldenex.ksfwdj.ui.activity.UnifiedCameraActivity;

import f.a.b.c_2;
import f.a.c.b.a_2;
import f.a.c.b.e_2;

import app.ui.titlebar.BaseActivity;

public class CameraOpenTask extends a_2 {
    public CameraOpenTask(Object[] arr) {
        super(arr);
    }

    @Override
    public Object g(Object[] arr) {
        Object[] state = this.a;
        UnifiedCameraActivity.openCamera((BaseActivity) state[0], e_2.b(state[1]), (UnifiedCameraActivity.CameraCallback) state[2], (c_2) state[3]);
        return null;
    }
}
