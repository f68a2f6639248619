package tv.melsadex.sdk.framework

/**
 * Represents the framework type of a cross-platform wrapper SDK.
 * Used to identify which framework is wrapping the native SDK.
 */
enum class FrameworkType(
  val value: String,
) {
  /** Flutter framework */
  FLUTTER("flutter"),

  /** React Native framework */
  REACT_NATIVE("react_native"),
}
