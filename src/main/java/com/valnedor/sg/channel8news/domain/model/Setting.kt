/*
 * Marker interface with no members, used as a common type for settings.
 */
package com.valnedor.sg.channel8news.domain.model

interface Setting
