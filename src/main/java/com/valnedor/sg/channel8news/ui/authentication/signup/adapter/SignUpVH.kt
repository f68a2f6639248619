/*
 * Base ViewHolder for the sign-up steps shown in a RecyclerView. Each subclass implements saveData
 * and reports user actions through OnSignUpStepClickListener. Holders are created through
 * CREATORS, keyed by the step's layout id.
 */
package com.valnedor.sg.channel8news.ui.authentication.signup.adapter

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.valnedor.sg.channel8news.content.network.request.SignUpModel

abstract class SignUpVH(view: View): RecyclerView.ViewHolder(view) {
    /**
     * Callbacks from a step to its host; onEmailAlreadyExist carries a flag for the result of the
     * email check.
     */
    interface OnSignUpStepClickListener {
        fun onToolbarBackClick()
        fun onPositiveButtonClick()
        fun onNegativeButtonClick()
        fun onEmailAlreadyExist(exist: Boolean)
    }

    abstract fun saveData()

    companion object {
        // Maps each step's LAYOUT_ID to its create factory, so a view type can pick its holder. An
        // id not in the map gives null from get.
        val CREATORS: Map<Int, (
            parent: ViewGroup,
            signUpModel: SignUpModel,
            onSignUpStepClickListener: OnSignUpStepClickListener,
            lifecycleOwner: LifecycleOwner
        ) -> SignUpVH> = mapOf(
            SignUpCredentialsVH.LAYOUT_ID to SignUpCredentialsVH::create,
            SignUpInfoVH.LAYOUT_ID to SignUpInfoVH::create,
            SignUpNewsLetterVH.LAYOUT_ID to SignUpNewsLetterVH::create,
        )
    }
}
