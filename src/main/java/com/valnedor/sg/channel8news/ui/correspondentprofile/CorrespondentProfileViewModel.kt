/*
 * Placeholder ViewModel for the correspondent profile screen, with no state.
 */
package com.valnedor.sg.channel8news.ui.correspondentprofile

import androidx.lifecycle.ViewModel

class CorrespondentProfileViewModel: ViewModel()
