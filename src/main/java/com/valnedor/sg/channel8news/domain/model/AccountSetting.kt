/*
 * A Setting subtype with no members, so these settings differ by type alone.
 */
package com.valnedor.sg.channel8news.domain.model

interface AccountSetting : Setting
