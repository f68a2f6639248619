/*
 * Marker subtype of Setting that adds no members.
 */
package com.valnedor.sg.channel8news.domain.model

interface PersonalizeSetting : Setting
