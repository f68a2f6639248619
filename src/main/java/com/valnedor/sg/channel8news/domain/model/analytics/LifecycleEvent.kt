/*
 * Marker interface with no members for lifecycle events.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

interface LifecycleEvent
