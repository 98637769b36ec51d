/*
 * Replays UnifiedPasswordResetActivity.startBody from state. Slot 0 holds the Context, slots 1 and
 * 2 hold Strings and slot 3 holds the JoinPoint. run always returns null.
 */
package app.ui.bridge;

import android.content.Context;

import com.raldenex.ksfwdj.ui.activity.UnifiedPasswordResetActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PasswordResetTask extends AroundClosure {
    public PasswordResetTask(Object[] arr) {
        super(arr);
    }

    @Override
    public Object run(Object[] arr) {
        Object[] state = this.state;
        UnifiedPasswordResetActivity.startBody((Context) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
