// Stand-in for the Adobe Experience Platform AnalyticsExtension (not served): a marker that MobileCore registers.
package com.adobe.marketing.mobile.analytics.internal

import com.adobe.marketing.mobile.Extension

class AnalyticsExtension : Extension()
