// Stand-in for Adobe Experience Platform Mobile Core's log levels (not served).
package com.adobe.marketing.mobile

enum class LoggingMode { ERROR, DEBUG }
