/*
 * Replays UnifiedCameraActivity.pickFromCamera from state. Slot 0 holds the BaseActivity, slot 1 a
 * boxed boolean unwrapped by Conversions.booleanValue, slot 2 the callback and slot 3 the
 * JoinPoint. run ignores its own argument.
 */
package app.ui.bridge;

import com.raldenex.ksfwdj.ui.activity.UnifiedCameraActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import app.ui.titlebar.BaseActivity;

public class CameraPickTask extends AroundClosure {
    public CameraPickTask(Object[] arr) {
        super(arr);
    }

    @Override
    public Object run(Object[] arr) {
        Object[] state = this.state;
        UnifiedCameraActivity.pickFromCamera((BaseActivity) state[0], Conversions.booleanValue(state[1]), (UnifiedCameraActivity.CameraCallback) state[2], (JoinPoint) state[3]);
        return null;
    }
}
