/*
 * Replays UnifiedImagePreviewActivity.openImagePreview from state. Slot 0 holds the Context, slot
 * 1 the List, slot 2 a boxed int unwrapped by Conversions.intValue and slot 3 the JoinPoint. run
 * always returns null.
 */
package app.ui.bridge;

import android.content.Context;

import com.raldenex.ksfwdj.ui.activity.UnifiedImagePreviewActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import java.util.List;

public class ImagePreviewTask extends AroundClosure {
    public ImagePreviewTask(Object[] arr) {
        super(arr);
    }

    @Override
    public Object run(Object[] arr) {
        Object[] state = this.state;
        UnifiedImagePreviewActivity.openImagePreview((Context) state[0], (List) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
