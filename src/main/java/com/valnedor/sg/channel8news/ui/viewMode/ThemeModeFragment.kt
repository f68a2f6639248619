/*
 * Lets the user pick a light, dark or system-default app theme on a settings screen.
 * createViewBinding builds the binding by looking up each required view in turn, and initView
 * connects the toolbar and the two switches. The switch listeners save their state with
 * SharedPreferenceUtils and send the chosen AppTheme to both the activity-scoped
 * ThemeModeViewModel and this screen's ThemeModeSettingsViewModel. Label sizes follow the textSize
 * flow of the activity view model. Analytics record the resolved theme only when it differs from
 * the one last recorded, and page views are logged on every resume.
 */
package com.valnedor.sg.channel8news.ui.viewMode

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.OnBackPressedCallback as BackPressedEvent
import androidx.activity.addCallback
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.switchmaterial.SwitchMaterial
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.event.AppThemeEvent
import com.valnedor.sg.channel8news.analytics.event.getAppThemeActionName
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.PageLoadEvent
import com.valnedor.sg.channel8news.content.model.enumclass.AppTheme
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getAttrDrawable
import com.valnedor.sg.channel8news.utils.getCurrentSystemTheme
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny2
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import unnamed.FragmentThemeModeBinding
import unnamed.SettingsToolbarBinding as ToolbarBinding
import unnamed.ViewFinder

@AndroidEntryPoint
class ThemeModeFragment :
    Hilt_ThemeModeFragment<FragmentThemeModeBinding>(R.layout.fm_theme_mode) {
    /**
     * Created lazily, so it is never built if every viewModel read finds an injected instance.
     */
    private val defaultViewModel by viewModels<ThemeModeSettingsViewModel>()
    private var injectedViewModel: ThemeModeSettingsViewModel? = null
    override val pageType = MixPanelKeys.PageType.SETTINGS.type

    /** The activity's theme, which MainActivity applies. */
    private val themeModeViewModel by activityViewModels<ThemeModeViewModel>()

    /**
     * The getter is re-evaluated on every read, so an injected model takes effect from its next
     * use onward.
     */
    private val viewModel: ThemeModeSettingsViewModel
        get() = injectedViewModel ?: defaultViewModel

    /**
     * @return FragmentThemeModeBinding
     */
    override fun createViewBinding(view: View): FragmentThemeModeBinding {
        // id always holds the view currently being looked up, so the exception names the first
        // missing view. For example, if switch_system_mode is absent, id is
        // R.id.switch_system_mode when the code reaches the throw. dark_mode, default_mode and
        // toggleContainer are checked only for presence and are not stored in the binding.
        var id = R.id.dark_mode
        if ((ViewFinder.findChildViewById(R.id.dark_mode, view) as RelativeLayout?) != null) {
            id = R.id.default_mode
            if ((ViewFinder.findChildViewById(R.id.default_mode, view) as RelativeLayout?) != null) {
                id = R.id.switch_dark_mode
                val switchDarkMode = ViewFinder.findChildViewById(R.id.switch_dark_mode, view) as SwitchMaterial?
                if (switchDarkMode != null) {
                    id = R.id.switch_system_mode
                    val switchSystemMode = ViewFinder.findChildViewById(R.id.switch_system_mode, view) as SwitchMaterial?
                    if (switchSystemMode != null) {
                        id = R.id.toggleContainer
                        if ((ViewFinder.findChildViewById(R.id.toggleContainer, view) as LinearLayout?) != null) {
                            id = R.id.toolbar
                            val toolbarView = ViewFinder.findChildViewById(R.id.toolbar, view)
                            if (toolbarView != null) {
                                // The toolbar is an included layout, so it gets its own binding
                                // from its root view.
                                val toolbar = ToolbarBinding.bind(toolbarView)
                                id = R.id.tv_dark_mode
                                val tvDarkMode = ViewFinder.findChildViewById(R.id.tv_dark_mode, view) as AppCompatTextView?
                                if (tvDarkMode != null) {
                                    id = R.id.tv_default_mode
                                    val tvDefaultMode = ViewFinder.findChildViewById(R.id.tv_default_mode, view) as AppCompatTextView?
                                    if (tvDefaultMode != null) {
                                        id = R.id.tv_default_mode_desc
                                        val tvDefaultModeDesc =
                                            ViewFinder.findChildViewById(R.id.tv_default_mode_desc, view) as AppCompatTextView?
                                        if (tvDefaultModeDesc != null) {
                                            return FragmentThemeModeBinding(
                                                switchDarkMode,
                                                switchSystemMode,
                                                toolbar,
                                                tvDarkMode,
                                                tvDefaultMode,
                                                tvDefaultModeDesc
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun isShownBottomBar(): Boolean = false

    override fun initView() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. Both
        // system back and the toolbar back item pop the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackPressed(this) }
        // When binding is null, no views are set up, but the observers are still started below.
        binding?.let {
            val switchSystem = it.switchSystemMode
            val switchDark = it.switchDarkMode

            val toolbar = it.toolbar
            val itemBack = toolbar.itemBack
            val txtToolbarTitle = toolbar.txtToolbarTitle
            txtToolbarTitle.text = getString(R.string.dark_mode)
            txtToolbarTitle.setTextColor(requireContext().getAttrColor(R.attr.colorBlackWhite))
            itemBack.root.setOnClickListener { itemView ->
                onBackClicked(itemView)
            }
            toolbar.root.setBackgroundColor(requireContext().getAttrColor(R.attr.colorWhiteBlack2))
            itemBack.txtBack.setTextColor(requireContext().getAttrColor(R.attr.colorBlackWhite))
            itemBack.imgBack.setImageDrawable(
                requireContext().getAttrDrawable(R.attr.iconBack)
            )

            // The dark switch shows as checked only when the dark flag is on and system mode is
            // off. For example, with dark=true and system=true it is unchecked and disabled,
            // because system mode takes priority.
            switchDark.isChecked = isDarkThemeSwitchEnabled() && !isSystemThemeSwitchEnabled()
            switchSystem.isChecked = isSystemThemeSwitchEnabled()
            switchDark.isEnabled = !isSystemThemeSwitchEnabled()

            // While system mode is on, a change here is neither saved nor applied, and only
            // analytics run. Setting isChecked in code, as the system listener does, also fires
            // this listener.
            switchDark.setOnCheckedChangeListener { _, isChecked ->
                if (!isSystemThemeSwitchEnabled()) {
                    setDarkThemeSwitchEnabled(isChecked)
                    SharedPreferenceUtils.saveBoolean(MANUAL_THEME_MODE, isChecked)
                    // The same theme goes to both view models. The activity one is the model whose
                    // theme MainActivity applies.
                    themeModeViewModel.setTheme(if (isChecked) AppTheme.DARK else AppTheme.LIGHT)
                    viewModel.setTheme(if (isChecked) AppTheme.DARK else AppTheme.LIGHT)
                }
                triggerAnalytics()
            }

            switchSystem.setOnCheckedChangeListener { _, isChecked ->
                setSystemThemeSwitchEnabled(isChecked)
                SharedPreferenceUtils.saveBoolean(SYSTEM_THEME_MODE, isChecked)
                if (isChecked) {
                    switchDark.isChecked = false
                    themeModeViewModel.setTheme(AppTheme.SYSTEM_DEFAULT)
                    viewModel.setTheme(AppTheme.SYSTEM_DEFAULT)
                } else {
                    // DARK is never set directly in this branch. A dark result can come only from
                    // the dark switch's listener, which this isChecked change may fire. LIGHT is
                    // applied here only when the dark flag is off.
                    switchDark.isChecked = isDarkThemeSwitchEnabled()
                    if (!isDarkThemeSwitchEnabled()) {
                        themeModeViewModel.setTheme(AppTheme.LIGHT)
                    }
                    if (!isDarkThemeSwitchEnabled()) {
                        viewModel.setTheme(AppTheme.LIGHT)
                    }
                }
                // The dark switch stays locked while the theme follows the system.
                switchDark.isEnabled = !isChecked
                // Runs on every toggle, but triggerAnalytics drops events that repeat the last
                // recorded theme.
                triggerAnalytics()
            }
        }
        setUpObservers()
    }

    /**
     * Method to handle back-press
     */
    private fun onBackPressed(eventBackPress: BackPressedEvent) {
        findNavController().popBackStack()
    }

    private fun onBackClicked(itemView: View) {
        findNavController().popBackStack()
    }

    /**
     * Both titles use the larger scale, while the description uses the tiny scale for the same
     * TextSize.
     */
    private fun setScreenTitleTextSize(textSize: TextSize) {
        binding?.let {
            it.tvDarkMode.setCommonTextScaleX2(textSize)
            it.tvDefaultMode.setCommonTextScaleX2(textSize)
            it.tvDefaultModeDesc.setCommonTextScaleTiny2(textSize)
        }
    }

    private fun setUpObservers() {
        // Collection is cancelled when the view is destroyed. collectLatest reapplies the sizes
        // for each new TextSize value.
        viewLifecycleOwner.lifecycleScope.launch {
            themeModeViewModel.textSize.collectLatest {
                setScreenTitleTextSize(it)
            }
        }
    }


    /**
     * Works out the effective theme the same way the switches do: the current system theme when
     * system mode is on, otherwise DARK or LIGHT from the dark flag. It tracks the theme only when
     * it differs from the name stored under "last_saved_theme". For example, if DARK was last
     * stored and the user turns on system mode while the device is dark, no event is sent.
     */
    private fun triggerAnalytics() {
        val sharedPref = SharedPreferenceUtils
        val lastSavedTheme = sharedPref.getString("last_saved_theme", "")
        val currentSystemTheme = requireContext().applicationContext.getCurrentSystemTheme()
        // Despite its name, this holds an AppTheme, not a Boolean.
        val isDarkMode = if (isSystemThemeSwitchEnabled()) {
            currentSystemTheme
        } else {
            if (isDarkThemeSwitchEnabled()) {
                AppTheme.DARK
            } else {
                AppTheme.LIGHT
            }
        }
        if (isDarkMode.name != lastSavedTheme) {
            sharedPref.saveString("last_saved_theme", isDarkMode.name)
            // The action name is built from the lowercased enum name, so DARK becomes "dark".
            analyticsManager.trackAction(
                getAppThemeActionName(isDarkMode.name.lowercase()),
                AppThemeEvent()
            )
        }
    }

    /**
     * Runs on every resume, so returning to this screen from another one logs another page view.
     */
    override fun onResume() {
        super.onResume()
        val pageName = "/theme-settings"
        analyticsManager.trackPage(pageName, screenModeBottomBar)

        mixPanelViewModel.trackMixPanelEvents(PageLoadEvent(
            entrySource = navigationViewModel.entrySource,
            triggerAction = navigationViewModel.triggerAction,
            pageName = "settings_darkmode",
            pageType = MixPanelKeys.PageType.SETTINGS.type,
            pageUrl = "",
        ))
    }

    companion object {
        /**
         * These preference keys store the manual dark choice and the follow-system choice.
         */
        const val MANUAL_THEME_MODE = "theme_mode"
        const val SYSTEM_THEME_MODE = "default_theme_mode"
    }

    /**
     * Replaces the default view model for tests. Because the getter re-reads the field on each
     * access, the injected model takes effect from its next use.
     */
    @VisibleForTesting
    fun setViewModelForTest(vm: ThemeModeSettingsViewModel) {
        injectedViewModel = vm
    }
}
