/*
 * Binds the profile header row, where the Profile inside a ProfileInfo decides which views show
 * and what the avatar and text are. The create factory inflates the layout, and the constructor
 * wires the login button once. displayProfileInfo stores the Profile that the button later hands
 * to the shared click listener, so a click depends on a bind having run first.
 */
package com.valnedor.sg.channel8news.ui.main.profile.adapter

import android.view.View
import android.view.ViewGroup

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Profile
import com.valnedor.sg.channel8news.ui.main.profile.ProfileInfo
import com.valnedor.sg.channel8news.utils.loadCircleImage
import com.valnedor.sg.channel8news.utils.loadCircleOnFailImage
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2
import com.valnedor.sg.channel8news.utils.setVisibility
import com.valnedor.sg.channel8news.utils.inflate

import unnamed.ProfileInfoBinding

class ProfileInfoVH(
    view: View, itemClickListener: OnProfileItemClickListener
) : ProfileVH(view) {

    companion object {
        val LAYOUT_ID = R.layout.item_profile_info

        fun create(parent: ViewGroup, itemClickListener: OnProfileItemClickListener): ProfileVH {
            val view = parent.inflate(LAYOUT_ID, false)
            return ProfileInfoVH(view, itemClickListener)
        }
    }

    private val binding = ProfileInfoBinding.bind(view)

    private lateinit var profile: Profile

    init {
        with(itemView) {
            // The listener reads the profile field when the click happens rather than at
            // construction, so it always reports the Profile bound most recently.
            binding.btLogIn.setOnClickListener { view ->
                itemClickListener.onItemClick(this@ProfileInfoVH.profile)
            }
        }
    }

    override fun displayProfileInfo(item: ProfileInfo) {
        this.profile = item.profile

        with(binding) {
            when {
                // An empty avatar string skips the load and shows the large profile placeholder
                // instead.
                profile.avatar.isNotEmpty() -> ivAvatar.loadCircleImage(
                    profile.avatar, R.drawable.ic_profile_large
                )
                else -> ivAvatar.loadCircleOnFailImage(R.drawable.ic_profile_large)
            }
            // Handle the views visibility
            tvSubTitle.setVisibility(!profile.isLoggedIn)
            // The welcome block is shown only when logged in, and the subtitle and login button
            // only when logged out, so exactly one of the two states is visible.
            layoutWelcomeText.setVisibility(profile.isLoggedIn)
            btLogIn.setVisibility(!profile.isLoggedIn)
            btLogIn.setCommonTextScale(item.textSize)
            if (profile.isLoggedIn) {
                tvUsername.text = item.profile.name
                tvUsername.setCommonTextScaleX2(item.textSize)
            } else {
                // When logged out, the placeholder is loaded again and replaces any avatar set
                // above.
                ivAvatar.loadCircleOnFailImage(R.drawable.ic_profile_large)
                // The subtitle text and scale are set only in this branch, so a logged-in bind
                // leaves the subtitle hidden without refreshing it.
                tvSubTitle.text = resources.getString(R.string.sub_title_profile_pre_login)
                tvSubTitle.setCommonTextScaleX2(item.textSize)
            }
        }
    }
}
