/*
 * Only MANUAL and NAVIGATION exist here; the library's enum also has other types, such as ERROR,
 * REQUEST and USER.
 */
package com.bugsnag.android;

/** Stand-in for the error reporter's breadcrumb types (its service cannot be reached here). */
public enum BreadcrumbType {
    MANUAL,
    NAVIGATION
}
