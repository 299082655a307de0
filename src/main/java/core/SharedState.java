/*
 * A final class with no fields or methods, so it holds nothing.
 */
package core;

public final class SharedState {
}
