package unnamed

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/** The views of view_layout_result that SSOResultLayout keeps: close, description and title. */
class SsoResultBinding(val imgClose: AppCompatImageView, val tvDescription: AppCompatTextView, val tvTitle: AppCompatTextView)
