// Stand-in for Adobe Experience Platform's extension base class and the extensions the app
// registers (not served). Registration only records them in MobileCore.extensions.
package com.adobe.marketing.mobile

abstract class Extension
