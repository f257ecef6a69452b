package com.dratenex.photohide.videohide.photohideapp.locker.lifecycle;

import androidx.annotation.NonNull;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Holds weakly referenced targets and forwards lifecycle callbacks to them.
 */
public final class ListenerRegistry implements LifecycleListener {
    /**
     * Backed by a WeakHashMap, so a target nothing else references can drop out without
     * removeListener. Membership follows the targets' equals and hashCode.
     */
    public final Set<Target<?>> listeners =
            Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

    /**
     * Adds a target; it is only weakly referenced.
     */
    public void addListener(@NonNull Target<?> listener) {
        listeners.add(listener);
    }
    /**
     * Removes all current listeners.
     */
    public void clearListeners() {
        listeners.clear();
    }

    /**
     * Removes a previously added listener.
     *
     * @param listener The listener to remove.
     */
    public void removeListener(@NonNull Target<?> listener) {
        listeners.remove(listener);
    }

    /**
     * Returns a copy of the current listeners.
     */
    @NonNull
    public List<Target<?>> getListeners() {
        return Util.getSnapshot(listeners);
    }

    @Override
    public void onDestroy() {
        // Loops over a snapshot rather than the live set, which a callback may change by adding or
        // removing listeners.
        for (Target<?> target : Util.getSnapshot(listeners)) {
            target.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (Target<?> target : Util.getSnapshot(listeners)) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target<?> target : Util.getSnapshot(listeners)) {
            target.onStop();
        }
    }
}
