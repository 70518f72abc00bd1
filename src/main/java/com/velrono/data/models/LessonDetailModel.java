/*
 * Declares no fields or methods, so an instance holds no values at all.
 */
package com.velrono.data.models;

public class LessonDetailModel {
}
