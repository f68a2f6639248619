package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.switchmaterial.SwitchMaterial

/** The views of fm_theme_mode that ThemeModeFragment keeps: the two switches, toolbar and labels. */
class FragmentThemeModeBinding(
    val switchDarkMode: SwitchMaterial,
    val switchSystemMode: SwitchMaterial,
    val toolbar: SettingsToolbarBinding,
    val tvDarkMode: AppCompatTextView,
    val tvDefaultMode: AppCompatTextView,
    val tvDefaultModeDesc: AppCompatTextView
) : ViewBinding {
    /** fm_theme_mode's root, the toolbar's parent. */
    override fun getRoot(): View = toolbar.root.parent as View
}
