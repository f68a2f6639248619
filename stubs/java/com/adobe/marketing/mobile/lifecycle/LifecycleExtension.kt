// Stand-in for the Adobe Experience Platform LifecycleExtension (not served): a marker that MobileCore registers.
package com.adobe.marketing.mobile.lifecycle

import com.adobe.marketing.mobile.Extension

class LifecycleExtension : Extension()
