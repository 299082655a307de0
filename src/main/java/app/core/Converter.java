/*
 * Declares an empty generic interface typed by an input and an output type.
 */
package app.core;

public interface Converter<I, O> {
}
