/*
 * Declares an empty class with no fields or methods.
 */
package com.velrono.data.db.entity;

public class DBEBook {
}
