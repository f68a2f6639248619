/*
 * Declares an empty final class with no fields or methods.
 */
package tv.melsadex.sdk.internal;

public final class Placeholder
{
}
