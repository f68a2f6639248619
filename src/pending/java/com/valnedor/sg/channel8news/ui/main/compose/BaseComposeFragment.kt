package com.valnedor.sg.channel8news.ui.main.compose

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.BaseFragment
import unnamed.xjb

/**
 * Every subclass passes the same fm_compose layout to BaseFragment.
 */
abstract class BaseComposeFragment<T : xjb>() : BaseFragment(R.layout.fm_compose)
