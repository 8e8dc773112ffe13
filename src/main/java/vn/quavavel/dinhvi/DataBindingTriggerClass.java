/*
 * Declares an empty public class with no fields or methods.
 */
package vn.quavavel.dinhvi;

public class DataBindingTriggerClass {}
