/*
 * Wraps the url and join point captured by BrowserFragment.newInstance, so the logging advice can
 * proceed into BrowserFragment.createWithUrl with them.
 */
package app.ui.personinfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrowserCreateJoinPoint extends AroundClosure {
    public BrowserCreateJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(final Object[] closureArgs) {
        // state is the array given to the constructor, with url at index 0 and the join point at
        // index 1.
        final Object[] args = this.state;
        return BrowserFragment.createWithUrl((String)args[0],
                (JoinPoint)args[1]);
    }
}
