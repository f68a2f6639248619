/*
 * Shows a bottom-sheet dialog where the user toggles topic tiles in a four-column grid and saves
 * only the topics whose state changed. onViewCreated looks up the required views and builds the
 * binding, then calls setUpViews to create the adapter and start the report fetch, then
 * setUpObservers to listen to the view model. Incoming reports are pre-marked from the initial
 * subscription snapshot, and taps flip each item's selected flag in place. On confirm, the changed
 * topics go to the view model; when it signals completion, the dialog refreshes the shared feed
 * flag, refetches subscriptions and dismisses itself.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.SubscriptionType
import com.valnedor.sg.channel8news.content.network.response.MeConnectSubscriptionResponse
import com.valnedor.sg.channel8news.content.network.response.toMeConnectSubscription
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.Navigation
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.SpecialReport
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.SpecialReportAdapter
import com.valnedor.sg.channel8news.ui.notification.NotificationViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.ViewEditNavSpecialReportsBinding
import unnamed.ViewBindingErrors
import unnamed.ViewFinder

@AndroidEntryPoint
class NavigationEditTopicDialogFragment : Hilt_NavigationEditTopicDialogFragment() {

    /**
     * Scoped to this fragment, so it is cleared with the dialog; notificationViewModel is scoped
     * to the host activity and shared with its other screens.
     */
    private val navigationViewModel: NavigationViewModel by viewModels()
    private val notificationViewModel: NotificationViewModel by activityViewModels()

    private lateinit var specialReportAdapter: SpecialReportAdapter

    /**
     * Set only in onViewCreated once every required view is found, and cleared in onDestroyView so
     * no views are held after the view is gone.
     */
    private var binding: ViewEditNavSpecialReportsBinding? = null

    /**
     * The last list given to the adapter, used by compareReports to skip resubmitting a list with
     * the same uuids in the same order.
     */
    private var reports: List<SpecialReport> = emptyList()

    /**
     * Topic UUIDs that were subscribed when this set was first read.
     * Computed once and cached.
     */
    private val initialSelectedIds: Set<String> by lazy {
        navigationViewModel.subscriptionTopics.toSet()
    }

    /**
     * The toggle runs in a posted block and flips the flag on the adapter's own item object, then
     * redraws only that row, so no new list is submitted.
     */
    private val specialReportClickListener = object : SpecialReportAdapter.OnSpecialReportClickListener {
        override fun onClick(story: SpecialReport, position: Int) {
            if (position >= 0 && position <= specialReportAdapter.itemCount) {
                binding?.recyclerView?.post {
                    specialReportAdapter.currentList[position].selected = !story.selected
                    specialReportAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Compares only uuids by position and ignores selected flags. For example, [a, b] against [a,
     * b] gives true, and [a, b] against [b, a] gives false. Two empty lists give true, so an empty
     * first emission is never submitted.
     */
    private fun compareReports(
        oldReport: List<SpecialReport>,
        newReport: List<SpecialReport>
    ): Boolean {
        if (oldReport.size != newReport.size) { return false }
        oldReport.forEachIndexed { index, report ->
            if (report.uuid != newReport[index].uuid) {
                return false
            }
        }
        return true
    }

    /**
     * Computes the diff between the current tile selection and the initial subscription state,
     * then submits only the changed subscriptions via the ViewModel.
     *
     * Flow:
     * 1. Read the current list of special reports (with toggled [SpecialReport.selected] values).
     * 2. Filter for topics whose selection has changed relative to [initialSelectedIds].
     * 3. Map each changed topic to a [SubscriptionItem] with the inverted subscription state.
     * 4. Convert to a [MeConnectSubscription] via [toMeConnectSubscription] and submit.
     */
    private fun handleFinishSetting() {
        val currentList = specialReportAdapter.currentList

        // Find topics where the selection state differs from what was originally subscribed
        val changedTopics = currentList.filter { report ->
            when {
                // Was NOT subscribed, now selected → subscribe
                report.selected && !initialSelectedIds.contains(report.uuid) -> true
                // Was subscribed, now deselected → unsubscribe
                !report.selected && initialSelectedIds.contains(report.uuid) -> true
                // No change
                else -> false
            }
        }

        // The uuid fills both uuid and entityId. For example, with initial {A, B} and A selected,
        // B deselected and C selected, this produces B with isDeleted true and C with isDeleted
        // false.
        val updatedTopicList = changedTopics.map { report ->
            MeConnectSubscriptionResponse.MeConnectSubscription.SubscriptionItem(
                uuid = report.uuid,
                entityId = report.uuid,
                isDeleted = !report.selected,
                name = report.label
            )
        }

        // Runs in the fragment's lifecycleScope, not the view's; the dialog is dismissed later by
        // the finishSettingLiveData observer, not here.
        lifecycleScope.launch {
            val meConnectSubscription = updatedTopicList.toMeConnectSubscription(SubscriptionType.Topic)
            navigationViewModel.updateSubscriptionData(meConnectSubscription)
        }
    }

    private fun setUpObservers() {
        if (view != null) {
            // The first read of initialSelectedIds here fixes the snapshot. Matching items are
            // only ever set to true, so flags on other items are left as they come.
            navigationViewModel.allSpecialReports.observe(viewLifecycleOwner) { newReports ->
                newReports.forEach { report ->
                    if (initialSelectedIds.contains(report.uuid)) {
                        report.selected = true
                    }
                }
                if (!compareReports(reports, newReports)) {
                    specialReportAdapter.submitList(newReports)
                    this.reports = newReports
                }
            }

            // Once settings are saved, refresh the feed, re-fetch subscriptions and dismiss
            navigationViewModel.finishSettingLiveData.observe(viewLifecycleOwner) {
                notificationViewModel.setMyFeedContentFlowData(true)
                navigationViewModel.fetchSubscriptionData()
                dismiss()
            }
        }
    }

    private fun setUpViews() {
        if (binding != null) {
            with(binding!!) {
                val recyclerView = recyclerView
                titleView.setText(R.string.title_edit_nav_topic)
                closeButton.setOnClickListener { dismiss() }
                val navList = arrayListOf<Navigation>()
                NavigationTabId.entries.forEach { navId ->
                    navList.add(
                        Navigation(
                            tabColor = navId
                        )
                    )
                }

                // Must be created before setUpObservers runs, because the observers and the click
                // listener use this lateinit field.
                specialReportAdapter = SpecialReportAdapter(specialReportClickListener)
                confirmButton.setOnClickListener {
                    handleFinishSetting()
                }

                // The grid has four tiles per row.
                recyclerView.layoutManager = GridLayoutManager(context, 4)
                recyclerView.adapter = specialReportAdapter

                // Item change animations are disabled; selection toggles use notifyItemChanged
                recyclerView.itemAnimator = null
            }
        }
        // Called even when binding is null; the observer registered afterwards still receives the
        // latest LiveData value once it is active.
        navigationViewModel.fetchSpecialReports()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme is in place before the dialog is built.
        setStyle(
            STYLE_NORMAL,
            R.style.AppTheme_MyTransparentBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the dialog attaches the view itself.
        return inflater.inflate(R.layout.view_edit_nav_special_reports, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bind the required child views; report the first one that is missing
        var missingId = R.id.btn_close
        val closeButton = ViewFinder.findChildViewById(R.id.btn_close, view) as ImageView?
        if (closeButton != null) {
            missingId = R.id.btn_confirm
            val confirmButton = ViewFinder.findChildViewById(R.id.btn_confirm, view) as Button?
            if (confirmButton != null) {
                missingId = R.id.rcv_content
                val recyclerView = ViewFinder.findChildViewById(R.id.rcv_content, view) as RecyclerView?
                if (recyclerView != null) {
                    // The root view must be a ConstraintLayout
                    view as ConstraintLayout
                    missingId = R.id.tv_description
                    // tv_description is only checked for presence and is not stored in the
                    // binding.
                    if (ViewFinder.findChildViewById(R.id.tv_description, view) as TextView? != null) {
                        missingId = R.id.tv_title
                        val titleView = ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?
                        if (titleView != null) {
                            binding = ViewEditNavSpecialReportsBinding(closeButton, confirmButton, recyclerView, titleView)
                            // setUpViews must run before setUpObservers so the adapter exists
                            // before any report list arrives.
                            setUpViews()
                            setUpObservers()
                            return
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and reports the resource name of the first
        // missing view.
        ViewBindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
