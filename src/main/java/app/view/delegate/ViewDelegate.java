/*
 * Base for task listeners that hand their InfoProvider to a DelegateHolder, which forwards each
 * getInfo call to that provider. onStart clears the holder's source. From then on, getInfo on the
 * holder has nothing to forward to until setSource is called again, so the holder must be refilled
 * before any use after start.
 */
package app.view.delegate;

import app.data.model.page.PageLifecycleCallback;
import app.player.listener.InfoProvider;
import app.player.listener.TaskListener;

public abstract class ViewDelegate implements TaskListener {

    public DelegateHolder holder;

    public ViewDelegate(InfoProvider source) {
        holder = new DelegateHolder();
        holder.setSource(source);
    }

    @Override
    public void onStart() {
        // Drops the source passed to the constructor; subclasses that override onStart must call
        // this to keep that behavior.
        holder.clear();
    }

    public final DelegateHolder getHolder() {
        return holder;
    }

    public static final class DelegateHolder implements InfoProvider {
        public InfoProvider source;

        @Override
        public PageLifecycleCallback getInfo() {
            // Nothing is cached, and a null source makes this call fail, so it depends on
            // setSource having run since the last clear.
            return source.getInfo();
        }

        public final void setSource(InfoProvider source) {
            this.source = source;
        }

        public final void clear() {
            source = null;
        }
    }
}
