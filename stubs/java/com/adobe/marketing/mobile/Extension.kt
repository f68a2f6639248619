// Stand-in for Adobe Experience Platform's extension base class and the extensions the app
// registers (not served). Registration only calls back.
package com.adobe.marketing.mobile

abstract class Extension
