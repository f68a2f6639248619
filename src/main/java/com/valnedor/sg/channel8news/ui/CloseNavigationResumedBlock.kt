/*
 * Invoking this block does nothing; it is an empty () -> Unit.
 */
package com.valnedor.sg.channel8news.ui

internal class CloseNavigationResumedBlock : () -> Unit
{
    override fun invoke()
    {
    }
}
