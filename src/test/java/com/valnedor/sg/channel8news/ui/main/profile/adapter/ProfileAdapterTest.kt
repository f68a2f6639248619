/*
 * Drives ProfileAdapter inside a real RecyclerView in a Robolectric activity and checks how its
 * rows bind and report clicks. The listener only records toggle clicks into a list. toggle()
 * builds rows that differ only by menu type, and shownInAList attaches the adapter, submits the
 * items and drains the main looper before any test lays out the list. The tests cover three
 * things: a switch click reports a checked menu, a changed row in column-major grid mode binds its
 * new state, and the display order that the grid mode produces.
 */
package com.valnedor.sg.channel8news.ui.main.profile.adapter

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ChannelId
import com.valnedor.sg.channel8news.content.model.Option
import com.valnedor.sg.channel8news.content.model.Profile
import com.valnedor.sg.channel8news.content.model.ProfileMenu
import com.valnedor.sg.channel8news.content.model.ProfileMenuToggle
import com.valnedor.sg.channel8news.content.model.enumclass.ProfileMenuType
import com.valnedor.sg.channel8news.ui.main.profile.ProfileEmptyItem
import com.valnedor.sg.channel8news.ui.main.profile.ProfileItem
import com.valnedor.sg.channel8news.ui.main.profile.ProfileMenuToggleItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ProfileAdapterTest {

    /**
     * Holds every toggle the listener receives; tests use single(), so any second report fails
     * them.
     */
    private val toggled = mutableListOf<ProfileMenuToggle>()

    private val listener = object : ProfileAdapter.OnItemClickListener {
        override fun onProfileInfoClick(profile: Profile) {}
        override fun onMenuToggleItemClick(profileMenuToggle: ProfileMenuToggle) { toggled += profileMenuToggle }
        override fun onMenuItemClick(profileMenu: ProfileMenu) {}
        override fun onChannelIdClick(channelId: ChannelId) {}
        override fun onOptionClick(option: Option) {}
    }

    /**
     * Every row shares one title and icon, so only the menu type tells rows apart.
     */
    private fun toggle(type: ProfileMenuType) =
        ProfileMenuToggleItem(ProfileMenuToggle(type, R.string.app_update, R.drawable.ic_profile_large))

    private fun shownInAList(adapter: ProfileAdapter, items: List<ProfileItem>): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The theme is applied before any row is inflated, since the rows include Material
        // switches.
        activity.setTheme(R.style.AppTheme)
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // Without an item animator, changes bind in place and children sit at their final
            // positions as soon as layout runs.
            itemAnimator = null
            this.adapter = adapter
        }
        activity.setContentView(FrameLayout(activity).apply { addView(list) })
        adapter.submitList(items)
        ShadowLooper.idleMainLooper()
        return list
    }

    @Test
    fun flippingAToggleRowReportsItsMenuChecked() {
        // The empty item takes position 0, so child 1 is the notifications toggle.
        val list = shownInAList(ProfileAdapter(listener), listOf(ProfileEmptyItem(), toggle(ProfileMenuType.NOTIFICATIONS)))
        // Measuring and then laying out at 1080×1920 makes the list create and bind its visible
        // children.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        list.getChildAt(1).findViewById<SwitchMaterial>(R.id.switch_menu).performClick()

        assertEquals(ProfileMenuType.NOTIFICATIONS, toggled.single().id)
        assertTrue(toggled.single().isChecked)
    }

    @Test
    fun aRowChangedInTheColumnMajorGridShowsItsNewState() {
        val adapter = ProfileAdapter(listener)
        // A header plus toggles for the first six menu types, so seven items.
        val items = listOf(ProfileEmptyItem()) + ProfileMenuType.entries.take(6).map { toggle(it) }
        val list = shownInAList(adapter, items)
        // Grid mode is switched on after the items are submitted, and the next layout rebinds the
        // list in grid order.
        adapter.setColumnMajorGridEnabled(true)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        // The list's fourth item, shown in the grid's second row, is switched on.
        val changed = items.toMutableList()
        // Item 4 is the header plus the fourth toggle, entries[3], now built as checked.
        changed[4] = ProfileMenuToggleItem(ProfileMenuToggle(ProfileMenuType.entries[3], R.string.app_update, R.drawable.ic_profile_large, true))
        adapter.submitList(changed)
        // Replacing a non-empty list is diffed off the main thread, so the loop idles the main
        // looper until currentList is the new list or 10 seconds pass.
        val deadline = System.currentTimeMillis() + 10_000
        while (adapter.currentList != changed && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        // Grid order is 0, 1, 4, 2, 5, 3, 6, so child 2 shows item 4, the row that was switched
        // on.
        assertTrue(list.getChildAt(2).findViewById<SwitchMaterial>(R.id.switch_menu).isChecked)
    }

    @Test
    fun columnMajorGridReadsTheSecondHalfBetweenTheFirst() {
        val adapter = ProfileAdapter(listener)
        val items = listOf(ProfileEmptyItem()) + ProfileMenuType.entries.take(6).map { toggle(it) }
        adapter.submitList(items)
        ShadowLooper.idleMainLooper()

        adapter.setColumnMajorGridEnabled(true)

        // Maps each display position back to its index in the submitted list.
        val shown = (0 until adapter.itemCount).map { items.indexOf(adapter.getItemForDisplay(it)) }
        // The header stays first, and the six toggles split into a left column (1–3) and a right
        // column (4–6). Rows then read left-right: 1, 4, 2, 5, 3, 6.
        assertEquals(listOf(0, 1, 4, 2, 5, 3, 6), shown)
    }
}
