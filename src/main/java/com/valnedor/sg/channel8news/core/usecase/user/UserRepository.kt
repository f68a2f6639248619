package com.valnedor.sg.channel8news.core.usecase.user

import android.content.Context
import com.valnedor.mobilesso.MCMobileSSO
import com.valnedor.mobilesso.MCMobileSSOUser
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valnedor.sg.channel8news.domain.model.Followable
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.SpecialReport

/**
 * The Koin generation's user data: the ids the user bookmarked or follows, each kind under its
 * key, kept in the app's preferences on the device, and the signed-in user's account, as the SSO
 * client holds it.
 */
class UserRepository(context: Context, private val sso: MCMobileSSO) {
    private val preferences = context.getSharedPreferences("user_repository", Context.MODE_PRIVATE)

    fun ids(key: String): List<Int> = preferences.getStringSet(key, emptySet())!!.map(String::toInt)

    fun idsResult(key: String): LiveData<Result<List<Int>>> = MutableLiveData(Result.Success(ids(key)))

    fun add(key: String, id: Int) = save(key, ids(key) + id)

    fun remove(key: String, id: Int) = save(key, ids(key) - id)

    /** The signed-in user, null while no one is signed in. */
    fun getCurrentUser(): MCMobileSSOUser? = sso.currentToken?.user

    private fun save(key: String, ids: List<Int>) =
        preferences.edit().putStringSet(key, ids.mapTo(HashSet(), Int::toString)).apply()

    companion object {
        const val BOOKMARKS = "bookmarks"
        const val FOLLOWS = "follows"
        const val SPECIAL_REPORT_FOLLOWS = "special_report_follows"

        /** The key of the follows the item's id is kept under: special reports' nids apart from term ids. */
        fun followsOf(item: Followable) = if (item is SpecialReport) SPECIAL_REPORT_FOLLOWS else FOLLOWS
    }
}
