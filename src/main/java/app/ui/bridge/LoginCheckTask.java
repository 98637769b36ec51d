/*
 * Replays the two-argument UnifiedLoginActivity.start with the Context from slot 0 and the String
 * from slot 1. No other slot is read, and run always returns null.
 */
package app.ui.bridge;

import android.content.Context;

import com.raldenex.ksfwdj.ui.activity.UnifiedLoginActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginCheckTask extends AroundClosure {
    public LoginCheckTask(Object[] arr) {
        super(arr);
    }

    @Override
    public Object run(Object[] arr) {
        Object[] state = this.state;
        UnifiedLoginActivity.start((Context) state[0], (String) state[1]);
        return null;
    }
}
