/*
 * Does nothing; withResumed uses it only to wait for resumed.
 */
package com.valnedor.sg.channel8news.ui

internal class ShowErrorPopupResumedBlock : () -> Unit
{
    override fun invoke()
    {
    }
}
