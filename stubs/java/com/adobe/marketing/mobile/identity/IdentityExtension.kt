// Stand-in for the Adobe Experience Platform IdentityExtension (not served): a marker that MobileCore registers.
package com.adobe.marketing.mobile.identity

import com.adobe.marketing.mobile.Extension

class IdentityExtension : Extension()
