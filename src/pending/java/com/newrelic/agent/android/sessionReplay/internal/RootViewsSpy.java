/*
 * Keeps a list of views that tells each registered listener when a view is added to it or removed
 * from it. install creates the spy and hands it to WindowManagerSpy.swapWindowManagerGlobalMViews,
 * and addRootViews seeds the list and returns the notifying list itself rather than a copy.
 */
package com.newrelic.agent.android.sessionReplay.internal;

import android.view.View;

import com.google.android.exoplayer2.trackselection.c_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RootViewsSpy {
    private final CopyOnWriteArrayList<OnRootViewsChangedListener> listeners = new CopyOnWriteArrayList<>();
    private final List<View> delegatingViewList = new ArrayList<View>() {

        @Override
        public boolean add(View view) {
            // Listeners hear of the view before it is stored in the list.
            Iterator it = RootViewsSpy.this.listeners.iterator();
            while (it.hasNext()) {
                ((OnRootViewsChangedListener) it.next()).onRootViewsChanged(view, true);
            }
            return super.add(view);
        }

        @Override
        public View remove(int i) {
            // Removed first so listeners receive the view that actually left the list.
            View view = (View) super.remove(i);
            Iterator it = RootViewsSpy.this.listeners.iterator();
            while (it.hasNext()) {
                ((OnRootViewsChangedListener) it.next()).onRootViewsChanged(view, false);
            }
            return view;
        }
    };

    /**
     * Returns the live listener list, so adding to it registers a listener.
     */
    public List<OnRootViewsChangedListener> getListeners() {
        return this.listeners;
    }

    private RootViewsSpy() {
    }

    public static RootViewsSpy install() {
        RootViewsSpy rootViewsSpy = new RootViewsSpy();
        WindowManagerSpy.swapWindowManagerGlobalMViews(new c_2(rootViewsSpy, 18));
        return rootViewsSpy;
    }

    public static ArrayList addRootViews(RootViewsSpy rootViewsSpy, ArrayList arrayList) {
        return addRootViewsToDelegate(rootViewsSpy, arrayList);
    }

    private static ArrayList addRootViewsToDelegate(RootViewsSpy rootViewsSpy, ArrayList arrayList) {
        // ArrayList.addAll does not route through add, so seeding the list notifies no listener.
        rootViewsSpy.delegatingViewList.addAll(arrayList);
        return (ArrayList) rootViewsSpy.delegatingViewList;
    }

    public List<View> copyRootViewList() {
        return new ArrayList<>(this.delegatingViewList);
    }
}
