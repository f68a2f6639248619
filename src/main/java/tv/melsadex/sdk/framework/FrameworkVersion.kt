package tv.melsadex.sdk.framework

/**
 * Represents a framework version string.
 *
 * @property value The version string value.
 */
@JvmInline
value class FrameworkVersion(
  val value: String,
)
