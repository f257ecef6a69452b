package com.dratenex.photohide.videohide.photohideapp.locker.lifecycle;

import com.dratenex.photohide.videohide.photohideapp.locker.annotation.NonNull;
import com.dratenex.photohide.videohide.photohideapp.locker.target.LifecycleTarget;
import com.dratenex.photohide.videohide.photohideapp.locker.util.CollectionUtils;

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
    public final Set<LifecycleTarget<?>> listeners =
            Collections.newSetFromMap(new WeakHashMap<LifecycleTarget<?>, Boolean>());

    /**
     * Adds a target; it is only weakly referenced.
     */
    public void addListener(@NonNull LifecycleTarget<?> listener) {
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
    public void removeListener(@NonNull LifecycleTarget<?> listener) {
        listeners.remove(listener);
    }

    /**
     * Returns a copy of the current listeners.
     */
    @NonNull
    public List<LifecycleTarget<?>> getListeners() {
        return CollectionUtils.getSnapshot(listeners);
    }

    @Override
    public void onDestroy() {
        // Loops over a snapshot rather than the live set, which a callback may change by adding or
        // removing listeners.
        for (LifecycleTarget<?> target : CollectionUtils.getSnapshot(listeners)) {
            target.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (LifecycleTarget<?> target : CollectionUtils.getSnapshot(listeners)) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (LifecycleTarget<?> target : CollectionUtils.getSnapshot(listeners)) {
            target.onStop();
        }
    }
}
