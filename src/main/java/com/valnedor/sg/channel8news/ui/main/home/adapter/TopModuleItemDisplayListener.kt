/*
 * Implements OnItemDisplayListener with no members; TopModuleVH passes one to its nested adapter.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingAdapter.OnItemDisplayListener

class TopModuleItemDisplayListener :
    OnItemDisplayListener
