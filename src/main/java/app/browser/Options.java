package app.browser;

/**
 * The type of a field Static declares; nothing in app.browser calls a member of it.
 */
public final class Options {
}
