/*
 * Three states for an item: absent, usable, or present but invalid.
 */
package ca.renbetix.cashback.common;

public enum ItemStatus {
    NotExists,
    Normal,
    NotValid
}
