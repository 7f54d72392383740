/*
 * Declares an empty class with no fields or methods of its own.
 */
package ca.renbetix.cashback.result;

public class ApiErrorResponse
{
}
