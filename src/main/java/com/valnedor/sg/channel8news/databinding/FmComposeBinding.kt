package com.valnedor.sg.channel8news.databinding

/** fm_compose's binding under the name the shorts player imports; the games screens bind it as FragmentGameComposeBinding. */
typealias FmComposeBinding = unnamed.FragmentGameComposeBinding
