/*
 * Declares an empty interface marked so that its method parameters default to non-null.
 */
package app.model;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface NonNullDefaults {
}
