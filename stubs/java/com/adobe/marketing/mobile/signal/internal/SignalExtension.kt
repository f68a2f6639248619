// Stand-in for the Adobe Experience Platform SignalExtension (not served): a marker that MobileCore registers.
package com.adobe.marketing.mobile.signal.internal

import com.adobe.marketing.mobile.Extension

class SignalExtension : Extension()
