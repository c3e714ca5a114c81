package app.customtabs;

/**
 * Passed to CustomTabsClient.newSession; nothing is called on it.
 */
public class SessionCallback {
}
