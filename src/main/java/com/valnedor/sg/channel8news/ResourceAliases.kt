package com.valnedor.sg.channel8news

/** The names under which some sources reach R's id and styleable classes. */
typealias ViewIds = R.id
typealias StyleableAttrs = R.styleable
