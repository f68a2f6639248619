package tv.melsadex.sdk.framework

/**
 * Information about a cross-platform wrapper framework.
 *
 * Pass this object to identify the wrapper framework.
 * For pure native integrations (Kotlin/Java in an Android app), pass `null` instead.
 *
 * @property type The type of wrapper framework (Flutter or React Native).
 * @property version The version of the wrapper framework (e.g., "3.24.0", "0.79.0").
 *
 * @constructor Private constructor enforces factory methods [flutter] or [reactNative].
 */
data class WrapperFrameworkInfo private constructor(
  val type: FrameworkType,
  val version: FrameworkVersion,
) {
  init {
    // The constructor is private and only the two factories call it, so this check holds today; it
    // rejects any future enum value that is passed in without a matching factory.
    require(type in listOf(FrameworkType.FLUTTER, FrameworkType.REACT_NATIVE)) {
      "WrapperFrameworkInfo can only be used with Flutter or React Native. Native integration should use null."
    }
  }

  /**
   * The factories are the only way to build an instance. The version string is wrapped as given,
   * so an empty or malformed version is accepted.
   */
  companion object {
    /**
     * Creates a WrapperFrameworkInfo for a Flutter integration.
     *
     * @param flutterVersion The Flutter SDK version (e.g., from `flutter --version`).
     * @return A WrapperFrameworkInfo with FrameworkType.FLUTTER.
     */
    @JvmStatic
    fun flutter(flutterVersion: String): WrapperFrameworkInfo =
      WrapperFrameworkInfo(
        type = FrameworkType.FLUTTER,
        version = FrameworkVersion(flutterVersion),
      )

    /**
     * Creates a WrapperFrameworkInfo for a React Native integration.
     *
     * @param reactNativeVersion The React Native version (from react-native package.json).
     * @return A WrapperFrameworkInfo with FrameworkType.REACT_NATIVE.
     */
    @JvmStatic
    fun reactNative(reactNativeVersion: String): WrapperFrameworkInfo =
      WrapperFrameworkInfo(
        type = FrameworkType.REACT_NATIVE,
        version = FrameworkVersion(reactNativeVersion),
      )
  }
}
