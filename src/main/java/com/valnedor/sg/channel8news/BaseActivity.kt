package com.valnedor.sg.channel8news

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the older generations' activities (onboarding, personalise, SSO, gallery). They call
 * only the AppCompatActivity members on it.
 */
open class BaseActivity : AppCompatActivity()
