package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial

/** The views of item_profile_menu_toggle, looked up by ProfileMenuToggleItemVH. */
class ProfileMenuToggleBinding(
    val divider: View,
    val icon: ImageView,
    val switchMenu: SwitchMaterial,
    val label: TextView
)
