/*
 * Declares five named action values with no data or behavior attached.
 */
package com.valnedor.sg.channel8news.ui

enum class MixPanelAction { QUEUE, TRIGGER, SKIP, COHERENT, NONE }
