/*
 * Declares an empty public class with no declared fields or methods.
 */
package com.veltanex.challengeapp.filter;

public class DataBindingTriggerClass {
}
