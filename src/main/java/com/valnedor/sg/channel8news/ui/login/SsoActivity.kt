/*
 * Hosts the sign-in and registration screens in a navigation host and keeps the toolbar in step
 * with them. A destination listener sets each screen's toolbar title and shows or collapses the
 * app bar through setToolbarTitle and updateAppBarHeight. The toolbar text also acts as a cancel
 * button: it opens showCancelDialog or steps back a screen. Back, up and home presses close the
 * activity on the entry and success screens. Activity results are passed on to the fragments
 * inside the navigation host.
 */
package com.valnedor.sg.channel8news.ui.login

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.valnedor.sg.channel8news.BaseActivity
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ViewIds

class SsoActivity: BaseActivity() {

    /**
     * Sets the app bar to the theme's action bar height when show is true, and to 0 pixels when it
     * is false.
     */
    fun updateAppBarHeight(show: Boolean) {
        //load the height
        val typedValue = TypedValue()
        var actionBarHeight = 0;
        // If the theme does not resolve actionBarSize, the height stays 0, so even show = true
        // collapses the bar.
        if (this.theme.resolveAttribute(
                android.R.attr.actionBarSize,
                typedValue,
                true
            )
        ) {
            // Converts the resolved dimension, such as 56dp, into pixels for the current screen
            // density.
            actionBarHeight = TypedValue.complexToDimensionPixelSize(
                typedValue.data,
                resources.displayMetrics
            )
        }
        //change the height of the appbar
        val appBarLayout = findViewById<com.google.android.material.appbar.AppBarLayout>(ViewIds.appBarLayout)
        val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        params.height = if (show) {
            actionBarHeight
        } else {
            0
        }
        // Assigning the layout params back calls requestLayout. Changing params.height alone would
        // not relayout the bar.
        findViewById<com.google.android.material.appbar.AppBarLayout>(ViewIds.appBarLayout).layoutParams =
            params
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Sends the result to every child of the navigation host so that screens inside the graph
        // receive it. first() throws if the activity holds no fragments. If the first fragment is
        // not a NavHostFragment, nothing is passed on.
        supportFragmentManager.fragments.first()
            .let { it as? NavHostFragment }
            ?.childFragmentManager
            ?.fragments
            ?.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    /**
     * On the entry screen and the success screen, back closes the whole activity instead of
     * popping the stack.
     */
    override fun onBackPressed() {
        val navController = Navigation.findNavController(this, R.id.ssoNavHostFragment)
        when (navController.currentDestination?.id) {
            R.id.ssoFragment -> finish()
            R.id.registrationSuccessFragment -> finish()
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sso_activity)

        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }

        // Every branch that calls setToolbarTitle also expands the app bar. The entry screen
        // collapses the bar to 0. Destinations not listed here, such as registerSocialFragment,
        // keep whatever title and height the previous screen left.
        findNavController(R.id.ssoNavHostFragment).addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.forgotPasswordEmailSuccessFragment -> setToolbarTitle("")
                R.id.forgotPasswordFragment -> setToolbarTitle(getString(R.string.dialogs_cancel_text))
                R.id.loginFragment -> setToolbarTitle("")
                R.id.registerPhaseDobFragment -> setToolbarTitle(getString(R.string.dialogs_cancel_text))
                R.id.registerPhaseEmailFragment -> setToolbarTitle(getString(R.string.dialogs_cancel_text))
                R.id.registerPhaseNameFragment -> setToolbarTitle(getString(R.string.dialogs_cancel_text))
                R.id.registrationSuccessFragment -> {
                    // This repeats the expand that setToolbarTitle does on the next line.
                    updateAppBarHeight(true)
                    setToolbarTitle("")
                }
                R.id.ssoFragment -> updateAppBarHeight(false)
                R.id.ssoSocialFragment -> updateAppBarHeight(true)
            }
        }
        // On most screens the toolbar text holds the cancel string, so tapping it cancels the
        // current flow.
        findViewById<TextView>(ViewIds.toolbarTextView).apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    val navController =
                        Navigation.findNavController(this@SsoActivity, R.id.ssoNavHostFragment)

                    // On the login and registration screens a tap asks for confirmation first. On
                    // forgot password it simply goes back one screen. On any other destination the
                    // tap does nothing.
                    when (navController.currentDestination?.id) {
                        R.id.loginFragment,
                        R.id.registerSocialFragment,
                        R.id.registerPhaseDobFragment,
                        R.id.registerPhaseEmailFragment,
                        R.id.registerPhaseNameFragment -> {

                            showCancelDialog(this@SsoActivity)
                        }

                        R.id.forgotPasswordFragment -> {
                            Navigation.findNavController(
                                this@SsoActivity,
                                R.id.ssoNavHostFragment
                            ).popBackStack()
                        }
                    }
                }
            })
        }
    }

    /**
     * Only the home (up) item is handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                val navController = Navigation.findNavController(this, R.id.ssoNavHostFragment)
                // Returning false for other destinations lets AppCompatActivity fall through to
                // onSupportNavigateUp, which moves up within the graph.
                when (navController.currentDestination?.id) {
                    R.id.ssoFragment -> {
                        finish()
                        true
                    }
                    R.id.registrationSuccessFragment -> {
                        finish()
                        true
                    }

                    else -> false
                }
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Returns false when the current destination has no up destination in the graph.
     */
    override fun onSupportNavigateUp(): Boolean {
        return findNavController(R.id.ssoNavHostFragment).navigateUp()
    }

    /**
     * Show cancel alert dialog
     */
    fun showCancelDialog(activity: SsoActivity) {

        // The custom layout supplies the title, message and both buttons, so the builder sets no
        // text itself.
        val layout = LayoutInflater.from(this).inflate(R.layout.alert_dialog, null);

        val builder = AlertDialog.Builder(this)
            .setView(layout)
        layout.findViewById<TextView>(ViewIds.dialogTitle).text =
            getString(R.string.registered_cancel_header)
        layout.findViewById<TextView>(ViewIds.dialogMessage).text =
            getString(R.string.registered_cancel_message)
        layout.findViewById<AppCompatTextView>(ViewIds.positive).text =
            getString(R.string.yes_cancel)
        layout.findViewById<AppCompatTextView>(ViewIds.negative).text =
            getString(R.string.no_continue)

        // show() both creates and displays the dialog. The button listeners below are attached to
        // views in the same layout, so setting them afterwards still works.
        val showDialog = builder.show()

        // Taps outside the dialog do not close it; only its buttons and back do.
        showDialog.setCanceledOnTouchOutside(false)

        layout.findViewById<AppCompatTextView>(ViewIds.positive)
            .setOnClickListener(View.OnClickListener { view ->
                showDialog.dismiss()
                // The dialog is already dismissed when the stack is popped. On the login and
                // social registration screens this branch does nothing further, so confirming only
                // closes the dialog.
                val navController =
                    Navigation.findNavController(this@SsoActivity, R.id.ssoNavHostFragment)

                // leave the registration flow by popping its screens off the back stack
                when (navController.currentDestination?.id) {

                    // Three pops from the date-of-birth step, two from the name step and one from
                    // the email step. The pop count matches each step's depth.
                    R.id.registerPhaseDobFragment -> {
                        Navigation.findNavController(
                            this@SsoActivity,
                            R.id.ssoNavHostFragment
                        ).popBackStack()
                        Navigation.findNavController(
                            this@SsoActivity,
                            R.id.ssoNavHostFragment
                        ).popBackStack()
                        Navigation.findNavController(
                            this@SsoActivity,
                            R.id.ssoNavHostFragment
                        ).popBackStack()
                    }
                    R.id.registerPhaseNameFragment -> {
                        Navigation.findNavController(
                            this@SsoActivity,
                            R.id.ssoNavHostFragment
                        ).popBackStack()
                        Navigation.findNavController(
                            this@SsoActivity,
                            R.id.ssoNavHostFragment
                        ).popBackStack()

                    }

                    R.id.registerPhaseEmailFragment -> {
                        Navigation.findNavController(
                            this@SsoActivity,
                            R.id.ssoNavHostFragment
                        ).popBackStack()
                    }
                }
            })

        // Choosing to continue just closes the dialog and leaves the screen as it is.
        layout.findViewById<AppCompatTextView>(ViewIds.negative)
            .setOnClickListener(SsoCancelDialogListener(showDialog))
    }

    /**
     * Always expands the app bar and makes the text visible, even when the title is empty.
     */
    fun setToolbarTitle(title: String) {
        updateAppBarHeight(true)
        findViewById<TextView>(ViewIds.toolbarTextView).let {
            it.text = title
            findViewById<TextView>(ViewIds.toolbarTextView).visibility = View.VISIBLE
        }
    }
}
