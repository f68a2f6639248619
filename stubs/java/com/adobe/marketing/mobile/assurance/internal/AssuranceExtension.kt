// Stand-in for the Adobe Experience Platform AssuranceExtension (not served): a marker that MobileCore registers.
package com.adobe.marketing.mobile.assurance.internal

import com.adobe.marketing.mobile.Extension

class AssuranceExtension : Extension()
