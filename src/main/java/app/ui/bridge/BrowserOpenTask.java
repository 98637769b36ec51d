/*
 * Keeps the arguments of UnifiedBrowserActivity.openBrowser in state (a Context, a String and the
 * JoinPoint, in slots 0 to 2) and makes that call when run; run always returns null.
 */
package app.ui.bridge;

import android.content.Context;

import com.raldenex.ksfwdj.ui.activity.UnifiedBrowserActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrowserOpenTask extends AroundClosure {
    public BrowserOpenTask(Object[] arr) {
        super(arr);
    }

    @Override
    public Object run(Object[] arr) {
        Object[] state = this.state;
        UnifiedBrowserActivity.openBrowser((Context) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
