// Stand-in for the Adobe Experience Platform MediaExtension (not served): a marker that MobileCore registers.
package com.adobe.marketing.mobile.media.internal

import com.adobe.marketing.mobile.Extension

class MediaExtension : Extension()
