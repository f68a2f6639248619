package unnamed


/** The views of item_top_module_list that its holder looks up. */
class TopModuleBinding
