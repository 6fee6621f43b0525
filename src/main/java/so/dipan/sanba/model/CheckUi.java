/*
 * Declares an empty class with no fields or methods.
 */
package so.dipan.sanba.model;

public class CheckUi {
}
