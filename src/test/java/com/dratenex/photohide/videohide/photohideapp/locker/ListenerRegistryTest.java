/*
 * Plain JUnit test of ListenerRegistry's lifecycle forwarding. Three Glide CustomTargets register
 * themselves at construction, and two of them unregister while handling onStop. The test checks
 * that every target gets onStart and onStop exactly once, and that only the one still registered
 * gets onDestroy.
 */
package com.dratenex.photohide.videohide.photohideapp.locker;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dratenex.photohide.videohide.photohideapp.locker.lifecycle.ListenerRegistry;

import org.junit.Test;

public class ListenerRegistryTest {

    /** A Glide target that logs its lifecycle calls and leaves the registry when stopped. */
    static class LoggingTarget extends CustomTarget<Object> {
        /**
         * Each callback appends a word, so the final string records which calls arrived and in
         * what order.
         */
        final StringBuilder log = new StringBuilder();
        final ListenerRegistry registry;
        final boolean leaveOnStop;

        LoggingTarget(ListenerRegistry registry, boolean leaveOnStop) {
            this.registry = registry;
            this.leaveOnStop = leaveOnStop;
            // Each target registers itself at construction, so the test needs no separate add
            // calls.
            registry.addListener(this);
        }

        @Override public void onStart() { log.append("start "); }
        @Override public void onStop() {
            log.append("stop ");
            // Removing itself from inside onStop is the case under test: the registry is still
            // delivering onStop to the others when this runs.
            if (leaveOnStop) {
                registry.removeListener(this);
            }
        }
        @Override public void onDestroy() { log.append("destroy"); }
        @Override public void onResourceReady(Object resource, Transition<? super Object> transition) {}
        @Override public void onLoadCleared(Drawable placeholder) {}
    }

    @Test
    public void forwardsLifecycleToASnapshot() {
        ListenerRegistry registry = new ListenerRegistry();
        // Two targets leave during onStop, so whatever the order one leaves mid-loop.
        LoggingTarget leaving = new LoggingTarget(registry, true);
        LoggingTarget leaving2 = new LoggingTarget(registry, true);
        LoggingTarget staying = new LoggingTarget(registry, false);
        registry.onStart();
        registry.onStop();
        registry.onDestroy();
        // The trailing space with no "destroy" shows that a target removed during onStop never
        // receives onDestroy.
        assertEquals("start stop ", leaving.log.toString());
        assertEquals("start stop ", leaving2.log.toString());
        assertEquals("start stop destroy", staying.log.toString());
    }
}
