/*
 * Lifecycle event with no data; only its type tells it apart.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

class ToForegroundLifeCycleEvent : LifecycleEvent
