// Stand-in for an R8-renamed SDK internal of unknown origin (not served): a weak reference that a reaper thread collects.
package refs;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class TrackedReference extends WeakReference<Object> {
    public TrackedReference(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
