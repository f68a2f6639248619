// Stand-in for the Adobe Experience Platform UserProfileExtension (not served): a marker that MobileCore registers.
package com.adobe.marketing.mobile.userprofile

import com.adobe.marketing.mobile.Extension

class UserProfileExtension : Extension()
