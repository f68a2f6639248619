/*
 * Shows the user's bookmarked stories in a paged grid, with an edit mode for selecting and
 * deleting them, and keeps a separate scroll position for portrait and landscape. initView wires
 * the views, logs the page view, starts following the adapter's load state and then asks
 * BookmarkViewModel for bookmarks; registerObserver feeds paged items into the adapter and reacts
 * to bookmark lists, removal results, action availability, edit mode and text size. A delete runs
 * from onDeleteClick through a confirm dialog to onRemoveBookmarksConfirmed, and its outcome comes
 * back through onRemoveBookmarkResult. The flags isRemovingBookmarks, hasBookmarkActions and
 * isBookMarkRemoved are shared by these steps to decide button enablement and whether a success
 * leads to a refetch.
 */
package com.valnedor.sg.channel8news.ui.bookmark

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.PageLoadEvent
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.ui.bookmark.adapter.BookmarkAdapter
import com.valnedor.sg.channel8news.ui.bookmark.adapter.BookmarkStory
import com.valnedor.sg.channel8news.ui.custom.DeleteSuccessDialog
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.RvScrollState
import com.valnedor.sg.channel8news.utils.addDomain
import com.valnedor.sg.channel8news.utils.captureScrollState
import com.valnedor.sg.channel8news.utils.createConfirmDialog
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.restoreScrollState
import com.valnedor.sg.channel8news.utils.setCommonTextScaleToolbar
import com.valnedor.sg.channel8news.utils.setVisibility

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import unnamed.BookmarkBinding
import unnamed.EditActionBinding
import unnamed.ToolbarBinding
import unnamed.ViewFinder

@AndroidEntryPoint
class BookmarkFragment : Hilt_BookmarkFragment<BookmarkBinding>(R.layout.fm_bookmark) {
    override val bookmarkViewModel: BookmarkViewModel by viewModels()

    /**
     * Forwards story taps from the adapter to openStoryDetail, which either navigates or, in edit
     * mode, only refreshes the delete button.
     */
    private val itemClickListener = object : BookmarkAdapter.OnItemClickListener {
        override fun onStoryClick(story: BookmarkStory) {
            openStoryDetail(story)
        }
    }
    /**
     * Built at construction time, so the same adapter and its selection outlive view recreation
     * within this fragment instance.
     */
    val adapter = BookmarkAdapter(itemClickListener)
    /**
     * True while a removal request is in flight. It blocks repeat deletes in onDeleteClick and
     * onRemoveBookmarksConfirmed and disables both edit buttons.
     */
    private var isRemovingBookmarks = false
    /**
     * Last value pushed by enableActionLiveData. It is combined with isRemovingBookmarks in
     * updateEditActionsEnabled.
     */
    private var hasBookmarkActions = false
    /**
     * Orientation whose scroll state is saved on the next configuration change. onCreate seeds it
     * and onConfigurationChanged advances it.
     */
    private var lastOrientation: Int = Configuration.ORIENTATION_UNDEFINED
    var scrollStatePortrait: RvScrollState? = null
    var scrollStateLandscape: RvScrollState? = null
    /**
     * Set only when the user confirms a delete and cleared on its result, so the success dialog
     * and refetch follow that user action once.
     */
    private var isBookMarkRemoved = false
    override val pageType: String = MixPanelKeys.PageType.BOOKMARK.type

    private val path = "/bookmarks"

    override fun getPath(): String = path

    override fun isShownBottomBar(): Boolean = false

    /**
     * Looks up each required child in turn and updates id before each lookup, so the exception
     * names the first view that is missing. For example, if every view but the toolbar is found,
     * id is R.id.toolbar when the throw happens.
     */
    override fun createViewBinding(v: View): BookmarkBinding {
        var id = R.id.card_edit_action
        val cardEditAction = ViewFinder.findChildViewById(R.id.card_edit_action, v) as CardView?
        if (cardEditAction != null) {
            id = R.id.include_edit_action
            val includeEditAction = ViewFinder.findChildViewById(R.id.include_edit_action, v)
            if (includeEditAction != null) {
                val editAction = EditActionBinding.bind(includeEditAction)
                id = R.id.no_content_text
                val noContentText = ViewFinder.findChildViewById(R.id.no_content_text, v) as TextView?
                if (noContentText != null) {
                    id = R.id.rcv_bookmarks
                    val rcvBookmarks = ViewFinder.findChildViewById(R.id.rcv_bookmarks, v) as RecyclerView?
                    if (rcvBookmarks != null) {
                        id = R.id.toolbar
                        val toolbarView = ViewFinder.findChildViewById(R.id.toolbar, v)
                        if (toolbarView != null) {
                            val toolbar = ToolbarBinding.bind(toolbarView)
                            // the layout's root is a ConstraintLayout
                            v as ConstraintLayout
                            return BookmarkBinding(cardEditAction, editAction, noContentText, rcvBookmarks, toolbar)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
    }

    override fun initView() {
        // Registered against viewLifecycleOwner, so the callback is removed with the view and is
        // not stacked again when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            }
        )

        analyticsManager.trackPage(path, screenModeBottomBar)

        mixPanelViewModel.trackMixPanelEvents(
            PageLoadEvent(
                entrySource = navigationViewModel.entrySource,
                triggerAction = navigationViewModel.triggerAction,
                pageName = "bookmarks",
                pageType = pageType,
                pageUrl = path.addDomain("light")
            )
        )

        navigationViewModel.setPreviousPageType(MixPanelKeys.PageType.BOOKMARK.type)

        // Read from resources, so the column count can differ by configuration; it is applied only
        // here when the view is built.
        val columns = requireContext().resources.getInteger(R.integer.grid_span_count_2_3)

        binding?.apply {
            val editActionHolder = editAction
            val rv = rcvBookmarks
            val toolbarHolder = toolbar
            val editButton = toolbarHolder.editButton

            rv.layoutManager = GridLayoutManager(context, columns)

            // Holds back restoring the saved scroll position until the adapter has items, since
            // paged data arrives after the view is laid out.
            adapter.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            rv.adapter = adapter

            editButton.setOnClickListener { toggleEditMode() }
            toolbarHolder.tbLayout.tbTitle.setText(R.string.title_bookmark)
            editButton.setText(R.string.action_edit)
            editButton.visibility = View.VISIBLE
            toolbarHolder.tbLayout.layoutBack.setOnClickListener { onNavigateBackClick() }

            editActionHolder.first.setOnClickListener { onSelectAllClick() }
            editActionHolder.second.setOnClickListener { onDeleteClick() }

            viewLifecycleOwner.lifecycleScope.launch {
                // The spinner follows the refresh state. The empty text appears only once a
                // refresh has finished with zero items; for example, NotLoading with itemCount 0
                // shows it and refreshes the select-all label.
                adapter.loadStateFlow.collectLatest {
                    displayLoading(it.refresh is LoadState.Loading)
                    val noContent = it.refresh is LoadState.NotLoading && adapter.itemCount == 0
                    binding?.apply {
                        noContentText.setVisibility(noContent)
                    }

                    if (noContent) {
                        updateSelectAllButton()
                    }
                }
            }
        }

        // Called after the collectors above are set up, so the first load-state changes are seen.
        bookmarkViewModel.fetchBookmarks()
    }

    /**
     * Saves the scroll state under the orientation being left, redraws the items, then restores
     * the state saved for the new orientation. Going from portrait to landscape for the first time
     * stores the snapshot as scrollStatePortrait; scrollStateLandscape is still null, so the same
     * snapshot is restored.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        binding?.apply {
            val rv = rcvBookmarks

            // snapshot current RV state for the orientation we're leaving
            val oldState = rv.captureScrollState()
            when (lastOrientation) {
                Configuration.ORIENTATION_PORTRAIT -> scrollStatePortrait = oldState
                Configuration.ORIENTATION_LANDSCAPE -> scrollStateLandscape = oldState
            }

            // force item decorations to recalc
            rv.invalidateItemDecorations()
            rv.requestLayout()

            // Rebinds every item with a payload instead of a plain change, after the decorations
            // have been invalidated.
            adapter.notifyItemRangeChanged(0, adapter.itemCount, "MARGINS_CHANGED")

            val stateToRestore = when (newConfig.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> scrollStatePortrait ?: oldState
                Configuration.ORIENTATION_LANDSCAPE -> scrollStateLandscape ?: oldState
                else -> oldState
            }
            rv.restoreScrollState(stateToRestore)
            // Must come after the restore, so the next change files its snapshot under the
            // orientation shown now.
            lastOrientation = newConfig.orientation
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this seed lastOrientation stays UNDEFINED, which matches neither branch, so the
        // first snapshot would not be stored.
        lastOrientation = resources.configuration.orientation
    }

    override fun registerObserver() {
        super.registerObserver()
        // viewLifecycleOwner can only be read while a view exists, so all observers are registered
        // only when the view is present and are bound to its lifecycle.
        if (view != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                bookmarkViewModel.bookmarkItems.collectLatest {
                    adapter.submitData(it)
                }
            }
            bookmarkViewModel.bookmarks.observe(
                viewLifecycleOwner,
                ::onBookmarksLoaded
            )
            bookmarkViewModel.removeBookmarkResult.observe(
                viewLifecycleOwner,
                ::onRemoveBookmarkResult
            )
            bookmarkViewModel.enableActionLiveData.observe(
                viewLifecycleOwner,
                ::onBookmarkActionsChanged
            )
            bookmarkViewModel.editMode.observe(viewLifecycleOwner) { isEdit ->
                onEditModeChanged(isEdit)
            }
            viewLifecycleOwner.lifecycleScope.launch {
                bookmarkViewModel.textSize.collect { textSize ->
                    setScreenTitleTextSize(textSize)
                }
            }
        }
    }

    /**
     * submitData suspends, so it runs in a coroutine; empty PagingData clears the grid.
     */
    private fun clearAdapter() {
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.submitData(PagingData.empty())
        }
    }

    private fun onBackPressed() {
        findNavController().popBackStack()
    }

    private fun toggleEditMode() {
        bookmarkViewModel.toggleEditMode()
    }

    private fun onNavigateBackClick() {
        findNavController().popBackStack()
    }

    private fun onSelectAllClick() {
        // Acts as a toggle: if every item is already selected, it clears the selection, otherwise
        // it selects all. The delete button then shows the new count.
        adapter.setAllDataSelected(!adapter.isAllItemSelected())
        updateDeleteButton()
    }

    private fun onDeleteClick() {
        if (isRemovingBookmarks) return
        // Blank ids are dropped and duplicates merged. For example, selected ids "a", "" and "a"
        // give {"a"}, and an empty set opens no dialog.
        val deleteIds = adapter.selectedStories
            .map { it.story.id }
            .filter { it.isNotBlank() }
            .toSet()
        if (deleteIds.isEmpty()) return
        context?.let { ctx ->
            ctx.createConfirmDialog(
                null,
                message = getString(R.string.remove_bookmarks_confirmation),
                positiveText = R.string.action_ok,
                negativeText = R.string.action_cancel,
                onPositiveClick = { dialog, _ -> onRemoveBookmarksConfirmed(deleteIds, dialog) },
                onNegativeClick = { dialog -> onDeleteDialogCancel(dialog) }
            )
        }
    }

    private fun onRemoveBookmarksConfirmed(deleteIds: Set<String>, dialog: DialogInterface) {
        // Checked again because the dialog can be confirmed after another removal has started.
        if (isRemovingBookmarks) return
        isRemovingBookmarks = true
        isBookMarkRemoved = true
        updateEditActionsEnabled()
        bookmarkViewModel.removeBookmarks(deleteIds)
    }

    private fun onDeleteDialogCancel(dialog: DialogInterface) {
        dialog.dismiss()
    }

    private fun openStoryDetail(story: BookmarkStory) {
        // In edit mode a tap does not open the story. It only refreshes the delete button so its
        // count matches the adapter's current selection.
        if (adapter.editMode) {
            updateDeleteButton()
            return
        }

        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BOOKMARK)
        openArticleFragment(
            story.story.id,
            contentSection = MixPanelKeys.ContentSection.BOOKMARK.label
        )
    }

    private fun onBookmarkActionsChanged(enabled: Boolean) {
        hasBookmarkActions = enabled
        updateEditActionsEnabled()
    }

    private fun onRemoveBookmarkResult(res: Resource<Any>?) {
        // Any result other than Loading, including null, ends the in-flight state and re-enables
        // the buttons if actions are allowed.
        isRemovingBookmarks = res is Resource.Loading
        displayLoading(isRemovingBookmarks)
        updateEditActionsEnabled()

        when (res) {
            is Resource.Success -> {
                // Success alone is not enough; the data must be true and the removal must have
                // come from this screen's confirmation.
                if (res.data as Boolean) {
                    if (isBookMarkRemoved) {
                        context?.let {
                            DeleteSuccessDialog.create(it).showWithDuration()
                        }
                        adapter.deselectItems()

                        updateDeleteButton()

                        // The refetch goes through onBookmarksLoaded, which reloads or clears the
                        // grid and leaves edit mode.
                        bookmarkViewModel.fetchBookmarks()

                        isBookMarkRemoved = false
                    }
                }
            }

            is Resource.Error -> {
                // On error the flag is cleared so a later success is not taken for this request;
                // the selection is kept.
                isBookMarkRemoved = false
                updateDeleteButton()
            }

            else -> {}
        }
    }

    private fun onEditModeChanged(isEdit: Boolean) {
        // Leaving edit mode clears the selection. Both branches reset the delete button to its
        // neutral look, and the adapter's mode is switched after the views change.
        binding?.apply {
            val editActionCard = cardEditAction
            val title = toolbar.editButton
            if (isEdit) {
                title.setText(R.string.action_cancel)
                editActionCard.visibility = View.VISIBLE
                updateDelete()
            } else {
                title.setText(R.string.action_edit)
                editActionCard.visibility = View.GONE
                adapter.deselectItems()
                updateDelete()
            }
        }

        adapter.editMode = isEdit
    }

    internal fun setScreenTitleTextSize(textSize: TextSize) {
        binding?.apply {
            val title = toolbar.tbLayout.tbTitle
            title.setCommonTextScaleToolbar(textSize = textSize)
            title.setCommonTextScaleToolbar(textSize = textSize)
        }
    }

    /**
     * A non-empty list loads paged data without a forced refresh; an empty one shows the empty
     * text and clears the grid. Either way an open edit mode is closed through the view model.
     */
    private fun onBookmarksLoaded(res: Resource<*>?) {
        when (res) {
            is Resource.Success -> {
                val bookmarks = res.data as List<*>?
                if ((bookmarks?.size ?: 0) > 0) {
                    binding?.noContentText?.apply {
                        setVisibility(false)
                    }
                    bookmarkViewModel.fetchBookmarkData(isRefresh = false)
                } else {
                    binding?.noContentText?.apply {
                        setVisibility(true)
                    }
                    clearAdapter()
                    updateSelectAllButton()
                }

                if (adapter.editMode) {
                    toggleEditMode()
                }
            }
            else -> Unit
        }
    }

    /**
     * Neutral delete state: plain label, neutral colour on text and icon, and the icon dimmed to
     * half opacity. Used whenever edit mode changes.
     */
    private fun updateDelete() {
        binding?.apply {
            editAction.deleteText.text = getString(R.string.action_delete)
        }

        context?.let {
            binding?.apply {
                val editActionHolder = editAction
                val deleteButton = editActionHolder.deleteText
                val deleteIcon = editActionHolder.second

                val color = it.getAttrColor(R.attr.colorBlackWhite)
                deleteButton.setTextColor(color)
                deleteButton.compoundDrawables[0]?.setTint(color)

                deleteIcon.alpha = 0.5f
            }
        }
    }

    /**
     * Reflects the selection. With 3 stories selected the label becomes the delete string plus "
     * (3)", coloured red at full opacity; with none it falls back to the neutral colour at half
     * opacity. It also refreshes the select-all label.
     */
    private fun updateDeleteButton() {
        binding?.apply {
            val editActionHolder = editAction
            val deleteIcon = editActionHolder.second
            val deleteButton = editActionHolder.deleteText
            val selectedStories = adapter.selectedStories
            deleteButton.text = getString(R.string.action_delete)
            val colorResId = if (selectedStories.isNotEmpty()) {
                val count = selectedStories.size
                deleteButton.text = getString(R.string.action_delete) + " ($count)"
                deleteIcon.alpha = 1f
                R.attr.colorRed
            } else {
                deleteIcon.alpha = 0.5f
                R.attr.colorBlackWhite
            }
            context?.let {
                val color = it.getAttrColor(colorResId)
                deleteButton.setTextColor(color)
                deleteButton.compoundDrawables[0]?.setTint(color)
            }
            updateSelectAllButton()
        }
    }

    private fun updateEditActionsEnabled() {
        binding?.apply {
            val editActionHolder = editAction
            // Both buttons are enabled only when the view model allows actions and no removal is
            // running.
            val enabled = hasBookmarkActions && !isRemovingBookmarks
            editActionHolder.first.isEnabled = enabled
            editActionHolder.second.isEnabled = enabled
        }
    }

    internal fun updateSelectAllButton() {
        binding?.apply {
            // The label and icon show what a tap will do, so when every item is selected they
            // offer to unselect all.
            if (adapter.isAllItemSelected()) {
                editAction.selectAllText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_circle_black, 0, 0, 0
                )
                editAction.selectAllText.setText(R.string.action_unselect_all)
            } else {
                editAction.selectAllText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_check, 0, 0, 0
                )
                editAction.selectAllText.setText(R.string.action_select_all)
            }
        }
    }
}
