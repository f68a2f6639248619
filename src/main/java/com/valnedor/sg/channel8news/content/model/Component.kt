/*
 * Declares what every component provides: ad unit and network fields, a label with its display
 * flag, a uuid, and conversion into landing list items at a given text size.
 */
package com.valnedor.sg.channel8news.content.model

import android.app.Activity
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute

/**
 * Base interface for all components
 */
interface Component : FontVariable<Component> {
  val adUnit1: String?
  val adUnit2: String?
  val label: String?
  val labelDisplay: Boolean
  val networkCode: String?
  val uuid: String
  fun toLandingItems(
    landingItemAttribute: LandingItemAttribute = LandingItemAttribute(),
    textSize: TextSize
  ): List<LandingItem>
  /**
   * By default this overload ignores activity and delegates to the two-argument version.
   * Implementations can override it when building items needs the Activity.
   */
  fun toLandingItems(
    landingItemAttribute: LandingItemAttribute = LandingItemAttribute(),
    activity: Activity,
    textSize: TextSize
  ) = toLandingItems(landingItemAttribute, textSize)
}
