/*
 * Replays UnifiedImageSelectActivity.openImageSelect from state. Slot 0 holds the BaseActivity,
 * slot 1 a boxed int unwrapped by Conversions.intValue, slot 2 the callback and slot 3 the
 * JoinPoint. run always returns null.
 */
package app.ui.bridge;

import com.raldenex.ksfwdj.ui.activity.UnifiedImageSelectActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import app.ui.titlebar.BaseActivity;

public class ImageSelectOpenTask extends AroundClosure {
    public ImageSelectOpenTask(Object[] arr) {
        super(arr);
    }

    @Override
    public Object run(Object[] arr) {
        Object[] state = this.state;
        UnifiedImageSelectActivity.openImageSelect((BaseActivity) state[0], Conversions.intValue(state[1]), (UnifiedImageSelectActivity.ImageSelectCallback) state[2], (JoinPoint) state[3]);
        return null;
    }
}
