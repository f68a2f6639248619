package com.valnedor.sg.channel8news.ui.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.domain.model.Setting
import com.valnedor.sg.channel8news.domain.model.UserCashBackSetting
import com.valnedor.sg.channel8news.domain.model.UserCouponSetting
import com.valnedor.sg.channel8news.domain.model.UserSurveySetting
import com.valnedor.sg.channel8news.ui.news.topnews.TopLatestNewsFragment.RewardsDisplayState
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The user profile screen, written from its rewards observer: its view model's settings list,
 * whose cashback, coupon and survey rows show the MeRewards figures.
 */
class UserProfileFragment : Fragment() {
    private val viewModel: UserProfileViewModel by viewModel()
    val userProfileAdapter = SettingsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_content_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.contentRecyclerView).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = userProfileAdapter
        }
        viewModel.settingsList.observe(viewLifecycleOwner) { userProfileAdapter.settings = it }
        viewModel.meRewardsResult.observe(viewLifecycleOwner, RewardsObserver(viewModel, this))
        viewModel.refreshProfile()
    }

    /** One line a setting: its name, and the rewards figure of the cashback, coupon and survey rows. */
    class SettingsAdapter : RecyclerView.Adapter<SettingsAdapter.ViewHolder>() {
        var settings: List<Setting> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val setting = settings[position]
            val figure = when (setting) {
                UserCashBackSetting -> " ${RewardsDisplayState.cashbackEarned}"
                UserCouponSetting -> " ${RewardsDisplayState.couponCount}"
                UserSurveySetting -> " ${RewardsDisplayState.surveyCount}"
                else -> ""
            }
            holder.text.text = setting.javaClass.simpleName + figure
        }

        override fun getItemCount() = settings.size
    }
}
