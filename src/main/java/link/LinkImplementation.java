/*
 * Has no members; implementing it adds no obligations to a class.
 */
package link;

public interface LinkImplementation {
}
