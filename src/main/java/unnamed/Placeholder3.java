/*
 * Empty public class with no fields, methods or declared constructors.
 */
package unnamed;

public class Placeholder3 {}
