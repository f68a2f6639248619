package vh

import dagger.Module

/**
 * The binding module that the dagger.android AppComponent installs. Nothing in the tree asks it
 * for a binding, so it declares none.
 */
@Module
abstract class BindingModule
