/*
 * Checks that AppTheme.commonSpace resolves to Dimens.phone_common_space on a 411dp by 891dp
 * xxhdpi screen, so a 1233 pixel width still takes the phone value.
 */
package com.valnedor.sg.channel8news.ui.main.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.unit.Dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AppThemeTest {

    /** 411 dp at xxhdpi is 1233 pixels wide: still a phone. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aHighDensityPhoneTakesThePhoneSpacing() {
        // Written from inside the composition; it stays null if the content is never composed.
        var space: Dp? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { space = AppTheme.commonSpace }
        // Drains the main looper so that any pending composition has run before space is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Dimens.phone_common_space, space)
    }
}
