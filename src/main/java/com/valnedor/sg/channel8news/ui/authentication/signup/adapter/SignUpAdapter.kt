/*
 * Shows one page for each entry in SignUpVH.CREATORS, using the entry's key as the view type. Each
 * creator receives the shared SignUpModel, click listener and lifecycle owner.
 */
package com.valnedor.sg.channel8news.ui.authentication.signup.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.content.network.request.SignUpModel

class SignUpAdapter(
  private val signUpModel: SignUpModel,
  private val clickListener: SignUpVH.OnSignUpStepClickListener,
  private val viewLifecycleOwner: LifecycleOwner,
) : RecyclerView.Adapter<SignUpVH>() {
  override fun getItemCount(): Int {
    return SignUpVH.CREATORS.size
  }

  override fun getItemViewType(position: Int): Int {
    // The position selects the key at that index in CREATORS' iteration order, so the page order
    // follows the map's key order.
    return SignUpVH.CREATORS.keys.toList()[position]
  }

  override fun onBindViewHolder(holder: SignUpVH, position: Int) {

  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignUpVH {
    val creator = SignUpVH.CREATORS[viewType]
    // A viewType with no creator throws instead of returning a holder.
    return creator?.invoke(parent, signUpModel, clickListener, viewLifecycleOwner)
      ?: throw IllegalArgumentException("Invalid view type: $viewType")
  }
}
