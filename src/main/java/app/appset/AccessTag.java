package app.appset;

/**
 * Tag passed to TimeoutTask's constructor; it carries nothing.
 */
final class AccessTag {
}
