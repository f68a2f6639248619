/*
 * Subclasses get R.layout.fm_compose as their layout through BaseFragment's constructor and supply
 * only the binding type.
 */
package com.valnedor.sg.channel8news.ui.main.compose

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.BaseFragment
import androidx.viewbinding.ViewBinding

abstract class BaseComposeFragment<T : ViewBinding>() : BaseFragment<T>(R.layout.fm_compose)
