package unnamed

/**
 * Marks the application object that hosts the app's services (MainApp).
 */
interface AppServiceProvider
