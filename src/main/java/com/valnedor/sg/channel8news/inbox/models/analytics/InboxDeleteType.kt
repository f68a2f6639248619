package com.valnedor.sg.channel8news.inbox.models.analytics

// Enumerate to support track event name
enum class InboxDeleteType(val eventName: String) {
    /**
     * Event names are tracked verbatim, spaces included; one constant per inbox delete path.
     */
    SINGLE("8world_SingleDelete Inbox"),
    MULTIPLE("8world_MultipleDelete Inbox"),
    DELETE_ALL("8world_AllDelete Inbox"),
    AUTOMATIC("8world_AutomaticDelete Inbox")
}
